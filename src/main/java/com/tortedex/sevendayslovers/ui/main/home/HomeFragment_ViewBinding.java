/*
 * Binds the views of a home screen layout to fields of a HomeFragment and routes taps on twelve of
 * those views to the fragment's click handlers. The constructor looks up each view by resource id
 * under the given root, casts it to the field's declared type and writes it into the fragment. For
 * the clickable views it also keeps its own reference and attaches a debounced listener. unbind
 * reverses both steps: it nulls every fragment field, then detaches each stored listener, and it
 * may be called only once per binding.
 */
package com.tortedex.sevendayslovers.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.WhewView200;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing Unbinder lets the fragment hold this object and release every binding through a
 * single unbind call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It also serves as the bound/unbound flag, since unbind
   * sets it to null and treats null as already cleared.
   */
  private HomeFragment target;

  /**
   * These fields hold each view that got a click listener. They are kept only so unbind can detach
   * those listeners; views bound without a listener need no such field.
   */
  private View fragmentHomeCpNameLayoutView;

  private View homeCpAvatarView;

  private View homeCancelView;

  private View homeCpView;

  private View homeChatView;

  private View homeAvatarLayoutView;

  private View homeChatOnlyView;

  private View homeTofindView;

  private View fragmentHomeSerachView;

  private View fragmentHomeMoreView;

  private View fragmentHomeSearchView;

  private View homeCpTaskLayoutView;

  /**
   * Must run on the main thread because it touches views and sets listeners. The source is the
   * inflated root that holds all these ids, and every lookup goes through it. A missing id or a
   * wrong view class throws with the quoted description and leaves the fragment partly bound.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The one local view is reused for every clickable lookup. Each cast, stored reference and
    // listener must use it before the next findRequiredView overwrites it.
    view = Utils.findRequiredView(source, R.id.fragment_home_cp_name_layout, "field 'fragment_home_cp_name_layout' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and fails with the description if the
    // layout uses another class for this id.
    target.fragment_home_cp_name_layout = Utils.castView(view, R.id.fragment_home_cp_name_layout, "field 'fragment_home_cp_name_layout'", LinearLayout.class);
    fragmentHomeCpNameLayoutView = view;
    // The anonymous listener captures the final target parameter, so it keeps the fragment
    // reachable from the view until unbind removes it. DebouncingOnClickListener drops a further
    // click that lands before the main thread has re-enabled clicks, so a double tap gives one
    // call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the single handler can tell its sources apart, for
        // example by comparing the id of p0 with R.id.fragment_home_cp_name_layout.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are fetched and cast in one step. They need no stored
    // reference, since nothing has to be detached from them later.
    target.fragment_home_cp_name = Utils.findRequiredViewAsType(source, R.id.fragment_home_cp_name, "field 'fragment_home_cp_name'", TextView.class);
    target.fragment_home_preference = Utils.findRequiredViewAsType(source, R.id.fragment_home_preference, "field 'fragment_home_preference'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.fragmentHomePcw = Utils.findRequiredViewAsType(source, R.id.fragment_home_pcw, "field 'fragmentHomePcw'", RecyclerView.class);
    target.taskDayNum = Utils.findRequiredViewAsType(source, R.id.task_day_num, "field 'taskDayNum'", TextView.class);
    target.fragmentHomeLianxu = Utils.findRequiredViewAsType(source, R.id.fragment_home_lianxu, "field 'fragmentHomeLianxu'", TextView.class);
    target.home_hint_layout_7 = Utils.findRequiredViewAsType(source, R.id.home_hint_layout_7, "field 'home_hint_layout_7'", TextView.class);
    target.homeAvatar = Utils.findRequiredViewAsType(source, R.id.home_avatar, "field 'homeAvatar'", RoundedImageView.class);
    target.homeNick = Utils.findRequiredViewAsType(source, R.id.home_nick, "field 'homeNick'", TextView.class);
    target.homeSex = Utils.findRequiredViewAsType(source, R.id.home_sex, "field 'homeSex'", ImageView.class);
    target.homeRemark = Utils.findRequiredViewAsType(source, R.id.home_remark, "field 'homeRemark'", TextView.class);
    // The description names both the field and the method because this view serves both, and it is
    // the text reported if the id is missing.
    view = Utils.findRequiredView(source, R.id.home_cp_avatar, "field 'homeCPAvatar' and method 'onViewClicked'");
    target.homeCPAvatar = Utils.castView(view, R.id.home_cp_avatar, "field 'homeCPAvatar'", RoundedImageView.class);
    homeCpAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeCPAvatarOther = Utils.findRequiredViewAsType(source, R.id.home_cp_avatar_other, "field 'homeCPAvatarOther'", RoundedImageView.class);
    target.homeCPNick = Utils.findRequiredViewAsType(source, R.id.home_cp_nick, "field 'homeCPNick'", TextView.class);
    target.homeCPSex = Utils.findRequiredViewAsType(source, R.id.home_cp_sex, "field 'homeCPSex'", ImageView.class);
    target.homeCPRemark = Utils.findRequiredViewAsType(source, R.id.home_cp_remark, "field 'homeCPRemark'", TextView.class);
    target.homeTime = Utils.findRequiredViewAsType(source, R.id.home_time, "field 'homeTime'", TextView.class);
    // homeWaitLayout, fragmentHomePcw and homeInitLayout are all bound as RecyclerView, so the
    // layout must declare those ids with that class or a subclass.
    target.homeWaitLayout = Utils.findRequiredViewAsType(source, R.id.home_wait_layout, "field 'homeWaitLayout'", RecyclerView.class);
    // Follows the same pattern as the name layout: find the view, cast it to TextView, keep the
    // reference for unbind, then attach the debounced handler.
    view = Utils.findRequiredView(source, R.id.home_cancel, "field 'homeCancel' and method 'onViewClicked'");
    target.homeCancel = Utils.castView(view, R.id.home_cancel, "field 'homeCancel'", TextView.class);
    homeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeHint = Utils.findRequiredViewAsType(source, R.id.home_hint, "field 'homeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_cp, "field 'homeCp' and method 'onViewClicked'");
    target.homeCp = Utils.castView(view, R.id.home_cp, "field 'homeCp'", TextView.class);
    homeCpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_chat, "field 'homeChat' and method 'onViewClicked'");
    target.homeChat = Utils.castView(view, R.id.home_chat, "field 'homeChat'", TextView.class);
    homeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next group holds the layouts and labels for the recommendation panels. They are only
    // looked up here; whatever they show is set by the fragment.
    target.homeFlashwithrecommendedDynamic = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_dynamic, "field 'homeFlashwithrecommendedDynamic'", LinearLayout.class);
    target.homeFlashwithrecommendedHigh = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_high, "field 'homeFlashwithrecommendedHigh'", LinearLayout.class);
    target.homeFlashwithrecommendedPreference = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_preference, "field 'homeFlashwithrecommendedPreference'", LinearLayout.class);
    target.homeFlashwithrecommendedLayout = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_layout, "field 'homeFlashwithrecommendedLayout'", LinearLayout.class);
    target.home_hint_layout = Utils.findRequiredViewAsType(source, R.id.home_hint_layout, "field 'home_hint_layout'", LinearLayout.class);
    target.homeNoneLayout = Utils.findRequiredViewAsType(source, R.id.home_none_layout, "field 'homeNoneLayout'", LinearLayout.class);
    // The three image slots are bound as plain ImageView, while the avatar fields above use
    // RoundedImageView. Each must match the class in the layout or castView fails.
    target.homeFlashwithrecommendedDynamicOne = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_dynamic_one, "field 'homeFlashwithrecommendedDynamicOne'", ImageView.class);
    target.homeFlashwithrecommendedDynamicTwo = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_dynamic_two, "field 'homeFlashwithrecommendedDynamicTwo'", ImageView.class);
    target.homeFlashwithrecommendedDynamicThree = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_dynamic_three, "field 'homeFlashwithrecommendedDynamicThree'", ImageView.class);
    // Bound as the support-library SwipeRefreshLayout from the import, so the layout must use that
    // class for this id.
    target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'homeRefresh'", SwipeRefreshLayout.class);
    target.homeFlashwithrecommendedHighGrowthExperience = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_high_growth_experience, "field 'homeFlashwithrecommendedHighGrowthExperience'", TextView.class);
    target.homeFlashwithrecommendedHighRecentlyBusy = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_high_recently_busy, "field 'homeFlashwithrecommendedHighRecentlyBusy'", TextView.class);
    target.homeFlashwithrecommendedHighFutureWant = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_high_future_want, "field 'homeFlashwithrecommendedHighFutureWant'", TextView.class);
    target.homeFlashwithrecommendedHighFeatures = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_high_features, "field 'homeFlashwithrecommendedHighFeatures'", TextView.class);
    target.homeFlashwithrecommendedPreferenceCpType = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_preference_cp_type, "field 'homeFlashwithrecommendedPreferenceCpType'", TextView.class);
    target.homeFlashwithrecommendedSign = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_sign, "field 'homeFlashwithrecommendedSign'", TextView.class);
    target.homeFlashwithrecommendedPreferenceTendencyArea = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_preference_tendency_area, "field 'homeFlashwithrecommendedPreferenceTendencyArea'", TextView.class);
    target.homeFlashwithrecommendedPreferenceTendencyAge = Utils.findRequiredViewAsType(source, R.id.home_flashwithrecommended_preference_tendency_age, "field 'homeFlashwithrecommendedPreferenceTendencyAge'", TextView.class);
    target.homeInitLayout = Utils.findRequiredViewAsType(source, R.id.home_init_layout, "field 'homeInitLayout'", RecyclerView.class);
    // The listener sits on the LinearLayout container, so p0 is the layout itself rather than
    // whichever child lay under the finger, unless a child consumes the click first.
    view = Utils.findRequiredView(source, R.id.home_avatar_layout, "field 'homeAvatarLayout' and method 'onViewClicked'");
    target.homeAvatarLayout = Utils.castView(view, R.id.home_avatar_layout, "field 'homeAvatarLayout'", LinearLayout.class);
    homeAvatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeCPLayout = Utils.findRequiredViewAsType(source, R.id.home_cp_layout, "field 'homeCPLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_chat_only, "field 'homeChatOnly' and method 'onViewClicked'");
    target.homeChatOnly = Utils.castView(view, R.id.home_chat_only, "field 'homeChatOnly'", TextView.class);
    homeChatOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tofind, "field 'homeTofind' and method 'onViewClicked'");
    target.homeTofind = Utils.castView(view, R.id.home_tofind, "field 'homeTofind'", TextView.class);
    homeTofindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fragment_home_serach and fragment_home_search are two ImageView fields from two distinct
    // ids. Each gets its own stored reference and listener.
    view = Utils.findRequiredView(source, R.id.fragment_home_serach, "field 'fragment_home_serach' and method 'onViewClicked'");
    target.fragment_home_serach = Utils.castView(view, R.id.fragment_home_serach, "field 'fragment_home_serach'", ImageView.class);
    fragmentHomeSerachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener calls the no-argument onViewClicked, so unlike every other handler here
        // the fragment is not told which view was tapped. Changing the fragment's overloads
        // affects this line separately.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_more, "field 'fragment_home_more' and method 'onViewClicked'");
    target.fragment_home_more = Utils.castView(view, R.id.fragment_home_more, "field 'fragment_home_more'", ImageView.class);
    fragmentHomeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_search, "field 'fragment_home_search' and method 'onViewClicked'");
    target.fragment_home_search = Utils.castView(view, R.id.fragment_home_search, "field 'fragment_home_search'", ImageView.class);
    fragmentHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here: homeInitWave200 is filled from
    // R.id.home_init_couple_wave and cast to the custom WhewView200.
    target.homeInitWave200 = Utils.findRequiredViewAsType(source, R.id.home_init_couple_wave, "field 'homeInitWave200'", WhewView200.class);
    // Bound as EditText so the fragment can read typed input from it. The neighbouring
    // homeInitCoupleInviteCodeMy is bound only as a TextView.
    target.homeInitCoupleInviteCode = Utils.findRequiredViewAsType(source, R.id.home_init_couple_invite_code, "field 'homeInitCoupleInviteCode'", EditText.class);
    target.homeInitCoupleInvite = Utils.findRequiredViewAsType(source, R.id.home_init_couple_invite, "field 'homeInitCoupleInvite'", LinearLayout.class);
    target.homeInitCoupleInviteCodeMy = Utils.findRequiredViewAsType(source, R.id.home_init_couple_invite_code_my, "field 'homeInitCoupleInviteCodeMy'", TextView.class);
    target.homeInitCoupleLayout = Utils.findRequiredViewAsType(source, R.id.home_init_couple_layout, "field 'homeInitCoupleLayout'", LinearLayout.class);
    // This id is bound for its click alone. No fragment field receives it, so the description
    // names only the method, and homeCpTaskLayoutView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.home_cp_task_layout, "method 'onViewClicked'");
    homeCpTaskLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version; otherwise the
   * fields and listeners below stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before being nulled, so the clearing below still has the
    // fragment to work on.
    HomeFragment target = this.target;
    // A second call finds target null and throws, so callers must call unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first marks the binding as cleared, even if a later step throws.
    this.target = null;

    // Every fragment field set in the constructor is cleared, so the fragment holds no views after
    // this runs, and reading any of them afterwards gives null. The task layout has no fragment
    // field, so nothing is cleared for it here.
    target.fragment_home_cp_name_layout = null;
    target.fragment_home_cp_name = null;
    target.fragment_home_preference = null;
    target.toolbar = null;
    target.fragmentHomePcw = null;
    target.taskDayNum = null;
    target.fragmentHomeLianxu = null;
    target.home_hint_layout_7 = null;
    target.homeAvatar = null;
    target.homeNick = null;
    target.homeSex = null;
    target.homeRemark = null;
    target.homeCPAvatar = null;
    target.homeCPAvatarOther = null;
    target.homeCPNick = null;
    target.homeCPSex = null;
    target.homeCPRemark = null;
    target.homeTime = null;
    target.homeWaitLayout = null;
    target.homeCancel = null;
    target.homeHint = null;
    target.homeCp = null;
    target.homeChat = null;
    target.homeFlashwithrecommendedDynamic = null;
    target.homeFlashwithrecommendedHigh = null;
    target.homeFlashwithrecommendedPreference = null;
    target.homeFlashwithrecommendedLayout = null;
    target.home_hint_layout = null;
    target.homeNoneLayout = null;
    target.homeFlashwithrecommendedDynamicOne = null;
    target.homeFlashwithrecommendedDynamicTwo = null;
    target.homeFlashwithrecommendedDynamicThree = null;
    target.homeRefresh = null;
    target.homeFlashwithrecommendedHighGrowthExperience = null;
    target.homeFlashwithrecommendedHighRecentlyBusy = null;
    target.homeFlashwithrecommendedHighFutureWant = null;
    target.homeFlashwithrecommendedHighFeatures = null;
    target.homeFlashwithrecommendedPreferenceCpType = null;
    target.homeFlashwithrecommendedSign = null;
    target.homeFlashwithrecommendedPreferenceTendencyArea = null;
    target.homeFlashwithrecommendedPreferenceTendencyAge = null;
    target.homeInitLayout = null;
    target.homeAvatarLayout = null;
    target.homeCPLayout = null;
    target.homeChatOnly = null;
    target.homeTofind = null;
    target.fragment_home_serach = null;
    target.fragment_home_more = null;
    target.fragment_home_search = null;
    target.homeInitWave200 = null;
    target.homeInitCoupleInviteCode = null;
    target.homeInitCoupleInvite = null;
    target.homeInitCoupleInviteCodeMy = null;
    target.homeInitCoupleLayout = null;

    // Listeners are removed too because each one captured the fragment. Without this, a view kept
    // alive elsewhere would still hold the fragment and could call onViewClicked on it after
    // unbind.
    fragmentHomeCpNameLayoutView.setOnClickListener(null);
    fragmentHomeCpNameLayoutView = null;
    homeCpAvatarView.setOnClickListener(null);
    homeCpAvatarView = null;
    homeCancelView.setOnClickListener(null);
    homeCancelView = null;
    homeCpView.setOnClickListener(null);
    homeCpView = null;
    homeChatView.setOnClickListener(null);
    homeChatView = null;
    homeAvatarLayoutView.setOnClickListener(null);
    homeAvatarLayoutView = null;
    homeChatOnlyView.setOnClickListener(null);
    homeChatOnlyView = null;
    homeTofindView.setOnClickListener(null);
    homeTofindView = null;
    fragmentHomeSerachView.setOnClickListener(null);
    fragmentHomeSerachView = null;
    fragmentHomeMoreView.setOnClickListener(null);
    fragmentHomeMoreView = null;
    fragmentHomeSearchView.setOnClickListener(null);
    fragmentHomeSearchView = null;
    // This is the last stored view. Each of the twelve references is detached and nulled in the
    // same two steps, so adding a clickable binding needs a field, a listener in the constructor
    // and a matching pair of lines here.
    homeCpTaskLayoutView.setOnClickListener(null);
    homeCpTaskLayoutView = null;
  }
}
