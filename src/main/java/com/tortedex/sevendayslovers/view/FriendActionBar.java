/*
 * A custom action bar that inflates its layout and binds the views into the annotated fields with
 * ButterKnife. It exposes those views through getters, so callers can style or fill them directly.
 * setLeftIcon and addLeftIconAction configure the left icon area and return this for chaining.
 */
package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortedex.sevendayslovers.R;

public class FriendActionBar extends FrameLayout {

  /**
   * These fields are filled by ButterKnife.bind in the constructor. They are searched for inside
   * the inflated layout, not inside this frame.
   */
  @BindView(R.id.icon_0) ImageView mLeftIcon;
  @BindView(R.id.tv_dot_0) TextView tvDot0;
  @BindView(R.id.fl_icon_0) FrameLayout mLeftLayout;
  @BindView(R.id.rl_content) RelativeLayout rlContent;
  @BindView(R.id.tab) TabLayout tab;
  @BindView(R.id.root) RelativeLayout root;

  public ImageView getIcon0() {
    return mLeftIcon;
  }

  public TextView getTvDot0() {
    return tvDot0;
  }

  public FrameLayout getFlIcon0() {
    return mLeftLayout;
  }

  public RelativeLayout getRlContent() {
    return rlContent;
  }

  public TabLayout getTab() {
    return tab;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public FriendActionBar(@NonNull Context context) {
    this(context, null);
  }

  public FriendActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FriendActionBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_action_bar_friend, null);
    // Binding must come before any getter or setter call, because every field stays null until it
    // runs.
    ButterKnife.bind(this, view);
    this.addView(view);
  }

  /**
   * Setting an icon also makes the fl_icon_0 container visible, so callers need not change its
   * visibility themselves.
   */
  public FriendActionBar setLeftIcon(@DrawableRes int resId) {
    mLeftIcon.setImageResource(resId);
    mLeftLayout.setVisibility(VISIBLE);
    return this;
  }

  /**
   * The listener is attached to the container frame, not the image, so taps anywhere in that frame
   * trigger it.
   */
  public FriendActionBar addLeftIconAction(OnClickListener onClickListener) {
    mLeftLayout.setOnClickListener(onClickListener);
    return this;
  }

}
