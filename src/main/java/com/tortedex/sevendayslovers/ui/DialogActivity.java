/*
 * Hosts one dialog or one redirect, chosen by an integer "type" in the intent's "bundle" extra,
 * and closes itself once that is done. Types 1 and 2 show DialogMatchingFailure built with the
 * type, type 4 shows DialogRengwuJIangli built with the NotificationDiamondTask from the same
 * bundle, and in both cases the dialog's click callback finishes the activity. Type 3 hands off
 * through StartIntentActivity and finishes at once; any other type, including the default 0 when
 * "type" is absent, just finishes.
 */
package com.tortedex.sevendayslovers.ui;

import android.os.Bundle;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.NotificationDiamondTask;
import com.tortedex.sevendayslovers.popupwindow.DialogMatchingFailure;
import com.tortedex.sevendayslovers.popupwindow.DialogRengwuJIangli;

public class DialogActivity extends BaseActivity {
    private int mType;
    private Bundle bundle;
    private NotificationDiamondTask notificationDiamondTask;

    @Override
    protected int bindLayout() {
        return R.layout.activity_dialog;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter: the activity only reads its intent and shows a dialog or redirects.
        return null;
    }

    @Override
    protected void onViewInit() {
        bundle = getIntent().getBundleExtra("bundle");
        mType = bundle.getInt("type", 0);
        // Read for every type but used only by type 4; it stays null when the bundle has no such
        // entry.
        notificationDiamondTask = (NotificationDiamondTask) bundle.getSerializable("notificationDiamondTask");
        switch (mType) {
            case 1:
            case 2:
                DialogMatchingFailure.getNewInstance(mType).setiDialogMatchingFailure(new DialogMatchingFailure.IDialogMatchingFailure() {
                    @Override
                    public void OnClickListener() {
                        finish();
                    }
                }).show(getSupportFragmentManager(), null);
                break;
            case 3:
                StartIntentActivity.init().StartResultActivity();
                finish();
                break;
            case 4:
                DialogRengwuJIangli.getNewInstance(notificationDiamondTask).setiDialogRengwuJIangli(new DialogRengwuJIangli.IDialogRengwuJIangli() {
                    @Override
                    public void OnClickListener() {
                        finish();
                    }
                }).show(getSupportFragmentManager(), null);
                break;
            default:
                finish();
                break;
        }
    }
}
