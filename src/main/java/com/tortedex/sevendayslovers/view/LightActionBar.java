/*
 * A custom title bar: a FrameLayout that inflates view_light_action_bar into itself and binds its
 * child views with ButterKnife. Setters return this, so calls can be chained, e.g.
 * reset().setTitle(...).setLeftIcon(...).addLeftIconAction(...). Each setter fills a slot and
 * makes it visible. reset empties and hides the title, left and right slots and removes their
 * click listeners. Getters expose some child views to screens that style or animate them directly.
 */
package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.tortedex.sevendayslovers.R;

import butterknife.ButterKnife;

public class LightActionBar extends FrameLayout {

    /**
     * These views are filled by ButterKnife.bind in the constructor and stay null until it runs.
     * They are not private because the generated binding assigns them directly.
     */
    TextView mTitleZ;
    TextView mTitle;

    ImageView mLeftIcon;
    TextView mLeftText;
    ImageView mRightIcon;
    TextView mRightText;

    RelativeLayout mRoot;
    TextView mLeftDot;
    TextView mRightDot;

    FrameLayout mLeftLayout;
    FrameLayout mRightLayout;
    HeadImageView mAvatar;

    /**
     * reset leaves mAvatar, right_image, fl_back and divider untouched.
     */
    ImageView right_image;
    TextView mRightDot2;
    ImageView mRightIcon2;
    FrameLayout mRightLayout2;
    FrameLayout fl_back;
    TextView divider;

    /**
     * Both shorter constructors delegate to the three-argument one, so inflation and binding run
     * once per instance.
     */
    public LightActionBar(@NonNull Context context) {
        this(context, null);
    }

    public LightActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightActionBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view, and LightActionBar_ViewBinding binds its fields
        // with this view as the source.
        LayoutInflater.from(getContext()).inflate(R.layout.view_light_action_bar, this);
        ButterKnife.bind(this);
    }

    /**
     * Clears the bar so slots set by an earlier screen do not linger; call it before configuring
     * the bar. Listeners are removed as well, so actions must be added again after reset.
     */
    public LightActionBar reset() {
        mTitle.setText(null);
        mTitle.setVisibility(GONE);
        mTitleZ.setText(null);
        mTitleZ.setVisibility(GONE);

        // Hiding mLeftLayout also hides the icon inside it; the icon view's own visibility is not
        // changed.
        mLeftIcon.setImageDrawable(null);
        mLeftLayout.setOnClickListener(null);
        mLeftLayout.setVisibility(GONE);
        mLeftDot.setVisibility(GONE);
        mLeftText.setText(null);
        mLeftText.setOnClickListener(null);
        mLeftText.setVisibility(GONE);

        mRightIcon.setImageDrawable(null);
        mRightLayout.setOnClickListener(null);
        mRightLayout.setVisibility(GONE);
        mRightDot.setVisibility(GONE);
        mRightText.setText(null);
        mRightText.setOnClickListener(null);
        mRightText.setVisibility(GONE);

        // The second right slot is cleared the same way as the first.
        mRightIcon2.setImageDrawable(null);
        mRightLayout2.setOnClickListener(null);
        mRightLayout2.setVisibility(GONE);
        mRightDot2.setVisibility(GONE);

        return this;
    }

    /**
     * This shows mTitle but does not hide mTitleZ, so a screen that wants a single title must keep
     * the other one GONE.
     */
    public LightActionBar setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(VISIBLE);
        return this;
    }

    /**
     * The second title, shown in place of the first where a screen fades it in.
     */
    public LightActionBar setTitleZ(String title) {
        mTitleZ.setText(title);
        mTitleZ.setVisibility(VISIBLE);
        return this;
    }

    public LightActionBar setTitle(@StringRes int res) {
        mTitle.setText(res);
        mTitle.setVisibility(VISIBLE);
        return this;
    }

    /**
     * The layout, not the icon, becomes visible. addLeftIconAction registers clicks on that
     * layout, so the whole area is tappable.
     */
    public LightActionBar setLeftIcon(@DrawableRes int res) {
        mLeftIcon.setImageResource(res);
        mLeftLayout.setVisibility(VISIBLE);
        return this;
    }

    /**
     * The dot is shown independently of the icon, so it can appear even while the left slot is
     * hidden.
     */
    public LightActionBar setLeftDotVisible(boolean b) {
        mLeftDot.setVisibility(b ? VISIBLE : GONE);
        return this;
    }

    public LightActionBar setLeftText(String text) {
        mLeftText.setText(text);
        mLeftText.setVisibility(VISIBLE);
        return this;
    }

    public LightActionBar setLeftText(@StringRes int res) {
        mLeftText.setText(res);
        mLeftText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * The right icon works like the left one: setting it shows mRightLayout, and clicks go to that
     * layout.
     */
    public LightActionBar setRightIcon(@DrawableRes int res) {
        mRightIcon.setImageResource(res);
        mRightLayout.setVisibility(VISIBLE);
        return this;
    }

    /**
     * The second right icon, left of the first one.
     */
    public LightActionBar setRightIcon2(@DrawableRes int res) {
        mRightIcon2.setImageResource(res);
        mRightLayout2.setVisibility(VISIBLE);
        return this;
    }

    /**
     * A transparent bar lets the screen's own header show through it.
     */
    public LightActionBar setTransparent(boolean transparent) {
        // When not transparent, the bar is plain white, whatever background the layout declared.
        mRoot.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
        return this;
    }

    public LightActionBar setRightDotVisible(boolean b) {
        mRightDot.setVisibility(b ? VISIBLE : GONE);
        return this;
    }

    public LightActionBar setRightText(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(VISIBLE);
        return this;
    }


    public LightActionBar setRightText(@StringRes int res) {
        mRightText.setText(res);
        mRightText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Loads the account's avatar without changing the view's visibility.
     */
    public LightActionBar setAvatar(String account){
        mAvatar.loadBuddyAvatar(account);
        return this;
    }


    public HeadImageView getmAvatar(){
        return mAvatar;
    }

    /**
     * Each add...Action call replaces any earlier listener on that view, and passing null removes
     * it.
     */
    public LightActionBar addLeftIconAction(OnClickListener listener) {
        mLeftLayout.setOnClickListener(listener);
        return this;
    }

    /**
     * The left text has its own listener, separate from the left icon layout.
     */
    public LightActionBar addLeftTextAction(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }

    public LightActionBar addRightIconAction(OnClickListener listener) {
        mRightLayout.setOnClickListener(listener);
        return this;
    }

    public LightActionBar addRightIcon2Action(OnClickListener listener) {
        mRightLayout2.setOnClickListener(listener);
        return this;
    }

    public LightActionBar addRightTextAction(OnClickListener listener) {
        mRightText.setOnClickListener(listener);
        return this;
    }

    public LightActionBar addAvatarAction(OnClickListener listener) {
        mAvatar.setOnClickListener(listener);
        return this;
    }

    /**
     * Returns the raw view for changes the setters do not cover. reset restores only text, images,
     * listeners and visibility, so other changes made through these views remain.
     */
    public TextView getTitleView() {
        return mTitle;
    }

    public TextView getTitleZView() {
        return mTitleZ;
    }

    public TextView getDividerView() {
        return divider;
    }

    public ImageView getLeftIconView() {
        return mLeftIcon;
    }
    public TextView getLeftTextView() {
        return mLeftText;
    }

    public ImageView getRightIconView() {
        return mRightIcon;
    }
    public TextView getRightTextView() {
        return mRightText;
    }
}
