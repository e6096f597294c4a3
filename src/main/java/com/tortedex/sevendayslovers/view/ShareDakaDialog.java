/*
 * Shows a centered dialog with one picture that the user can save to the gallery or share to
 * WeChat, WeChat Moments, QQ or Qzone through BiliShare. getNewInstance stores the context, bitmap
 * and cp id in static fields, and onCreateView and the click handlers read them back, so the
 * factory must run before the dialog is shown. Each share button calls doShare and then dismiss.
 * doShare checks that the target app is installed, using the top activity from ActivityStack. It
 * then hands BiliShare an image share built from a fixed invite text and the bitmap. Taps on the
 * picture go to an optional listener.
 */
package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.bilibili.socialize.share.core.BiliShare;
import com.bilibili.socialize.share.core.SocializeListeners;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.util.ShareUtils;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.SaveBmp2Gallery;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ShareDakaDialog extends NoTitleDialogFragment {

    /**
     * Static, so all instances share these values and each factory call overwrites them for any
     * dialog already open.
     */
    private static String cp_id;
    private static Context mContext;
    private static Bitmap DTBitmap;//动态图片
    private ImageView dialog_share_daka_bitmap;

    public static final int TO_WECHAT = 0;

    public static final int TO_DISCOVERY = 1;

    public static final int TO_QQ = 2;

    public static final int TO_QZONE = 3;


    /**
     * The fragment gets no arguments; its whole state is the three static fields set here, and a
     * later call replaces them for every instance.
     */
    public static ShareDakaDialog getNewInstance(Context context, Bitmap bitmapDT, String cpId) {
        DTBitmap = bitmapDT;
        ShareDakaDialog dialog = new ShareDakaDialog();
        mContext = context;
        cp_id = cpId;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog is non-null only when the fragment is shown as a dialog, which is the case in
        // onStart after show.
        Window window = getDialog().getWindow();

        assert window != null;

        window.setGravity(Gravity.CENTER);


        // Full width and content height; clearing the window background leaves only the inflated
        // layout's own background visible.
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawable(null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Kept across a configuration change so the recreated dialog can read them again.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            // Released otherwise, so the static fields stop referencing the Context and bitmap
            // once the dialog is finally gone.
            mContext = null;
            DTBitmap = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_share_daka, container, false);
        dialog_share_daka_bitmap = view.findViewById(R.id.dialog_share_daka_bitmap);
        // Shows the bitmap stored by the factory; the same bitmap is saved and shared by the
        // buttons below.
        dialog_share_daka_bitmap.setImageBitmap(DTBitmap);
        dialog_share_daka_bitmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, tapping the picture does nothing.
                if (iShareDialogImageOnClick != null) {
                    iShareDialogImageOnClick.ImageOnClick();
                }
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.ll_savepic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Millis keep repeated saves distinct, e.g. cp id "42" at 1234567890123 gives
                // "SevenDaysLover_42_1234567890123".
                SaveBmp2Gallery.saveBmp2Gallery(mContext, DTBitmap, "SevenDaysLover_" + cp_id + "_" + System.currentTimeMillis(), "图片保存成功");
                dismiss();
            }
        });

        view.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doShare runs before dismiss because its missing-app toast reads strings through
                // this fragment's getString.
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
     * Maps a TO_* value to a SocializeMedia, stops with a toast if the matching app is missing,
     * then starts the share; values outside 0 to 3 fall to WeChat without an install check.
     */
    public void doShare(int to) {
        SocializeMedia socializeMedia;
        switch (to) {
            case TO_WECHAT:
                socializeMedia = SocializeMedia.WEIXIN;
                // A missing client ends the share here: the app name fills the
                // share_fail_uninstall string and nothing is sent to BiliShare.
                if(!ShareUtils.isWeixinAvilible(ActivityStack.getInstance().getIndexActivity())){
                    MyToast.getInstance().show(getString(R.string.share_fail_uninstall,"微信"), Toast.LENGTH_SHORT);
                    return;
                }
                break;
            case TO_DISCOVERY:
                socializeMedia = SocializeMedia.WEIXIN_MONMENT;
                if(!ShareUtils.isWeixinAvilible(ActivityStack.getInstance().getIndexActivity())){
                    MyToast.getInstance().show(getString(R.string.share_fail_uninstall,"微信"), Toast.LENGTH_SHORT);
                    return;
                }
                break;
            case TO_QQ:
                socializeMedia = SocializeMedia.QQ;
                if(!ShareUtils.isQQClientAvailable(ActivityStack.getInstance().getIndexActivity())){
                    MyToast.getInstance().show(getString(R.string.share_fail_uninstall,"QQ"), Toast.LENGTH_SHORT);
                    return;
                }
                break;
            case TO_QZONE:
                socializeMedia = SocializeMedia.QZONE;
                if(!ShareUtils.isQQClientAvailable(ActivityStack.getInstance().getIndexActivity())){
                    MyToast.getInstance().show(getString(R.string.share_fail_uninstall,"QQ"), Toast.LENGTH_SHORT);
                    return;
                }
                break;
            // Unknown targets skip the install check.
            default:
                socializeMedia = SocializeMedia.WEIXIN;
                break;
        }

        // Only success and error give feedback, a long and a short toast; start, progress and
        // cancel are ignored.
        BiliShare.global().share(ActivityStack.getInstance().getIndexActivity(), socializeMedia,
                CommonUtil.getDynamicShareParam("送你邀请码，下载“七天情侣” 和我们一样甜甜蜜蜜谈恋爱", DTBitmap),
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

                    }
                });

    }

    /**
     * Per instance, unlike the static data, so it must be set on the exact instance that gets
     * shown.
     */
    private IShareDialogImageOnClick iShareDialogImageOnClick;
    public void setiShareDialogImageOnClick(IShareDialogImageOnClick iShareDialogImageOnClick) {
        this.iShareDialogImageOnClick = iShareDialogImageOnClick;
    }
    public interface IShareDialogImageOnClick{
        void ImageOnClick();
    }
}
