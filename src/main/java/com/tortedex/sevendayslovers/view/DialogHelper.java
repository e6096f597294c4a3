package com.tortedex.sevendayslovers.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.util.Preferences;

/**
 * The app's small centred dialogs: confirmations (iOS style), chat prompts, the CP invitation,
 * text input (invite code, CP name), the three-choice prompt, guide tips and network errors.
 * Each is a plain Dialog with R.style.dialog built on layout view_dialog_helper (or
 * view_dialog_three_option), shown at once and returned. Buttons dismiss the dialog and then call
 * the callback; the text-input dialogs stay open on confirm so the caller can dismiss them once the
 * input is accepted. The dialogs without an Activity argument are shown on the activity at the top
 * of ActivityStack.
 */
public class DialogHelper {

    public interface DialogHelperCallback {
        void onConfirm();

        void onCancel();
    }

    public interface DialogHelperStringCallback {
        void onConfirm(String s);

        void onCancel(String s);
    }

    public interface DialogHelperThreeOptionCallback {
        void threeOptionOne();

        void threeOptionTwo();

        void threeOptionThree();
    }

    /**
     * Confirmation with 取消 and 确定.
     */
    public static Dialog showIOSDialog(Activity activity, String title, String message, DialogHelperCallback callback) {
        return showIOSDialog(activity, title, message, "确定", "取消", callback);
    }

