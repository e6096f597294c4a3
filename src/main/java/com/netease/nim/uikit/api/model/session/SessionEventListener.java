/*
 * Declares the callbacks the chat UI kit uses to hand work back to the host app, such as opening
 * screens, loading images into views, supplying the current user's id and submitting choices. The
 * message view holder below fetches an implementation through NimUIKit or NimUIKitImpl and calls
 * it from its bind step and click handlers.
 */
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SessionEventListener {

    /**
     * The view holder passes the card's current title text as title, and as url either the
     * payload's task-helper page or a fixed fallback address.
     */
    void startMerchantsInActivity(Activity activity, String title, String url);

    void startPullWiresActivity(Activity activity, int roomId, String localVideoId, String remoteVideoId, FragmentManager fragmentManager);

    /**
     * The view holder builds url as NimUIKit.IMAGE_PATH plus a file name, but passes null for a
     * type 5 card with no image name, so a null url can reach implementations.
     */
    void setImageView(Context context, String url, ImageView imageView);

    void startHelpActivity(Activity activity);

    void setFragmentManager(FragmentManager fragmentManager);

    void canToSend(String s);

    void showGiveGift(AppCompatActivity appCompatActivity);

    //头像点击
    void onAvatarClicked(Context context, IMMessage message);

    //头像长按事件
    void onAvatarLongClicked(Context context, IMMessage message);

    void onAckMsgClicked(Context context, IMMessage message);

    //获取用户id
    String getUserId();

    void AllowChatting(String accid);

    void initMessageTool(String accid);

    //查看个人信息
    void toMemberDetails(String sessionAccid);

    //打开极速闲聊 type:int
    void startUserJisuActivity(Activity appCompatActivity, int Type);

    void showGiftYXContactRequest(AppCompatActivity appCompatActivity, String accid, String type, LinearLayout layout_home_sub_ok, LinearLayout layout_home_sub_cancel, LinearLayout layout_request_sub_agree, LinearLayout layout_request_sub_refuse, TextView number0, TextView number1, TextView number2);

    void startIntentActivity();

    void showServicePrice(Activity appCompatActivity, RecyclerView recyclerView, TextView btn_submit, LinearLayout ll_price, LinearLayout ll_panda);

    /**
     * Receives the cp_id from the message data and "1" or "2" for whichever of the two options the
     * user last tapped on the commitment card.
     */
    void commitmentReturn(String cp_id, String is_succeed_in_cp);

    boolean hintAvatar(String getTargetId);

    void showCnj(TextView cpName);

    void toCommitmentMoneyActivity();

}
