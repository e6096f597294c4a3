/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (the one-to-one conversation screen opened by
 * NimUIKit.startP2PSession), written for this project: only the members the app calls.
 *
 * A small screen built in code: the other account's name (a tap opens their profile through the session listener),
 * the contact bar the session listener fills (phone / WeChat / QQ, hidden until it does), the conversation's messages
 * (text and tips as text, custom messages through the view holders registered with
 * NimUIKit.registerMsgItemViewHolder), the action row (gift, contact, service price: each runs the session listener's
 * method; hidden for service accounts as the listener's initMessageTool answers), the service-price panel the
 * listener fills, and a text box with a send button. Before sending, the screen asks the session listener
 * (canToSend), which answers through NimUIKit's SendMessageListener whether this user may write: if not, the text
 * is not sent and a toast says so. A message arriving from the other account asks the listener to check the chat
 * permission again (AllowChatting). Messages come from and go to the IM stand-in's store.
 * Extra: EXTRA_ACCOUNT, the other account.
 */
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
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

public class P2PMessageActivity extends AppCompatActivity {

    public static final String EXTRA_ACCOUNT = "account";
    /** Shown when the session listener answers that this user may not write to the other account. */
    public static final String NOT_ALLOWED = "暂时不能给TA发消息";

    private String account;
    /** The other account's member id (user info extension "user_id"), else the account. */
    private String userId;
    private RecyclerView list;
    private EditText input;
    private MessageAdapter adapter;
    /** Action row, text row and service-price panel. */
    private LinearLayout actions;
    private LinearLayout textRow;
    private LinearLayout pricePanel;
    private RecyclerView priceList;
    private TextView pricePay;
    private LinearLayout contact;
    private final LinearLayout[] contactItems = new LinearLayout[3];
    private final TextView[] contactStatus = new TextView[3];

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage m : messages) {
                if (m.getSessionType() == SessionTypeEnum.P2P && TextUtils.equals(account, m.getSessionId())) {
                    refresh();
                    NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
                    if (listener() != null && TextUtils.equals(account, m.getFromAccount())
                            && actions.getVisibility() == View.VISIBLE) {
                        listener().AllowChatting(userId);
                    }
                    return;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        NimUserInfo user = account == null ? null : NIMClient.getService(UserService.class).getUserInfo(account);
        Object uid = user == null || user.getExtensionMap() == null ? null : user.getExtensionMap().get("user_id");
        userId = uid == null ? account : uid.toString();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setText(user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : account);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        int pad = dp(12);
        title.setPadding(pad, pad, pad, pad);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener() != null && !listener().hintAvatar(account)) {
                    listener().toMemberDetails(account);
                }
            }
        });
        root.addView(title, matchWrap());

        contact = new LinearLayout(this);
        contact.setOrientation(LinearLayout.HORIZONTAL);
        contact.setVisibility(View.GONE);
        String[] names = {"手机号", "微信号", "QQ号"};
        for (int i = 0; i < 3; i++) {
            contactItems[i] = new LinearLayout(this);
            contactItems[i].setOrientation(LinearLayout.VERTICAL);
            contactItems[i].setGravity(Gravity.CENTER);
            TextView name = new TextView(this);
            name.setText(names[i]);
            contactItems[i].addView(name);
            contactStatus[i] = new TextView(this);
            contactItems[i].addView(contactStatus[i]);
            contact.addView(contactItems[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(contact, matchWrap());

        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        addAction("礼物", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener().showGiveGift(P2PMessageActivity.this);
            }
        });
        addAction("联系方式", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContact();
            }
        });
        addAction("服务价格", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pricePanel.getVisibility() == View.VISIBLE) {
                    pricePanel.setVisibility(View.GONE);
                    textRow.setVisibility(View.VISIBLE);
                } else {
                    listener().showServicePrice(P2PMessageActivity.this, priceList, pricePay, textRow, pricePanel);
                }
            }
        });
        root.addView(actions, matchWrap());

        pricePanel = new LinearLayout(this);
        pricePanel.setOrientation(LinearLayout.VERTICAL);
        pricePanel.setVisibility(View.GONE);
        priceList = new RecyclerView(this);
        priceList.setLayoutManager(new LinearLayoutManager(this));
        pricePanel.addView(priceList, matchWrap());
        pricePay = new TextView(this);
        pricePay.setText("立即支付");
        pricePay.setGravity(Gravity.CENTER);
        pricePay.setPadding(pad, pad, pad, pad);
        pricePanel.addView(pricePay, matchWrap());
        root.addView(pricePanel, matchWrap());

        textRow = new LinearLayout(this);
        textRow.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(this);
        textRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        textRow.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(textRow, matchWrap());

        setContentView(root);

        NimUIKit.setSendMessage(new NimUIKit.SendMessageListener() {
            @Override
            public void SendMessage(boolean canSend, boolean flag) {
                sendChecked(canSend);
            }
        });
        NimUIKit.setMessageToolResult(new NimUIKit.MessageToolResultListener() {
            @Override
            public void messageToolResult(boolean serviceAccount) {
                actions.setVisibility(serviceAccount ? View.GONE : View.VISIBLE);
            }
        });
        if (listener() != null && account != null) {
            listener().setFragmentManager(getSupportFragmentManager());
            listener().initMessageTool(account);
            if (actions.getVisibility() == View.VISIBLE) {
                showContact();
            }
        }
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

    private static SessionEventListener listener() {
        return NimUIKitImpl.getSessionListener();
    }

    /** The session listener fills the contact bar and shows it. */
    private void showContact() {
        listener().showGiftYXContactRequest(this, userId, account, contact, contactItems[0], contactItems[1],
                contactItems[2], contactStatus[0], contactStatus[1], contactStatus[2]);
    }

    /** Asks the session listener whether this user may write; its answer comes back to sendChecked. */
    private void send() {
        if (input.getText().toString().trim().isEmpty() || account == null) {
            return;
        }
        if (listener() == null) {
            sendChecked(true);
        } else {
            listener().canToSend(userId);
        }
    }

    private void sendChecked(boolean canSend) {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || account == null) {
            return;
        }
        if (!canSend) {
            Toast.makeText(this, NOT_ALLOWED, Toast.LENGTH_SHORT).show();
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

    private void addAction(String text, View.OnClickListener click) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(click);
        actions.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
