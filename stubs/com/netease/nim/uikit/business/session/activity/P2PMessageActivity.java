/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (the one-to-one conversation screen opened by
 * NimUIKit.startP2PSession), written for this project: only the members the app calls.
 *
 * A small screen built in code: the other account's name, the conversation's messages (text and tips as text,
 * custom messages through the view holders registered with NimUIKit.registerMsgItemViewHolder) and a text box
 * with a send button. Messages come from and go to the IM stand-in's store; the list follows incoming messages.
 * Extra: EXTRA_ACCOUNT, the other account.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.standin.NimStandIn;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class P2PMessageActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "account";

    private String account;
    private RecyclerView list;
    private EditText input;
    private MessageAdapter adapter;

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage m : messages) {
                if (m.getSessionType() == SessionTypeEnum.P2P && TextUtils.equals(account, m.getSessionId())) {
                    refresh();
                    NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
                    return;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        NimUserInfo user = account == null ? null : NIMClient.getService(UserService.class).getUserInfo(account);
        title.setText(user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : account);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        int pad = dp(12);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        super.onDestroy();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || account == null) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        input.setText("");
        refresh();
    }

    private void refresh() {
        adapter.setNewData(NimStandIn.queryMessages(account, SessionTypeEnum.P2P));
        if (adapter.getItemCount() > 0) {
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Row kinds: 0 text, 1 tip, 2 custom without a registered view holder, 100 + n the n-th registered holder. */
    private static final class MessageAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage> {

        private static final int TYPE_TEXT = 0;
        private static final int TYPE_TIP = 1;
        private static final int TYPE_UNKNOWN = 2;
        private static final int TYPE_REGISTERED = 100;

        private final List<Class<? extends MsgViewHolderBase>> holderClasses = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            IMMessage m = getItem(position);
            if (m.getMsgType() == MsgTypeEnum.tip) {
                return TYPE_TIP;
            }
            if (m.getMsgType() != MsgTypeEnum.custom) {
                return TYPE_TEXT;
            }
            Class<? extends MsgViewHolderBase> holder = m.getAttachment() == null ? null
                    : NimUIKitImpl.getMsgItemViewHolder(m.getAttachment().getClass());
            if (holder == null) {
                return TYPE_UNKNOWN;
            }
            int index = holderClasses.indexOf(holder);
            if (index < 0) {
                holderClasses.add(holder);
                index = holderClasses.size() - 1;
            }
            return TYPE_REGISTERED + index;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MsgViewHolderBase holder;
            if (viewType >= TYPE_REGISTERED) {
                try {
                    holder = holderClasses.get(viewType - TYPE_REGISTERED)
                            .getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
                } catch (Exception e) {
                    throw new IllegalStateException("cannot create message view holder", e);
                }
            } else {
                holder = new TextHolder(this, viewType);
            }
            return new Row(holder.createView(parent), holder);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ((Row) viewHolder).holder.bind(getItem(position));
        }
    }

    private static final class Row extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        Row(View itemView, MsgViewHolderBase holder) {
            super(itemView);
            this.holder = holder;
        }
    }

    /** Text, tip and unsupported custom messages, drawn as text. */
    private static final class TextHolder extends MsgViewHolderBase {
        private final int kind;
        private TextView text;

        TextHolder(BaseMultiItemFetchLoadAdapter adapter, int kind) {
            super(adapter);
            this.kind = kind;
        }

        @Override
        protected int getContentResId() {
            return 0;
        }

        @Override
        protected View createContentView(ViewGroup parent) {
            text = new TextView(context);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            if (kind == MessageAdapter.TYPE_TIP) {
                text.setTextSize(12);
                text.setTextColor(0xFF999999);
            }
            text.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return text;
        }

        @Override
        protected void inflateContentView() {
        }

        @Override
        protected void bindContentView() {
            if (kind == MessageAdapter.TYPE_UNKNOWN) {
                text.setText(TextUtils.isEmpty(message.getContent()) ? "[自定义消息]" : message.getContent());
            } else {
                text.setText(message.getContent());
            }
        }

        @Override
        protected boolean isShowBubble() {
            return kind != MessageAdapter.TYPE_TIP;
        }

        @Override
        protected boolean isMiddleItem() {
            return kind == MessageAdapter.TYPE_TIP;
        }
    }
}
