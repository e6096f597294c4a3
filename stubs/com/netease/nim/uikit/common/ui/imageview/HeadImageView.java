/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (avatar view that loads a user's avatar by account), written for this project: only the members
 * the app calls.
 */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the avatar of the account's profile known on this device; clears the image when there is none. */
    public void loadBuddyAvatar(String account) {
        NimUserInfo user = account == null ? null : NIMClient.getService(UserService.class).getUserInfo(account);
        String avatar = user == null ? null : user.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            setImageDrawable(null);
            return;
        }
        Glide.with(getContext()).load(avatar).into(this);
    }
}
