/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.State.time;

/**
 * The message tab's actions (api.md 2.6-2.7): IM id lookup, notices and their red dots, the unmask red dot, greeting
 * notes, friends and applications, search, contact details, gifts and gift records and commitment-money return. Its
 * data (friendships, notices, notes, gifts, ...) lives here, one instance per State; {@link #of(State)} reaches it
 * (tests add notices and notes with the add... methods). Actions other parts of the app send as well are installed
 * only when no other file did; unmask records, paid contacts, price lists and image uploads are ProfileActions'
 * (unveil_mask_list, chaotic_dry, pay_diamond_contact, money_list, upload_img).
 */
public final class MessageActions {

    private static final Map<State, MessageActions> BY_STATE =
            Collections.synchronizedMap(new IdentityHashMap<State, MessageActions>());
    /** Lists are paged by this many rows (page_num from 1; an empty page ends paging). */
    private static final int PAGE = 20;
    /** Gift catalogue: id, name, image path, price in diamonds. */
    private static final String[][] GIFTS = {
            {"1", "玫瑰", "/gift/rose.png", "1"}, {"2", "巧克力", "/gift/chocolate.png", "5"},
            {"3", "钻戒", "/gift/ring.png", "52"}};

    private final State state;
    /** All installed actions (get_wechat_tel_qq asks chaotic_dry, where paid looks are kept; the red dot mine_info). */
    private final Map<String, Action> actions;
    /** Friend applications and friendships. */
    private final List<Friend> friends = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Note> notes = new ArrayList<>();
    private final List<GiftRecord> giftRecords = new ArrayList<>();
    /** cp_id -> user id -> cp_return ("1" to the partner, "2" back to own account). */
    public final Map<String, Map<String, String>> commitmentReturns = new HashMap<>();

    private MessageActions(State state, Map<String, Action> actions) {
        this.state = state;
        this.actions = actions;
    }

    /** The message data of a server's State (created with its actions). */
    public static MessageActions of(State state) {
        return BY_STATE.get(state);
    }

    static void install(Map<String, Action> actions, State state) {
        final MessageActions a = new MessageActions(state, actions);
        BY_STATE.put(state, a);
        actions.put("update_yx_user", r -> a.updateYxUser(r));
        actions.put("is_read_notice_num", r -> Reply.ok(String.valueOf(a.unreadNotices(state.requireUser(r)))));
        actions.put("set_read_notice", r -> a.setReadNotice(r));
        actions.put("mine_notice", r -> a.mineNotice(r));
        actions.put("unveil_mask_red", r -> a.unveilMaskRed(r));
        actions.put("greet_notes_list", r -> a.greetNotesList(r));
        actions.put("send_greet_notes", r -> a.sendGreetNotes(r));
        actions.put("friend_list", r -> a.friendList(r));
        actions.put("apply_friend", r -> a.applyFriend(r));
        actions.put("agree_add_friend", r -> a.agreeAddFriend(r));
        actions.put("remove_friend", r -> a.removeFriend(r));
        actions.put("set_read_friend", r -> a.setReadFriend(r));
        actions.put("cp_status_friend", r -> a.cpStatusFriend(r));
        actions.put("search", r -> a.search(r));
        actions.put("member_contact", r -> a.memberContact(r));
        actions.put("invite_add_info", r -> a.inviteAddInfo(r));
        actions.put("get_wechat_tel_qq", r -> a.getWechatTelQq(r));
        actions.put("gift_list", r -> a.giftList(r));
        actions.put("send_gift", r -> a.sendGift(r));
        actions.put("other_gift_receive", r -> a.otherGiftReceive(r));
        putIfAbsent(actions, "self_gift_send_receive", r -> a.selfGiftSendReceive(r));
        actions.put("commitment_return", r -> a.commitmentReturn(r));
    }

    private static void putIfAbsent(Map<String, Action> actions, String name, Action action) {
        if (!actions.containsKey(name)) {
            actions.put(name, action);
        }
    }

    // ------------------------------------------------------------------ for tests

    /** For tests: a system notice to the member (unread). */
    public synchronized void addNotice(String userId, String title, String message) {
        notices.add(new Notice(userId, title, message));
    }

    /** For tests: a greeting note from one member to another. */
    public synchronized void addNote(String fromId, String toId, String msg) {
        notes.add(new Note(fromId, toId, msg));
    }

