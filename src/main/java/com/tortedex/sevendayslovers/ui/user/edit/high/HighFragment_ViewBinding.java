/*
 * The constructor looks up twelve TextView fields on the target and twelve tappable layouts under
 * the source view. It gives each layout a debounced listener that forwards the tapped view to
 * target.onViewClicked. The layouts are kept in this object's own fields, not the target's,
 * because unbind() needs them to detach exactly the listeners it added. Construction comes first;
 * unbind() then clears the target's fields and the listeners in one pass.
 */
package com.tortedex.sevendayslovers.ui.user.edit.high;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

/**
 * Binds HighFragment's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class HighFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from a completed construction until unbind(); unbind() treats null here as the sign
   * that the bindings are already cleared.
   */
  private HighFragment target;

  /**
   * Each of these twelve holds a layout whose listener this object installed, so unbind() can
   * remove it; the target gets no field for any of them.
   */
  private View basiceGrowthExperienceLayoutView;
  private View basiceRecentlyBusyLayoutView;
  private View basiceFutureWantLayoutView;
  private View basiceFeaturesLayoutView;
  private View basiceBeenToCityLayoutView;
  private View basiceLikeMusicLayoutView;
  private View basiceLikeMovieLayoutView;
  private View basiceLikeBookLayoutView;
  private View basiceLikeFoodLayoutView;
  private View basiceLikeSportsLayoutView;
  private View basiceLikePetsLayoutView;
  private View basiceSelfInfoLayoutView;

  /**
   * Must run on the main thread, and source must already contain every id used below.
   * ButterKnife's lookups throw IllegalStateException, naming the quoted field or method, when an
   * id is missing or the view has another type, so one absent view aborts binding and leaves the
   * earlier fields set.
   */
  @UiThread
  public HighFragment_ViewBinding(final HighFragment target, View source) {
    // Stored so that unbind() clears the same fragment this constructor filled.
    this.target = target;

    // Reused for each clickable layout in turn; the per-layout field keeps each one after this
    // variable moves on to the next.
    View view;
    // All twelve fields are filled before any listener is attached, so the TextViews are already
    // set by the time a click can reach onViewClicked.
    target.basiceGrowthExperience = Utils.findRequiredViewAsType(source, R.id.basice_growth_experience, "field 'basiceGrowthExperience'", TextView.class);
    target.basiceRecentlyBusy = Utils.findRequiredViewAsType(source, R.id.basice_recently_busy, "field 'basiceRecentlyBusy'", TextView.class);
    target.basiceFutureWant = Utils.findRequiredViewAsType(source, R.id.basice_future_want, "field 'basiceFutureWant'", TextView.class);
    target.basiceFeatures = Utils.findRequiredViewAsType(source, R.id.basice_features, "field 'basiceFeatures'", TextView.class);
    target.basiceBeenToCity = Utils.findRequiredViewAsType(source, R.id.basice_been_to_city, "field 'basiceBeenToCity'", TextView.class);
    target.basiceLikeMusic = Utils.findRequiredViewAsType(source, R.id.basice_like_music, "field 'basiceLikeMusic'", TextView.class);
    target.basiceLikeMovie = Utils.findRequiredViewAsType(source, R.id.basice_like_movie, "field 'basiceLikeMovie'", TextView.class);
    target.basiceLikeBook = Utils.findRequiredViewAsType(source, R.id.basice_like_book, "field 'basiceLikeBook'", TextView.class);
    target.basiceLikeFood = Utils.findRequiredViewAsType(source, R.id.basice_like_food, "field 'basiceLikeFood'", TextView.class);
    target.basiceLikeSports = Utils.findRequiredViewAsType(source, R.id.basice_like_sports, "field 'basiceLikeSports'", TextView.class);
    target.basiceLikePets = Utils.findRequiredViewAsType(source, R.id.basice_like_pets, "field 'basiceLikePets'", TextView.class);
    target.basiceSelfInfo = Utils.findRequiredViewAsType(source, R.id.basice_self_info, "field 'basiceSelfInfo'", TextView.class);
    // This layout gets only a listener and no target field, which is why its description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.basice_growth_experience_layout, "method 'onViewClicked'");
    basiceGrowthExperienceLayoutView = view;
    // The debouncing listener ignores a click that arrives before its re-enable, which is shared
    // by every such listener, has run on the main thread. A fast double tap, or taps on two
    // layouts at once, therefore call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so one handler serves all twelve layouts and can tell
        // them apart by the view it gets. The captured constructor parameter is used, not
        // this.target, so clearing that field alone would not stop these calls.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_recently_busy_layout, "method 'onViewClicked'");
    basiceRecentlyBusyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_future_want_layout, "method 'onViewClicked'");
    basiceFutureWantLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_features_layout, "method 'onViewClicked'");
    basiceFeaturesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_been_to_city_layout, "method 'onViewClicked'");
    basiceBeenToCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_like_music_layout, "method 'onViewClicked'");
    basiceLikeMusicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_like_movie_layout, "method 'onViewClicked'");
    basiceLikeMovieLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_like_book_layout, "method 'onViewClicked'");
    basiceLikeBookLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_like_food_layout, "method 'onViewClicked'");
    basiceLikeFoodLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_like_sports_layout, "method 'onViewClicked'");
    basiceLikeSportsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_like_pets_layout, "method 'onViewClicked'");
    basiceLikePetsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_self_info_layout, "method 'onViewClicked'");
    basiceSelfInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the null check and the clearing below act on one reference.
    HighFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails at the check above instead of calling
    // setOnClickListener on layout fields that are already null.
    this.target = null;

    // After this the fragment holds no references to views from the source tree, and any later use
    // of these fields in the fragment finds null.
    target.basiceGrowthExperience = null;
    target.basiceRecentlyBusy = null;
    target.basiceFutureWant = null;
    target.basiceFeatures = null;
    target.basiceBeenToCity = null;
    target.basiceLikeMusic = null;
    target.basiceLikeMovie = null;
    target.basiceLikeBook = null;
    target.basiceLikeFood = null;
    target.basiceLikeSports = null;
    target.basiceLikePets = null;
    target.basiceSelfInfo = null;

    // Each listener captured the fragment, so removing it is what stops a tap on the layout from
    // reaching onViewClicked after unbind().
    basiceGrowthExperienceLayoutView.setOnClickListener(null);
    basiceGrowthExperienceLayoutView = null;
    basiceRecentlyBusyLayoutView.setOnClickListener(null);
    basiceRecentlyBusyLayoutView = null;
    basiceFutureWantLayoutView.setOnClickListener(null);
    basiceFutureWantLayoutView = null;
    basiceFeaturesLayoutView.setOnClickListener(null);
    basiceFeaturesLayoutView = null;
    basiceBeenToCityLayoutView.setOnClickListener(null);
    basiceBeenToCityLayoutView = null;
    basiceLikeMusicLayoutView.setOnClickListener(null);
    basiceLikeMusicLayoutView = null;
    basiceLikeMovieLayoutView.setOnClickListener(null);
    basiceLikeMovieLayoutView = null;
    basiceLikeBookLayoutView.setOnClickListener(null);
    basiceLikeBookLayoutView = null;
    basiceLikeFoodLayoutView.setOnClickListener(null);
    basiceLikeFoodLayoutView = null;
    basiceLikeSportsLayoutView.setOnClickListener(null);
    basiceLikeSportsLayoutView = null;
    basiceLikePetsLayoutView.setOnClickListener(null);
    basiceLikePetsLayoutView = null;
    basiceSelfInfoLayoutView.setOnClickListener(null);
    basiceSelfInfoLayoutView = null;
  }
}