    /**
     * Notice with a single button (confirmText). It cannot be dismissed otherwise, so the callback
     * always gets onConfirm.
     */
    public static Dialog showIOSDialog(Activity activity, String title, String message, String confirmText, DialogHelperCallback callback) {
        Dialog dialog = twoButtonDialog(activity, title, message, confirmText, null, true, callback);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Confirmation with the given button texts. Back (cancelling the dialog) counts as cancel.
     */
    public static Dialog showIOSDialog(Activity activity, String title, String message, String confirmText, String cancelText, DialogHelperCallback callback) {
        Dialog dialog = twoButtonDialog(activity, title, message, confirmText, cancelText, true, callback);
        dialog.show();
        return dialog;
    }

    /**
     * Prompt from the CP / chat screens. confirmHighlighted says which button is the suggested one
     * and drawn in the highlight colour: true for confirm (e.g. "立即处CP"), false for cancel, used
     * when confirming gives something up (e.g. "确认放弃" / "再考虑一下").
     */
    public static Dialog showChatDialog(Activity activity, String title, String message, String confirmText, String cancelText,
                                        boolean confirmHighlighted, DialogHelperCallback callback) {
        Dialog dialog = twoButtonDialog(activity, title, message, confirmText, cancelText, confirmHighlighted, callback);
        dialog.show();
        return dialog;
    }

    /**
     * Asks whether to invite the user (avatar image URL and nickname shown) to form a CP.
     */
    public static Dialog showInviteCP(Activity activity, String avatarUrl, String nickName, DialogHelperCallback callback) {
        Dialog dialog = twoButtonDialog(activity, "邀请组成CP", "确定邀请 " + nickName + " 和你组成CP吗？", "发起邀请", "取消", true, callback);
        ImageView avatar = dialog.findViewById(R.id.view_dialog_helper_avatar);
        avatar.setVisibility(View.VISIBLE);
        Glide.with(activity).load(avatarUrl).into(avatar);
        dialog.show();
        return dialog;
    }

    /**
     * Input of a friend's invite code. Confirm passes the trimmed text and keeps the dialog open;
     * cancel closes it and passes the text as well.
     */
    public static Dialog inputInviteCode(Activity activity, DialogHelperStringCallback callback) {
        return inputDialog(activity, "填写邀请码", "请输入好友的邀请码", 0, callback);
    }

    /**
     * Input of a new CP name, at most 7 characters. Buttons as in inputInviteCode.
     */
    public static Dialog updateCpName(Activity activity, DialogHelperStringCallback callback) {
        return inputDialog(activity, "修改CP名称", "请输入CP名称", 7, callback);
    }

    /**
     * Shown when no matches are left: title, then 开通星级服务 (one), 开通超级会员 (two) and 取消 (three).
     */
    public static Dialog GetMoreRecommend(Activity activity, String title, final DialogHelperThreeOptionCallback callback) {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_three_option, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(dp(activity, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) view.findViewById(R.id.view_dialog_three_option_title)).setText(title);
        TextView one = view.findViewById(R.id.view_dialog_three_option_one);
        TextView two = view.findViewById(R.id.view_dialog_three_option_two);
        TextView three = view.findViewById(R.id.view_dialog_three_option_three);
        one.setText("开通星级服务");
        two.setText("开通超级会员");
        three.setText("取消");
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.threeOptionOne();
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.threeOptionTwo();
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.threeOptionThree();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Guide tip number index, shown once: dismissing it records it in Preferences so the screens
     * stop asking. 4: the dynamic feed, 5: messages, 8: today's check-in, 9: the check-in calendar,
     * 10: ending a CP.
     */
    public static Dialog showNewOneDialog(final int index) {
        Activity activity = ActivityStack.getInstance().getIndexActivity();
        String message;
        switch (index) {
            case 4:
                message = "在这里可以看到大家的动态，也可以发布你们的动态";
                break;
            case 5:
                message = "CP邀请和消息都在这里，记得常来看看";
                break;
            case 8:
                message = "每天打卡，记录你们在一起的每一天";
                break;
            case 9:
                message = "打卡日历里可以查看你们的打卡记录";
                break;
            case 10:
                message = "觉得不合适，可以在这里解除CP";
                break;
            default:
                message = "";
                break;
        }
        final Dialog dialog = twoButtonDialog(activity, "新手指引", message, "我知道了", null, true, null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                switch (index) {
                    case 4:
                        Preferences.saveKeyNewGuidelinesFour();
                        break;
                    case 5:
                        Preferences.saveKeyNewGuidelinesFive();
                        break;
                    case 8:
                        Preferences.saveKeyNewGuidelinesJrdk();
                        break;
                    case 9:
                        Preferences.saveKeyNewGuidelinesDkrl();
                        break;
                    case 10:
                        Preferences.saveKeyNewGuidelinesJccp();
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * A request failed on the network. Shown on the top activity.
     */
    public static Dialog showNetworkErrorDialog(DialogHelperCallback callback) {
        return showOnTop("网络错误", "网络请求失败，请检查网络后重试", callback);
    }

    /**
     * The connection was lost. Shown on the top activity.
     */
    public static Dialog showNetworkDisconnectedDialog(DialogHelperCallback callback) {
        return showOnTop("网络已断开", "当前网络不可用，请检查网络设置", callback);
    }

    private static Dialog showOnTop(String title, String message, DialogHelperCallback callback) {
        Activity activity = ActivityStack.getInstance().getIndexActivity();
        Dialog dialog = twoButtonDialog(activity, title, message, "重试", "取消", true, callback);
        dialog.show();
        return dialog;
    }

    /**
     * Builds (does not show) a dialog on view_dialog_helper. A null cancelText leaves only the
     * confirm button. The highlighted button uses the theme pink, the other grey. With a callback,
     * cancelling the dialog (back key) calls onCancel like the cancel button.
     */
    private static Dialog twoButtonDialog(Activity activity, String title, String message, String confirmText, String cancelText,
                                          boolean confirmHighlighted, final DialogHelperCallback callback) {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_helper, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(dp(activity, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        TextView titleView = view.findViewById(R.id.view_dialog_helper_title);
        TextView messageView = view.findViewById(R.id.view_dialog_helper_message);
        TextView confirm = view.findViewById(R.id.view_dialog_helper_confirm);
        TextView cancel = view.findViewById(R.id.view_dialog_helper_cancel);
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        confirm.setText(confirmText);
        int pink = ContextCompat.getColor(activity, R.color.c_FF4F7B);
        int grey = ContextCompat.getColor(activity, R.color.c_9FA3A3);
        confirm.setTextColor(confirmHighlighted ? pink : grey);
        cancel.setTextColor(confirmHighlighted ? grey : pink);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) callback.onConfirm();
            }
        });
        if (cancelText == null) {
            cancel.setVisibility(View.GONE);
            view.findViewById(R.id.view_dialog_helper_divider).setVisibility(View.GONE);
        } else {
            cancel.setText(cancelText);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel() also runs the cancel listener below, which calls onCancel.
                    dialog.cancel();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (callback != null) callback.onCancel();
                }
            });
        }
        return dialog;
    }

    private static Dialog inputDialog(Activity activity, String title, String hint, int maxLength, final DialogHelperStringCallback callback) {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_helper, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(dp(activity, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.view_dialog_helper_title)).setText(title);
        view.findViewById(R.id.view_dialog_helper_message).setVisibility(View.GONE);
        final EditText edit = view.findViewById(R.id.view_dialog_helper_edit);
        edit.setVisibility(View.VISIBLE);
        edit.setHint(hint);
        if (maxLength > 0) {
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        TextView confirm = view.findViewById(R.id.view_dialog_helper_confirm);
        TextView cancel = view.findViewById(R.id.view_dialog_helper_cancel);
        confirm.setText("确定");
        cancel.setText("取消");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm(edit.getText().toString().trim());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onCancel(edit.getText().toString().trim());
            }
        });
        dialog.show();
        return dialog;
    }

    private static int dp(Activity activity, int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
