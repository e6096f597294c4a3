/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (base of the view holders that draw one message of a conversation), written for this project: only the
 * members the app calls.
 *
 * A subclass supplies the content view (getContentResId, or createContentView for a view built in code), finds its
 * views in inflateContentView/bindContentView and draws the message in bindContentView. The base places the
 * content: centred for middle items, right for messages this device's account sent, left otherwise, on a plain
 * rounded bubble when isShowBubble.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    /** The screen's context; set when the view is created. */
    protected Context context;
    /** The content view; set when the view is created. */
    protected View view;
    /** The message being drawn; set before bindContentView. */
    protected IMMessage message;

    private FrameLayout itemView;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** Layout of the content view. */
    protected abstract int getContentResId();

    /** Called once after the content view is created. */
    protected abstract void inflateContentView();

    /** Draws message into the content view. */
    protected abstract void bindContentView();

    protected boolean isShowBubble() {
        return true;
    }

    /** A middle item (notice, card) is centred instead of sitting on the sender's side. */
    protected boolean isMiddleItem() {
        return false;
    }

    /** A tap on the content view. */
    protected void onItemClick() {
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    /** Builds the content view; by default inflates getContentResId(). */
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(getContentResId(), parent, false);
    }

    /** Creates the row view (used by the conversation screen's adapter). */
    public final View createView(ViewGroup parent) {
        context = parent.getContext();
        itemView = new FrameLayout(context);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(8);
        itemView.setPadding(pad, pad / 2, pad, pad / 2);
        view = createContentView(itemView);
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            itemView.addView(view);
        } else {
            itemView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        inflateContentView();
        return itemView;
    }

    /** Draws a message into the row (used by the conversation screen's adapter). */
    public final void bind(IMMessage msg) {
        message = msg;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        boolean outgoing = msg.getFromAccount() != null && msg.getFromAccount().equals(NimUIKitImpl.getAccount());
        lp.gravity = isMiddleItem() ? Gravity.CENTER_HORIZONTAL : (outgoing ? Gravity.END : Gravity.START);
        view.setLayoutParams(lp);
        if (isShowBubble() && !isMiddleItem()) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(dp(6));
            bubble.setColor(outgoing ? 0xFFD5EBFF : 0xFFF2F2F2);
            view.setBackground(bubble);
        }
        bindContentView();
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
