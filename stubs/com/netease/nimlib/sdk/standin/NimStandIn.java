/*
 * Stand-in for the NetEase IM SDK (NIM) (the services behind NIMClient.getService), written for this project: only the
 * members the app calls.
 *
 * The IM cloud can't be reached from here, so this class is the whole "server": it keeps, in memory on this device,
 * the login state, users' profiles, and for every account the messages of each of its conversations and its recent
 * conversations with their unread counts, and the registered observers. A message sent to another account is stored
 * for that account too (its copy read back through the registered attachment parser) and counts as unread in that
 * account's recent contacts, which it sees once it logs in here. Observers hear only what concerns the logged-in
 * account. Observers and callbacks are called on the main thread
 * (Handler(Looper.getMainLooper())), after the call that caused them has returned.
 *
 * There is no push from other accounts. The static receive... methods below are this stand-in's own (not NIM API):
 * they are the documented way for tests to make another account send something to this device, and putUserInfo is
 * the way to give an account a profile (the server stand-in gives each member's IM account one, as the app's backend
 * updates the IM cloud's user info). reset() empties everything but the profiles, which stay the server's.
 */
package com.netease.nimlib.sdk.standin;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NimStandIn implements AuthService, MsgService, MsgServiceObserve, SystemMessageObserver, UserService {

    private static final NimStandIn INSTANCE = new NimStandIn();

    /** The logged-in account, null when nobody is logged in. */
    private String account;
    private final Map<String, User> users = new HashMap<>();
    /** Per account: messages per conversation (key: type + id), oldest first. */
    private final Map<String, Map<String, List<IMMessage>>> sessions = new HashMap<>();
    /** Per account: recent conversations (key: type + id). */
    private final Map<String, Map<String, Recent>> recents = new HashMap<>();

    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<SystemMessage>> systemObservers = new CopyOnWriteArrayList<>();

    private NimStandIn() {
    }

    public static NimStandIn get() {
        return INSTANCE;
    }

    // ------------------------------------------------------------------ stand-in API (tests, UIKit stand-in)

    /** Gives an account a profile (replacing any earlier one). extension may be null. */
    public static void putUserInfo(String account, String name, String avatar, GenderEnum gender, Map<String, Object> extension) {
        synchronized (INSTANCE) {
            INSTANCE.users.put(account, new User(account, name, avatar, gender,
                    extension == null ? null : new HashMap<>(extension)));
        }
    }

    /** A text message from another account arrives on this device (P2P conversation with that account). */
    public static IMMessage receiveTextMessage(String fromAccount, String text) {
        return INSTANCE.receive(newMessage(fromAccount, SessionTypeEnum.P2P, MsgTypeEnum.text, text, null), fromAccount);
    }

    /** A custom message from another account arrives on this device (P2P conversation with that account). */
    /** A custom message arrives as JSON and is read by the parser the app registered. */
    public static IMMessage receiveCustomMessage(String fromAccount, String attachmentJson) {
        return receiveCustomMessage(fromAccount, INSTANCE.attachmentParser.parse(attachmentJson));
    }

    public static IMMessage receiveCustomMessage(String fromAccount, MsgAttachment attachment) {
        return INSTANCE.receive(newMessage(fromAccount, SessionTypeEnum.P2P, MsgTypeEnum.custom, null, attachment), fromAccount);
    }

    /** A custom notification from another account arrives: the custom-notification observers hear it. */
    public static CustomNotification receiveCustomNotification(String fromAccount, String content) {
        CustomNotification n = new CustomNotification();
        n.setSessionId(fromAccount);
        n.setSessionType(SessionTypeEnum.P2P);
        n.setFromAccount(fromAccount);
        n.setContent(content);
        n.setTime(System.currentTimeMillis());
        INSTANCE.deliver(INSTANCE.notificationObservers, n);
        return n;
    }

    /** A system message arrives: the system-message observers hear it. */
    public static void receiveSystemMessage(SystemMessage message) {
        if (message.getTime() == 0) {
            message.setTime(System.currentTimeMillis());
        }
        INSTANCE.deliver(INSTANCE.systemObservers, message);
    }

    /** The messages of one conversation of the logged-in account, oldest first. */
    public static List<IMMessage> queryMessages(String sessionId, SessionTypeEnum sessionType) {
        synchronized (INSTANCE) {
            List<IMMessage> list = INSTANCE.messages(INSTANCE.account).get(key(sessionType, sessionId));
            return list == null ? new ArrayList<IMMessage>() : new ArrayList<>(list);
        }
    }

    /** Forgets login, messages, recent conversations and observers; profiles stay. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.account = null;
            INSTANCE.sessions.clear();
            INSTANCE.recents.clear();
        }
        INSTANCE.recentObservers.clear();
        INSTANCE.receiveObservers.clear();
        INSTANCE.notificationObservers.clear();
        INSTANCE.systemObservers.clear();
    }

    /** Used by MessageBuilder. */
    public static IMMessage newMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String content,
                                       MsgAttachment attachment) {
        Message m = new Message(sessionId, sessionType, type);
        m.content = content;
        m.attachment = attachment;
        return m;
    }

    public synchronized StatusCode getStatus() {
        return account != null ? StatusCode.LOGINED : StatusCode.UNLOGIN;
    }

    // ------------------------------------------------------------------ AuthService

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        synchronized (this) {
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                return new Result<>(ResponseCode.RES_EPASSWORD, null);
            }
            account = info.getAccount();
        }
        return new Result<>(ResponseCode.RES_SUCCESS, info);
    }

    @Override
    public synchronized void logout() {
        account = null;
    }

    // ------------------------------------------------------------------ MsgService

    private MsgAttachmentParser attachmentParser;

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        Message m = (Message) msg;
        RecentContact changed;
        synchronized (this) {
            if (account == null) {
                m.status = MsgStatusEnum.fail;
                return new Result<>(ResponseCode.RES_EXCEPTION, null);
            }
            m.fromAccount = account;
            m.time = System.currentTimeMillis();
            m.status = MsgStatusEnum.success;
            changed = store(account, m, false);
            if (m.sessionType == SessionTypeEnum.P2P && !m.sessionId.equals(account)) {
                // The other account's copy: its conversation is with this account.
                Message copy = new Message(account, SessionTypeEnum.P2P, m.msgType);
                copy.content = m.content;
                copy.attachment = m.attachment == null || attachmentParser == null ? m.attachment
                        : attachmentParser.parse(m.attachment.toJson(true));
                copy.fromAccount = account;
                copy.time = m.time;
                copy.status = MsgStatusEnum.unread;
                copy.config = m.config;
                store(m.sessionId, copy, true);
            }
        }
        deliver(recentObservers, Collections.singletonList(changed));
        return new Result<>(ResponseCode.RES_SUCCESS, null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
        Message m = (Message) msg;
        RecentContact changed;
        synchronized (this) {
            if (m.fromAccount == null) {
                m.fromAccount = account;
            }
            if (m.time == 0) {
                m.time = System.currentTimeMillis();
            }
            changed = store(account, m, m.fromAccount != null && !m.fromAccount.equals(account));
        }
        deliver(recentObservers, Collections.singletonList(changed));
        if (notify) {
            deliver(receiveObservers, Collections.<IMMessage>singletonList(m));
        }
        return new Result<>(ResponseCode.RES_SUCCESS, null);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>();
        synchronized (this) {
            for (Recent r : recents(account).values()) {
                list.add(r.snapshot());
            }
        }
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return new Result<>(ResponseCode.RES_SUCCESS, list);
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContact changed = null;
        synchronized (this) {
            Recent r = recents(this.account).get(key(sessionType, account));
            if (r != null && r.unread > 0) {
                r.unread = 0;
                changed = r.snapshot();
            }
        }
        if (changed != null) {
            deliver(recentObservers, Collections.singletonList(changed));
        }
    }

    @Override
    public synchronized void deleteRecentContact(RecentContact recent) {
        if (recent != null) {
            recents(account).remove(key(recent.getSessionType(), recent.getContactId()));
        }
    }

    // ------------------------------------------------------------------ observers

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        register(recentObservers, observer, register);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        register(notificationObservers, observer, register);
    }

    @Override
    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        register(systemObservers, observer, register);
    }

    // ------------------------------------------------------------------ UserService

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        synchronized (this) {
            if (accounts != null) {
                for (String a : accounts) {
                    User u = users.get(a);
                    if (u == null) {
                        u = new User(a, null, null, GenderEnum.UNKNOWN, null);
                        users.put(a, u);
                    }
                    list.add(u);
                }
            }
        }
        return new Result<>(ResponseCode.RES_SUCCESS, list);
    }

    // ------------------------------------------------------------------ internals

    private IMMessage receive(IMMessage msg, String fromAccount) {
        Message m = (Message) msg;
        RecentContact changed;
        synchronized (this) {
            m.fromAccount = fromAccount;
            m.time = System.currentTimeMillis();
            m.status = MsgStatusEnum.unread;
            changed = store(account, m, true);
        }
        deliver(receiveObservers, Collections.<IMMessage>singletonList(m));
        deliver(recentObservers, Collections.singletonList(changed));
        return m;
    }

    /** The owner's conversations (created empty); owner null (nobody logged in) has its own store. */
    private Map<String, List<IMMessage>> messages(String owner) {
        Map<String, List<IMMessage>> map = sessions.get(owner);
        if (map == null) {
            map = new HashMap<>();
            sessions.put(owner, map);
        }
        return map;
    }

    private Map<String, Recent> recents(String owner) {
        Map<String, Recent> map = recents.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            recents.put(owner, map);
        }
        return map;
    }

    /**
     * Adds the message to the owner's conversation (once) and updates the owner's recent contact; returns its new
     * state.
     */
    private RecentContact store(String owner, Message m, boolean incoming) {
        String k = key(m.sessionType, m.sessionId);
        List<IMMessage> list = messages(owner).get(k);
        if (list == null) {
            list = new ArrayList<>();
            messages(owner).put(k, list);
        }
        if (!list.contains(m)) {
            list.add(m);
        }
        Recent r = recents(owner).get(k);
        if (r == null) {
            r = new Recent(m.sessionId, m.sessionType);
            recents(owner).put(k, r);
        }
        r.content = m.content != null ? m.content : m.msgType == MsgTypeEnum.custom ? "[自定义消息]" : "";
        r.time = m.time;
        if (incoming && (m.config == null || m.config.enableUnreadCount)) {
            r.unread++;
        }
        return r.snapshot();
    }

    private static String key(SessionTypeEnum type, String id) {
        return type + "/" + id;
    }

    private static <T> void register(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    private <T> void deliver(final List<Observer<T>> list, final T event) {
        final List<Observer<T>> targets = new ArrayList<>(list);
        if (targets.isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> o : targets) {
                    // An observer removed before delivery is skipped.
                    if (list.contains(o)) {
                        o.onEvent(event);
                    }
                }
            }
        });
    }

    /** A finished call: hands its result to the callback on the main thread once setCallback is called. */
    private static final class Result<T> implements AbortableFuture<T> {
        private final int code;
        private final T value;
        private boolean aborted;
        private boolean delivered;

        Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    synchronized (Result.this) {
                        if (aborted) {
                            return;
                        }
                        delivered = true;
                    }
                    if (code == ResponseCode.RES_SUCCESS) {
                        callback.onSuccess(value);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }

        @Override
        public synchronized boolean abort() {
            if (delivered) {
                return false;
            }
            aborted = true;
            return true;
        }
    }

    private static final class Message implements IMMessage {
        private final String uuid = UUID.randomUUID().toString();
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgTypeEnum msgType;
        private volatile String fromAccount;
        private volatile String content;
        private volatile MsgAttachment attachment;
        private volatile long time;
        private volatile MsgStatusEnum status = MsgStatusEnum.sending;
        private volatile CustomMessageConfig config = new CustomMessageConfig();

        Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public MsgStatusEnum getStatus() {
            return status;
        }

        @Override
        public void setStatus(MsgStatusEnum status) {
            this.status = status;
        }

        @Override
        public CustomMessageConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(CustomMessageConfig config) {
            this.config = config;
        }
    }

    private static final class Recent {
        final String contactId;
        final SessionTypeEnum sessionType;
        String content = "";
        long time;
        int unread;

        Recent(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        RecentContact snapshot() {
            return new Contact(contactId, sessionType, content, time, unread);
        }
    }

    /** A recent contact as it was when handed out. */
    private static final class Contact implements RecentContact {
        private final String contactId;
        private final SessionTypeEnum sessionType;
        private final String content;
        private final long time;
        private final int unread;

        Contact(String contactId, SessionTypeEnum sessionType, String content, long time, int unread) {
            this.contactId = contactId;
            this.sessionType = sessionType;
            this.content = content;
            this.time = time;
            this.unread = unread;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }
    }

    private static final class User implements NimUserInfo {
        private final String account;
        private final String name;
        private final String avatar;
        private final GenderEnum gender;
        private final Map<String, Object> extension;

        User(String account, String name, String avatar, GenderEnum gender, Map<String, Object> extension) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
            this.gender = gender == null ? GenderEnum.UNKNOWN : gender;
            this.extension = extension;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public GenderEnum getGenderEnum() {
            return gender;
        }

        @Override
        public Map<String, Object> getExtensionMap() {
            return extension;
        }
    }
}
