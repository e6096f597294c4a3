/*
 * A centered, non-cancelable dialog reports a finished task and its diamond reward. The factory
 * stores the NotificationDiamondTask in a static field, and onCreateView copies its title, task
 * name and diamond value into three text views. A tap anywhere on the root closes the dialog and
 * then fires the IDialogRengwuJIangli callback.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.NotificationDiamondTask;
import com.tortedex.sevendayslovers.util.ScreenUtil;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

public class DialogRengwuJIangli extends NoTitleDialogFragment {

    /**
     * The task goes into a shared static, so a view built later shows the task from the most
     * recent call.
     */
    public static DialogRengwuJIangli getNewInstance(NotificationDiamondTask notificationDiamondTask) {
        DialogRengwuJIangli dialog = new DialogRengwuJIangli();
        mNotificationDiamondTask = notificationDiamondTask;
        return dialog;
    }

    private IDialogRengwuJIangli iDialogRengwuJIangli;
    /**
     * Read in onCreateView without a null check, so getNewInstance must run before the view is
     * created.
     */
    private static NotificationDiamondTask mNotificationDiamondTask;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        window.setGravity(Gravity.CENTER);  //此处可以根据自己的需求调整显示的位置，可以利用Gravity
        // Height is the display height minus the status bar. For example, 1920 minus 72 gives
        // 1848.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(getActivity()));
        window.setBackgroundDrawable(null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set here rather than in the factory, so it takes effect each time the view is created.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_rengwnjiangli, container, false);
        // The root covers the content, so a tap anywhere closes the dialog. The callback is
        // invoked after dismiss and only if one is registered.
        view.findViewById(R.id.dialog_rengwnjiangli_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (iDialogRengwuJIangli != null) iDialogRengwuJIangli.OnClickListener();
            }
        });
        ((TextView) view.findViewById(R.id.dialog_rengwnjiangli_title)).setText(mNotificationDiamondTask.getTitle());
        ((TextView) view.findViewById(R.id.dialog_rengwnjiangli_name)).setText(mNotificationDiamondTask.getFinished_task_name());
        ((TextView) view.findViewById(R.id.dialog_rengwnjiangli_diamond)).setText(mNotificationDiamondTask.getDiamond());
        return view;
    }

    public DialogRengwuJIangli setiDialogRengwuJIangli(IDialogRengwuJIangli iDialogRengwuJIangli) {
        this.iDialogRengwuJIangli = iDialogRengwuJIangli;
        return this;
    }

    public interface IDialogRengwuJIangli {
        void OnClickListener();
    }
}
