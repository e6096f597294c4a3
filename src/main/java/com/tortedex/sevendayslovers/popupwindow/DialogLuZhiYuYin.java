/*
 * Shows a full-screen dialog with a looping frame animation and a time label, and forwards cancel
 * and submit taps to an optional listener. ButterKnife binds the views when the view is created
 * and releases them when it is destroyed. While the view exists, the host can push new text into
 * the label through setDialogLuzhiyuyinTime. Neither button dismisses the dialog itself, so
 * closing it is left to the listener or the host.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

/**
 * 录制语音
 */
public class DialogLuZhiYuYin extends NoTitleDialogFragment {
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.dialog_luzhiyuyin_time)
    TextView dialogLuzhiyuyinTime;
    private IDialogLuZhiYuYin iDialogLuZhiYuYin;
    @BindView(R.id.dialog_luzhiyuyin_image)
    ImageView dialogLuzhiyuyinImage;
    private View mContentView;
    private AnimationDrawable animationDrawable;

    /**
     * Works only between onCreateView and onDestroyView; the label field is filled by the
     * ButterKnife binding, so it is still null before the view is created.
     */
    public void setDialogLuzhiyuyinTime(String time) {
        dialogLuzhiyuyinTime.setText(time);
    }

    public static DialogLuZhiYuYin getNewInstance() {
        DialogLuZhiYuYin dialogManifesto = new DialogLuZhiYuYin();
        return dialogManifesto;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_luzhiyuyin, container, false);
        // Fills the @BindView fields and wires onViewClicked, so it must run before the image
        // field is used on the next line.
        unbinder = ButterKnife.bind(this, mContentView);
        dialogLuzhiyuyinImage.setBackgroundResource(R.drawable.animation_luzhiyuyin);
        // The background set just above is taken from animation_luzhiyuyin, and the cast assumes
        // that resource inflates to an AnimationDrawable; any other drawable type throws
        // ClassCastException here.
        animationDrawable = (AnimationDrawable) dialogLuzhiyuyinImage.getBackground();
        animationDrawable.start();
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        assert getDialog().getWindow() != null;
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references and click bindings once the fragment's view is
        // torn down.
        unbinder.unbind();
    }


    @OnClick({R.id.dialog_luzhiyuyin_cancel, R.id.dialog_luzhiyuyin_submit})
    public void onViewClicked(View view) {
        // Only the cancel and submit ids are routed here by the @OnClick annotation. Each case
        // just notifies the listener and leaves the dialog open.
        switch (view.getId()) {
            case R.id.dialog_luzhiyuyin_cancel:
                if (iDialogLuZhiYuYin != null) {
                    iDialogLuZhiYuYin.cancelListener();
                }
                break;
            case R.id.dialog_luzhiyuyin_submit:
                if (iDialogLuZhiYuYin != null) {
                    iDialogLuZhiYuYin.submitListener();
                }
                break;
        }
    }

    public DialogLuZhiYuYin setiDialogLuZhiYuYin(IDialogLuZhiYuYin iDialogLuZhiYuYin) {
        this.iDialogLuZhiYuYin = iDialogLuZhiYuYin;
        return this;
    }

    public interface IDialogLuZhiYuYin {
        void cancelListener();

        void submitListener();
    }
}
