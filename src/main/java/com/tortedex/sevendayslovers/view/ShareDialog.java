/*
 * Shows a bottom share sheet that sends either an image or a link card to WeChat, WeChat Moments,
 * QQ or Qzone. The dialog state is held in static fields. The link-only factory clears the image
 * data and fixes the invite type. The image factory sets every field and starts in image mode. In
 * onCreateView, two selectable rows toggle the static isShareImage flag. doShare checks that the
 * client is installed and reads the stored member details. It then builds either an image share
 * from DTBitmap or a link share chosen by mType, so the latest factory call and row choice decide
 * what any instance sends.
 */
package com.tortedex.sevendayslovers.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bilibili.socialize.share.core.BiliShare;
import com.bilibili.socialize.share.core.SocializeListeners;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.core.shareparam.BaseShareParam;
import com.bilibili.socialize.share.util.ShareUtils;
import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ShareDialog extends NoTitleDialogFragment {


    /**
     * Static mode flag: the link factory sets it false, the image factory true, the two rows
     * toggle it, and doShare reads it.
     */
    private static boolean isShareImage = false;

    /**
     * A String despite its name: shown as the dialog text and passed as text into the share
     * parameters.
     */
    private static String mContext;

    private static String mDid;

    /**
     * Consulted only when doShare does not take the image branch.
     */
    private static int mType;//1动态 2打卡 3邀请好友 4个人主页 其他cp

    private static String mUrl;//头像链接

    private ImageView dialog_share_bitmap;

    /**
     * Only displayed; the image that is shared is DTBitmap.
     */
    private static Bitmap XTBitmap;//用于显示的图片

    private static Bitmap DTBitmap;//动态图片


    public static final int TO_WECHAT = 0;

    public static final int TO_DISCOVERY = 1;

    public static final int TO_QQ = 2;

    public static final int TO_QZONE = 3;

    /**
     * Link-only variant. It fixes mType to 3 and turns image mode off, so sharing uses
     * getInviteShareParam with the current member's id. mContext, mUrl and both bitmaps are
     * cleared, so no image from an earlier factory call is shown or shared.
     */
    public static ShareDialog getNewInstance(BaseShareParam data) {
        ShareDialog dialog = new ShareDialog();
        Bundle b = new Bundle();
        b.putParcelable("data", data);
        dialog.setArguments(b);

        // The member id from the stored details JSON becomes the invite id used by
        // getInviteShareParam.
        MemberDetails memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        mDid = memberDetails.getId();
        mType = 3;
        mContext = null;
        mUrl = "";
        XTBitmap = null;
        DTBitmap = null;

        isShareImage = false;

        return dialog;
    }

    /**
     * @param XTBitmap  用于显示的图片
     * @param DTBitmap  动态图片
     * @param url       头像链接
     * @param type      1动态 2打卡 3邀请好友 4个人主页 其他cp
     */
    public static ShareDialog getNewInstance(String context, String d_id, Bitmap DTBitmap, Bitmap XTBitmap, String url, int type) {
        // Sets every static field, so nothing from an earlier call survives; no arguments bundle
        // is attached.
        mContext = context;
        mDid = d_id;
        ShareDialog.XTBitmap = XTBitmap;
        ShareDialog.DTBitmap = DTBitmap;
        mUrl = url;
        mType = type;

        /*默认分享图片*/
        isShareImage = true;

        ShareDialog dialog = new ShareDialog();
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        assert window != null;

        // Anchored at the bottom, full width, content height, with the window background cleared.
        window.setGravity(Gravity.BOTTOM);

        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawable(null);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_share, container, false);

        dialog_share_bitmap = view.findViewById(R.id.dialog_share_bitmap);
        // The preview is XTBitmap, while the text is mContext.
        dialog_share_bitmap.setImageBitmap(XTBitmap);
        ((TextView) view.findViewById(R.id.dialog_share_context)).setText(mContext);
        ((LinearLayout) view.findViewById(R.id.dialog_share_bitmap_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects image mode and swaps the highlight and check icons to the bitmap row;
                // the static flag keeps this choice until the next factory call.
                isShareImage = true;

                view.findViewById(R.id.dialog_share_bitmap_layout).setBackgroundResource(R.color.c_EFEFEF);
                view.findViewById(R.id.dialog_share_image_layout).setBackgroundResource(R.color.white);
                ((ImageView) view.findViewById(R.id.dialog_share_bitmap_choose)).setImageResource(R.mipmap.icon24_share_chose_24_24);
                ((ImageView) view.findViewById(R.id.dialog_share_image_choose)).setImageResource(R.mipmap.icon24_no_chose_24_24);
            }
        });
        ((LinearLayout) view.findViewById(R.id.dialog_share_image_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects link mode, the mirror of the row above.
                isShareImage = false;

                view.findViewById(R.id.dialog_share_bitmap_layout).setBackgroundResource(R.color.white);
                view.findViewById(R.id.dialog_share_image_layout).setBackgroundResource(R.color.c_EFEFEF);
                ((ImageView) view.findViewById(R.id.dialog_share_bitmap_choose)).setImageResource(R.mipmap.icon24_no_chose_24_24);
                ((ImageView) view.findViewById(R.id.dialog_share_image_choose)).setImageResource(R.mipmap.icon24_share_chose_24_24);
            }
        });
        // The avatar and the bitmap tap forwarding are wired only for a non-empty mUrl; the link
        // factory sets "", so both stay off there, while a null mUrl still enters because
        // "".equals(null) is false.
        if (!"".equals(mUrl)) {
            Glide.with(getContext()).load(CommonUtil.getAvatarPath(mUrl)).into((ImageView) view.findViewById(R.id.dialog_share_image));
            view.findViewById(R.id.dialog_share_bitmap).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iShareDialogImageOnClick != null) {
                        iShareDialogImageOnClick.ImageOnClick();
                    }
                }
            });
        }

        // Cancel only closes; nothing is shared.
        view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> dismiss());

        view.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares before dismissing, as in the other buttons.
                doShare(TO_WECHAT);
                dismiss();
            }
        });
        view.findViewById(R.id.ll_discovery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(TO_DISCOVERY);
                dismiss();
            }
        });
        view.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(TO_QQ);
                dismiss();
            }
        });
        view.findViewById(R.id.ll_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(TO_QZONE);
                dismiss();
            }
        });

        return view;
    }

    /**
     * Install checks and fallback behave the same as in ShareDakaDialog: a missing app ends the
     * share with a toast, and unknown values go to WeChat unchecked. Also called on an instance
     * that was never shown (the invite screens), so the toast texts come from the top activity.
     */
    public void doShare(int to) {
        SocializeMedia socializeMedia;
        switch (to) {
            case TO_WECHAT:
                socializeMedia = SocializeMedia.WEIXIN;
                if (!ShareUtils.isWeixinAvilible(ActivityStack.getInstance().getIndexActivity())) {
                    MyToast.getInstance().show(ActivityStack.getInstance().getIndexActivity().getString(R.string.share_fail_uninstall, "微信"), Toast.LENGTH_SHORT);
                    return;
                }
                break;
            case TO_DISCOVERY:
                socializeMedia = SocializeMedia.WEIXIN_MONMENT;
                if (!ShareUtils.isWeixinAvilible(ActivityStack.getInstance().getIndexActivity())) {
                    MyToast.getInstance().show(ActivityStack.getInstance().getIndexActivity().getString(R.string.share_fail_uninstall, "微信"), Toast.LENGTH_SHORT);
                    return;
                }
                break;
            case TO_QQ:
                socializeMedia = SocializeMedia.QQ;
                if (!ShareUtils.isQQClientAvailable(ActivityStack.getInstance().getIndexActivity())) {
                    MyToast.getInstance().show(ActivityStack.getInstance().getIndexActivity().getString(R.string.share_fail_uninstall, "QQ"), Toast.LENGTH_SHORT);
                    return;
                }
                break;
            case TO_QZONE:
                socializeMedia = SocializeMedia.QZONE;
                if (!ShareUtils.isQQClientAvailable(ActivityStack.getInstance().getIndexActivity())) {
                    MyToast.getInstance().show(ActivityStack.getInstance().getIndexActivity().getString(R.string.share_fail_uninstall, "QQ"), Toast.LENGTH_SHORT);
                    return;
                }
                break;
            default:
                socializeMedia = SocializeMedia.WEIXIN;
                break;
        }


        // Read on every share; the nick name is used only for type 4 and the CP fallback.
        MemberDetails memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);


        // Image branch needs image mode, a non-null DTBitmap and a target other than Qzone.
        // Otherwise mType picks the link: e.g. type 2 on QQ with a bitmap sends the image, but the
        // same on Qzone sends getClockShareParam(mUrl, mContext, mDid). The link factory always
        // reaches getInviteShareParam(mDid), because DTBitmap is null.
        BiliShare.global().share(ActivityStack.getInstance().getIndexActivity(), socializeMedia,
                (isShareImage && DTBitmap != null && (socializeMedia != SocializeMedia.QZONE)) ? CommonUtil.getDynamicShareParam(mContext, DTBitmap) //图片分享
                        : (mType == 1 ? CommonUtil.getDynamicShareParam(mUrl, mContext, mDid)
                        : (mType == 2 ? CommonUtil.getClockShareParam(mUrl, mContext, mDid)
                        : (mType == 3 ? CommonUtil.getInviteShareParam(mDid)
                        : (mType == 4 ? CommonUtil.getUserViewShareParam(mDid, "我是" + memberDetails.getNick_name() + "，我在7天情侣和Ta组成CP了，快来试试吧～")
                        : CommonUtil.getCPShareParam(mDid, "我是" + memberDetails.getNick_name() + "，我在7天情侣和Ta组成CP了，快来试试吧～"))))),
                new SocializeListeners.ShareListener() {
                    @Override
                    public void onStart(SocializeMedia socializeMedia) {

                    }

                    @Override
                    public void onProgress(SocializeMedia socializeMedia, String s) {

                    }

                    @Override
                    public void onSuccess(SocializeMedia socializeMedia, int i) {
                        MyToast.getInstance().show(R.string.share_success, Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onError(SocializeMedia socializeMedia, int i, Throwable throwable) {
                        MyToast.getInstance().show(R.string.share_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onCancel(SocializeMedia socializeMedia) {
                        // Unlike ShareDakaDialog, a cancelled share also shows a toast.
                        MyToast.getInstance().show(R.string.share_cancel, Toast.LENGTH_SHORT);
                    }
                });

    }


    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment; a
     * recreated instance sees whatever the static fields currently hold.
     */
    public ShareDialog() {

    }

    /**
     * Per instance and null until set; tapping the preview without it does nothing.
     */
    private IShareDialogImageOnClick iShareDialogImageOnClick;

    public void setiShareDialogImageOnClick(IShareDialogImageOnClick iShareDialogImageOnClick) {
        this.iShareDialogImageOnClick = iShareDialogImageOnClick;
    }

    public interface IShareDialogImageOnClick {
        void ImageOnClick();
    }
}
