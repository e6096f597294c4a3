/*
 * Shows a full-screen announcement that the user has formed a CP with another user. It shows that
 * user's nickname and loads both avatars with Glide. getNewInstance stores the nickname, the two
 * avatar sources and the application context in static fields, and onCreateView reads them back
 * when the view is built. Chat and share taps go to an optional IPopupWindowManifesto listener
 * without closing the dialog. Any dismissal then calls its toBack.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowManifesto;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 昭告天下
 */
public class DialogManifesto extends NoTitleDialogFragment {

    private View mContentView;
    /**
     * These four fields are static, so every instance shares them, and each call to getNewInstance
     * overwrites the values used by any instance whose view is built later.
     */
    private static String nick;
    private static String myavatar;
    private static String othreavatar;
    private static Context context;

    public static DialogManifesto getNewInstance(Context mContext, String mNick, String mMyavatar, String mOthreavatar) {
        DialogManifesto dialogManifesto = new DialogManifesto();
        // Keeps the application context rather than the passed one, and Glide requests started
        // with it follow the application's lifecycle rather than an Activity's.
        context = mContext.getApplicationContext();
        nick = mNick;
        myavatar = mMyavatar;
        othreavatar = mOthreavatar;
        return dialogManifesto;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.popupwindow_myself_manifesto, container, false);
        popupwindowMyselfManifestoNick = (TextView) mContentView.findViewById(R.id.popupwindow_myself_manifesto_nick);
        // Builds the headline by placing the stored nickname inside fixed text; a null nick shows
        // as the word null.
        popupwindowMyselfManifestoNick.setText("您与 " + nick + " 已组成CP");
        popupwindowMyselfManifestoMyavatar = (RoundedImageView) mContentView.findViewById(R.id.popupwindow_myself_manifesto_myavatar);
        Glide.with(context).load(myavatar).into(popupwindowMyselfManifestoMyavatar);
        popupwindowMyselfManifestoOthreavatar = (RoundedImageView) mContentView.findViewById(R.id.popupwindow_myself_manifesto_othreavatar);
        Glide.with(context).load(othreavatar).into(popupwindowMyselfManifestoOthreavatar);
        popupwindowMyselfManifestoChat = (TextView) mContentView.findViewById(R.id.popupwindow_myself_manifesto_chat);
        popupwindowMyselfManifestoChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat and share only notify the listener; the dialog stays open unless the
                // listener closes it.
                if (iPopupWindowManifesto != null)
                    iPopupWindowManifesto.toChat();
            }
        });
        popupwindowMyselfManifestoShare = (LinearLayout) mContentView.findViewById(R.id.popupwindow_myself_manifesto_share);
        popupwindowMyselfManifestoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPopupWindowManifesto != null)
                    iPopupWindowManifesto.toShare();
            }
        });
        return mContentView;
    }

    /**
     * These view fields are assigned by findViewById in onCreateView and are not valid before it
     * runs.
     */
    TextView popupwindowMyselfManifestoNick;
    RoundedImageView popupwindowMyselfManifestoMyavatar;
    RoundedImageView popupwindowMyselfManifestoOthreavatar;
    TextView popupwindowMyselfManifestoChat;
    LinearLayout popupwindowMyselfManifestoShare;
    private IPopupWindowManifesto iPopupWindowManifesto;

    public DialogManifesto setiPopupWindowManifesto(IPopupWindowManifesto iPopupWindowManifesto) {

        this.iPopupWindowManifesto = iPopupWindowManifesto;
        return this;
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
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs on every dismissal, including back presses and dismissals done in code,
        // so toBack fires whichever way the dialog closes.
        if (iPopupWindowManifesto != null)
            iPopupWindowManifesto.toBack();
    }
}
