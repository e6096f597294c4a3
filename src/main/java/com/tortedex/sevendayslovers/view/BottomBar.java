/*
 * A four-tab bar at the bottom of a screen, built by inflating a layout into this frame and
 * binding its tabs and icons with ButterKnife. After construction the caller sets a listener and
 * calls init to attach click handling. Each tap then resets all icons to their plain form, swaps
 * the tapped tab's icon to its pressed form and reports its index, 0 to 3 from home to myself.
 * toFind drives the same path from code, and two dot views can be shown or hidden on the dynamic
 * and message tabs.
 */
package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortedex.sevendayslovers.R;

public class BottomBar extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.bottom_bar_home_image)
    ImageView bottomBarHomeImage;
    @BindView(R.id.bottom_bar_home)
    RelativeLayout bottomBarHome;
    @BindView(R.id.bottom_bar_dynamic_image)
    ImageView bottomBarDynamicImage;
    @BindView(R.id.bottom_bar_dynamic)
    RelativeLayout bottomBarDynamic;
    @BindView(R.id.bottom_bar_message_image)
    ImageView bottomBarMessageImage;
    @BindView(R.id.bottom_bar_message)
    RelativeLayout bottomBarMessage;
    @BindView(R.id.bottom_bar_myself_image)
    ImageView bottomBarMyselfImage;
    @BindView(R.id.bottom_bar_myself)
    RelativeLayout bottomBarMyself;
    @BindView(R.id.dynamic_dot)
    View dynamicDot;
    @BindView(R.id.msg_dot)
    View msgDot;

    /**
     * Pressed icons by tab index; reset and chooseItem rely on both arrays using the same order:
     * home, dynamic, message, myself.
     */
    private int[] resSelect = {
            R.mipmap.icon_home_press,
            R.mipmap.icon_dynamic_press,
            R.mipmap.icon_message_press,
            R.mipmap.icon_myself_press
    };
    private int[] resNoSelect = {
            R.mipmap.icon_home,
            R.mipmap.icon_dynamic,
            R.mipmap.icon_message,
            R.mipmap.icon_myself
    };
    /**
     * Must be set before any tap or toFind call, because chooseItem calls it without a null check.
     */
    private IBottomBarChoose iBottomBarChoose;

    public BottomBar(@NonNull Context context) {
        this(context, null);
    }

    public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent and added afterwards; binding runs against the inflated view
        // before addView, so the fields are ready as soon as the constructor returns.
        View BottomBarView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_bar, null);
        ButterKnife.bind(this, BottomBarView);
        addView(BottomBarView);
    }

    /**
     * Listeners are attached here and not in the constructor, so taps do nothing until this is
     * called; it returns this to allow chaining with reset.
     */
    public BottomBar init() {
        bottomBarHome.setOnClickListener(this);
        bottomBarDynamic.setOnClickListener(this);
        bottomBarMessage.setOnClickListener(this);
        bottomBarMyself.setOnClickListener(this);
        return this;
    }

    public BottomBar reset() {
        bottomBarHomeImage.setImageResource(resNoSelect[0]);
        bottomBarDynamicImage.setImageResource(resNoSelect[1]);
        bottomBarMessageImage.setImageResource(resNoSelect[2]);
        bottomBarMyselfImage.setImageResource(resNoSelect[3]);
        return this;
    }

    public void setMsgDotVisibility(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden dot takes no space in the layout.
        msgDot.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setDynamicDotVisibility(boolean isShow) {
        dynamicDot.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Clearing all four icons first leaves exactly one pressed icon after the switch; an
        // unknown view id leaves all four plain and sends no callback.
        reset();
        switch (v.getId()) {
            case R.id.bottom_bar_home:
                chooseItem(0);
                break;
            case R.id.bottom_bar_dynamic:
                chooseItem(1);
                break;
            case R.id.bottom_bar_message:
                chooseItem(2);
                break;
            case R.id.bottom_bar_myself:
                chooseItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * Index 2, for example, sets the message icon to resSelect[2] and calls the listener with 2;
     * indexes outside 0 to 3 change nothing here.
     */
    private void chooseItem(int index) {
        switch (index) {
            case 0:
                bottomBarHomeImage.setImageResource(resSelect[0]);
                iBottomBarChoose.bottomBarChoose(0);
                break;
            case 1:
                bottomBarDynamicImage.setImageResource(resSelect[1]);
                iBottomBarChoose.bottomBarChoose(1);
                break;
            case 2:
                bottomBarMessageImage.setImageResource(resSelect[2]);
                iBottomBarChoose.bottomBarChoose(2);
                break;
            case 3:
                bottomBarMyselfImage.setImageResource(resSelect[3]);
                iBottomBarChoose.bottomBarChoose(3);
                break;
            default:
                break;
        }
    }


    public void setiBottomBarChoose(IBottomBarChoose iBottomBarChoose) {
        this.iBottomBarChoose = iBottomBarChoose;
    }

    /**
     * chooseItem notifies the listener once for 0–3. Any other index leaves all icons unselected
     * and is passed to the listener directly, once.
     */
    public void toFind(int index) {
        reset();
        chooseItem(index);
        if (index < 0 || index > 3) {
            iBottomBarChoose.bottomBarChoose(index);
        }
    }


    public interface IBottomBarChoose {
        void bottomBarChoose(int index);
    }
}