    /** For tests: a gift given without charging diamonds. */
    public synchronized void addGiftRecord(String fromId, String toId, String giftId) {
        giftRecords.add(new GiftRecord(fromId, toId, gift(giftId)));
    }

    /** For tests: a friend application (pending) from one member to another. */
    public synchronized void addFriendApplication(String fromId, String toId, String msg) {
        friends.add(new Friend(fromId, toId, msg));
    }

    /** The applications to a member, oldest first, as "from id: message". */
    public synchronized List<String> friendApplications(String toId) {
        List<String> list = new ArrayList<>();
        for (Friend f : friends) {
            if (f.to.equals(toId)) {
                list.add(f.from + ": " + f.msg);
            }
        }
        return list;
    }

    /** True when the two members are friends. */
    public synchronized boolean areFriends(String a, String b) {
        Friend f = friendship(a, b);
        return f != null && f.status == 2;
    }

    /** The notices of a member, oldest first, as "title: message". */
    public synchronized List<String> notices(String userId) {
        List<String> list = new ArrayList<>();
        for (Notice n : notices) {
            if (n.userId.equals(userId)) {
                list.add(n.title + ": " + n.message);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ actions

    /** The member id behind an IM account, as a JSON string. */
    private Reply updateYxUser(Request r) throws ActionException {
        state.requireUser(r);
        String yx = r.param("yx_user_id", "");
        for (User u : state.users()) {
            if (yx.equals(u.get("yx_user_id"))) {
                return Reply.ok(u.id);
            }
        }
        throw ActionException.error("用户不存在");
    }

    private synchronized int unreadNotices(User me) {
        int n = 0;
        for (Notice x : notices) {
            if (x.userId.equals(me.id) && !x.read) {
                n++;
            }
        }
        return n;
    }

    private synchronized Reply setReadNotice(Request r) throws ActionException {
        User me = state.requireUser(r);
        for (Notice x : notices) {
            if (x.userId.equals(me.id)) {
                x.read = true;
            }
        }
        return Reply.done("设置成功");
    }

    /** bean.Notification rows, newest first. */
    private synchronized Reply mineNotice(Request r) throws ActionException {
        User me = state.requireUser(r);
        List<JSONObject> rows = new ArrayList<>();
        for (Notice x : notices) {
            if (x.userId.equals(me.id)) {
                JSONObject o = new JSONObject(true);
                o.put("title", x.title);
                o.put("message", x.message);
                o.put("add_time", time(x.time));
                o.put("is_read", x.read ? "1" : "0");
                rows.add(0, o);
            }
        }
        return Reply.ok(page(rows, r));
    }

    /**
     * result.UnveilMaskRedResult: red1, how many unmask records wait to be read ("0" hides the dot). The records are
     * ProfileActions' (mine_info tells jm_num / jm_is_read): the dot counts all of them while any is unread.
     */
    private synchronized Reply unveilMaskRed(Request r) throws ActionException {
        state.requireUser(r);
        JSONObject o = new JSONObject(true);
        JSONObject mine = (JSONObject) actions.get("mine_info").run(r).getData();
        o.put("red1", "1".equals(mine.getString("jm_is_read")) ? mine.getString("jm_num") : "0");
        return Reply.ok(o);
    }

    /** bean.GreetNotesList rows: type 1 notes I received (the sender's profile), 2 notes I sent (the receiver's). */
    private synchronized Reply greetNotesList(Request r) throws ActionException {
        User me = state.requireUser(r);
        boolean received = !"2".equals(r.param("type"));
        List<JSONObject> rows = new ArrayList<>();
        for (Note n : notes) {
            if ((received ? n.to : n.from).equals(me.id)) {
                JSONObject o = brief(state.user(received ? n.from : n.to));
                o.put("msg", n.msg);
                o.put("add_time", time(n.time));
                rows.add(0, o);
            }
        }
        return Reply.ok(page(rows, r));
    }

    private synchronized Reply sendGreetNotes(Request r) throws ActionException {
        User me = state.requireUser(r);
        User to = requireOther(r);
        notes.add(new Note(me.id, to.id, r.param("msg", "你好，" + to.get("nick_name"))));
        return Reply.done("发送成功");
    }

    /**
     * MemberDetails rows: type 1 applications to me (friend_status absent while pending, "2" agreed, "0" refused;
     * msg), 2 my friends.
     */
    private synchronized Reply friendList(Request r) throws ActionException {
        User me = state.requireUser(r);
        boolean applications = "1".equals(r.param("type"));
        List<JSONObject> rows = new ArrayList<>();
        for (Friend f : friends) {
            String other = null;
            if (applications && f.to.equals(me.id)) {
                other = f.from;
            } else if (!applications && f.status == 2 && (f.to.equals(me.id) || f.from.equals(me.id))) {
                other = f.to.equals(me.id) ? f.from : f.to;
            }
            if (other != null) {
                JSONObject o = state.user(other).memberDetails();
                o.put("friend_status", f.friendStatus());
                if (f.status == 1) {
                    o.remove("friend_status");
                }
                o.put("msg", f.msg);
                rows.add(0, o);
            }
        }
        return Reply.ok(page(rows, r));
    }

    private synchronized Reply applyFriend(Request r) throws ActionException {
        User me = state.requireUser(r);
        User to = requireOther(r);
        if (to.id.equals(me.id)) {
            throw ActionException.error("不能添加自己为好友");
        }
        Friend f = friendship(me.id, to.id);
        if (f != null && f.status == 2) {
            throw ActionException.error("你们已经是好友了");
        }
        friends.remove(f);
        friends.add(new Friend(me.id, to.id, r.param("msg", "")));
        notices.add(new Notice(to.id, "好友申请", me.get("nick_name") + "请求添加你为好友"));
        return Reply.done("申请已发送");
    }

    /** type 1 agrees, 2 refuses the application by_user_id sent me. */
    private synchronized Reply agreeAddFriend(Request r) throws ActionException {
        User me = state.requireUser(r);
        String from = r.param("by_user_id", "");
        for (Friend f : friends) {
            if (f.from.equals(from) && f.to.equals(me.id) && f.status == 1) {
                f.status = "2".equals(r.param("type")) ? 3 : 2;
                return Reply.done(f.status == 2 ? "已添加好友" : "已拒绝");
            }
        }
        throw ActionException.error("好友申请不存在");
    }

    private synchronized Reply removeFriend(Request r) throws ActionException {
        User me = state.requireUser(r);
        friends.remove(friendship(me.id, r.param("by_user_id", "")));
        return Reply.done("已删除");
    }

    private synchronized Reply setReadFriend(Request r) throws ActionException {
        User me = state.requireUser(r);
        for (Friend f : friends) {
            if (f.to.equals(me.id)) {
                f.read = true;
            }
        }
        return Reply.done("设置成功");
    }

    /** bean.CPStatusFriend: the member's CP state, the CP partner, pending applications and whether they were seen. */
    private synchronized Reply cpStatusFriend(Request r) throws ActionException {
        User me = state.requireUser(r);
        int pending = 0;
        boolean allRead = true;
        for (Friend f : friends) {
            if (f.to.equals(me.id) && f.status == 1) {
                pending++;
                allRead &= f.read;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("cp_status", me.get("cp_status"));
        String partner = me.id.equals(me.get("cp_o_uid")) ? me.get("cp_t_uid") : me.get("cp_o_uid");
        User cp = state.user(partner);
        o.put("cp_member", cp == null ? null : cp.memberDetails());
        o.put("friend_num", String.valueOf(pending));
        o.put("is_read_friend", allRead ? "1" : "0");
        return Reply.ok(o);
    }

    /**
     * MemberDetails rows whose nick name contains key, or whose id or invite code is key: type 1 every member, 2 my
     * friends, 3 members I invited. Never me or the service account.
     */
    private synchronized Reply search(Request r) throws ActionException {
        User me = state.requireUser(r);
        String key = r.param("key", "").trim();
        if (key.isEmpty()) {
            throw ActionException.error("请输入搜索内容");
        }
        String type = r.param("type", "1");
        List<JSONObject> rows = new ArrayList<>();
        for (User u : state.users()) {
            if (u.id.equals(me.id) || u.id.equals(state.serviceUserId)
                    || !(u.get("nick_name").contains(key) || u.id.equals(key) || key.equalsIgnoreCase(u.get("self_code")))) {
                continue;
            }
            if ("2".equals(type) && !areFriends(me.id, u.id) || "3".equals(type) && !me.id.equals(u.invitedBy)) {
                continue;
            }
            JSONObject o = u.memberDetails();
            Friend f = friendship(me.id, u.id);
            o.remove("friend_status");
            if (f != null && f.status != 1) {
                o.put("friend_status", f.friendStatus());
            }
            rows.add(o);
        }
        return Reply.ok(page(rows, r));
    }

    /** result.MemberContactResult: which contact details the IM account's member filled in ("1"/"0"). */
    private Reply memberContact(Request r) throws ActionException {
        state.requireUser(r);
        String yx = r.param("yx_user_id", "");
        for (User u : state.users()) {
            if (yx.equals(u.get("yx_user_id"))) {
                JSONObject o = new JSONObject(true);
                o.put("is_tel", u.get("tel").isEmpty() ? "0" : "1");
                o.put("is_wechat", u.get("wechat").isEmpty() ? "0" : "1");
                o.put("is_qq", u.get("qq").isEmpty() ? "0" : "1");
                return Reply.ok(o);
            }
        }
        throw ActionException.error("用户不存在");
    }

    /** Asks by_user_id to fill in a contact detail (type 1 phone, 2 WeChat, 3 QQ): a notice to them. */
    private synchronized Reply inviteAddInfo(Request r) throws ActionException {
        User me = state.requireUser(r);
        User to = requireOther(r);
        notices.add(new Notice(to.id, "邀请补充资料", me.get("nick_name") + "邀请你补充" + contactName(r.param("type"))));
        return Reply.done("邀请已发送");
    }

    /**
     * result.GetWechatTelQqResult: price, the caller's diamonds, and the detail once open to the caller ("" otherwise).
     * chaotic_dry decides (type 2 = contact: its price and what was bought).
     */
    private synchronized Reply getWechatTelQq(Request r) throws ActionException {
        state.requireUser(r);
        User to = requireOther(r);
        String type = r.param("type", "1");
        JSONObject o = new JSONObject(true);
        Map<String, List<String>> params = Request.newParams();
        Request.add(params, "user_id", r.param("user_id"));
        Request.add(params, "auth_token", r.param("auth_token"));
        Request.add(params, "type", "2");
        Request.add(params, "contact_type", type);
        Request.add(params, "by_user_id", to.id);
        Reply dry = actions.get("chaotic_dry").run(
                new Request(r.path(), params, new LinkedHashMap<String, List<Request.Part>>(), r.baseUrl()));
        JSONObject data = (JSONObject) dry.getData();
        o.put("diamond_contact", data.getString("diamond_use"));
        o.put("diamond", data.getString("diamond"));
        o.put("contact", data.getString("contact"));
        return Reply.ok(o);
    }

    /** result.GiftListResult: the caller's diamonds and the catalogue. */
    private Reply giftList(Request r) throws ActionException {
        User me = state.requireUser(r);
        JSONObject o = new JSONObject(true);
        o.put("diamond", me.get("diamond"));
        JSONArray list = new JSONArray();
        for (String[] g : GIFTS) {
            JSONObject row = new JSONObject(true);
            row.put("id", g[0]);
            row.put("name", g[1]);
            row.put("img", g[2]);
            row.put("diamond", g[3]);
            list.add(row);
        }
        o.put("list", list);
        return Reply.ok(o);
    }

    /**
     * Charges the gift's price (an expense row of the diamond ledger) and records it; the receiver's gift_num grows and
     * they get a notice.
     */
    private synchronized Reply sendGift(Request r) throws ActionException {
        User me = state.requireUser(r);
        User to = requireOther(r);
        String[] gift = gift(r.param("gift_id"));
        if (gift == null) {
            throw ActionException.error("请选择礼物");
        }
        int diamond = diamonds(me);
        int price = Integer.parseInt(gift[3]);
        if (diamond < price) {
            throw ActionException.error("钻石余额不足，请充值");
        }
        me.set("diamond", String.valueOf(diamond - price));
        ProfileActions.of(state).spent(me, "赠送" + gift[1], price, to);
        giftRecords.add(new GiftRecord(me.id, to.id, gift));
        to.set("gift_num", String.valueOf(Integer.parseInt(to.get("gift_num")) + 1));
        notices.add(new Notice(to.id, "收到礼物", me.get("nick_name") + "送给你" + gift[1]));
        return Reply.done("赠送成功");
    }

    /** result.OtherGiftReceiveResult rows: the gifts by_user_id received, one row per gift with its count. */
    private synchronized Reply otherGiftReceive(Request r) throws ActionException {
        state.requireUser(r);
        User owner = requireOther(r);
        List<JSONObject> rows = new ArrayList<>();
        for (String[] g : GIFTS) {
            int n = 0;
            String lastSender = null;
            for (GiftRecord rec : giftRecords) {
                if (rec.to.equals(owner.id) && rec.gift[0].equals(g[0])) {
                    n++;
                    lastSender = rec.from;
                }
            }
            if (n > 0) {
                JSONObject o = new JSONObject(true);
                o.put("gift_img", g[2]);
                o.put("gift_name", g[1]);
                o.put("gift_num", String.valueOf(n));
                o.put("user_img", state.user(lastSender).get("avatar_url"));
                rows.add(o);
            }
        }
        return Reply.ok(page(rows, r));
    }

    /** result.SelfGiftSendReceiveResult: type 1 gifts I received (the giver in each row), 2 gifts I gave. */
    private synchronized Reply selfGiftSendReceive(Request r) throws ActionException {
        User me = state.requireUser(r);
        boolean received = !"2".equals(r.param("type"));
        List<JSONObject> rows = new ArrayList<>();
        for (GiftRecord rec : giftRecords) {
            if ((received ? rec.to : rec.from).equals(me.id)) {
                JSONObject o = brief(state.user(received ? rec.from : rec.to));
                o.put("gift_name", rec.gift[1]);
                o.put("gift_img", rec.gift[2]);
                o.put("diamond", rec.gift[3]);
                o.put("date_time", time(rec.time));
                rows.add(0, o);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("gift_num", String.valueOf(rows.size()));
        o.put("list", page(rows, r));
        return Reply.ok(o);
    }

    /** Records where the caller's commitment money goes after the CP ended. The app's call expects an array. */
    private synchronized Reply commitmentReturn(Request r) throws ActionException {
        User me = state.requireUser(r);
        String cp = r.param("cp_id", "");
        Map<String, String> byUser = commitmentReturns.get(cp);
        if (byUser == null) {
            byUser = new HashMap<>();
            commitmentReturns.put(cp, byUser);
        }
        byUser.put(me.id, r.param("cp_return", "2"));
        return Reply.done("提交成功");
    }

    // ------------------------------------------------------------------ helpers

    private User requireOther(Request r) throws ActionException {
        User u = state.user(r.param("by_user_id"));
        if (u == null) {
            throw ActionException.error("用户不存在");
        }
        return u;
    }

    private Friend friendship(String a, String b) {
        for (Friend f : friends) {
            if (f.from.equals(a) && f.to.equals(b) || f.from.equals(b) && f.to.equals(a)) {
                return f;
            }
        }
        return null;
    }

    private static String[] gift(String id) {
        for (String[] g : GIFTS) {
            if (g[0].equals(id)) {
                return g;
            }
        }
        return null;
    }

    private static int diamonds(User u) {
        try {
            return Integer.parseInt(u.get("diamond"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String contactName(String type) {
        return "2".equals(type) ? "微信号" : "3".equals(type) ? "QQ号" : "手机号";
    }

    /** The profile fields list rows show of another member. */
    private static JSONObject brief(User u) {
        JSONObject o = new JSONObject(true);
        o.put("user_id", u.id);
        o.put("yx_user_id", u.get("yx_user_id"));
        o.put("nick_name", u.get("nick_name"));
        o.put("avatar_url", u.get("avatar_url"));
        o.put("gender", u.get("gender"));
        return o;
    }

    private static JSONArray page(List<JSONObject> rows, Request r) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.param("page_num", "1")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PAGE; i < rows.size() && i < page * PAGE; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static final class Friend {
        final String from;
        final String to;
        final String msg;
        /** 1 pending, 2 friends, 3 refused. */
        int status = 1;
        boolean read;

        Friend(String from, String to, String msg) {
            this.from = from;
            this.to = to;
            this.msg = msg;
        }

        /** MemberDetails.friend_status as the app reads it: "2" friends, "0" refused (absent while pending). */
        String friendStatus() {
            return status == 3 ? "0" : String.valueOf(status);
        }
    }

    private static final class Notice {
        final String userId;
        final String title;
        final String message;
        final long time = State.now();
        boolean read;

        Notice(String userId, String title, String message) {
            this.userId = userId;
            this.title = title;
            this.message = message;
        }
    }

    private static final class Note {
        final String from;
        final String to;
        final String msg;
        final long time = State.now();

        Note(String from, String to, String msg) {
            this.from = from;
            this.to = to;
            this.msg = msg;
        }
    }

    private static final class GiftRecord {
        final String from;
        final String to;
        final String[] gift;
        final long time = State.now();

        GiftRecord(String from, String to, String[] gift) {
            this.from = from;
            this.to = to;
            this.gift = gift;
        }
    }
}
