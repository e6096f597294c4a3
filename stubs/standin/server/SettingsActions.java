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
import java.util.List;
import java.util.Map;

/**
 * Settings, account and invite actions: third-party bindings (bind_wechat_qq, bind_weibo, unbind_wechat_qq), account
 * cancellation (signout_msg, signout), the bound phone (bind_phone, update_bind_phone), the black list (mine_blacklist;
 * add_blacklist and remove_blacklist are kept track of here too), help and feedback (help, feedback), and invites
 * (send_invite_msg, mine_invite). Actions that other parts of the app also send (feedback, mine_invite) are installed
 * only when no other file did; add_blacklist / remove_blacklist wrap the ones installed before, so both records agree.
 */
final class SettingsActions {

    private static final int PAGE = 20;

    /** The help entries (bean.Help {title, msg}) the help action lists, in order. */
    private static final String[][] HELP = {
            {"如何组成CP？", "报名参加每周的匹配，匹配成功并双方同意后即组成CP；也可以邀请好友或关注的人和你组成CP。"},
            {"什么是打卡？", "组成CP后每天完成当天的任务并打卡，连续打卡7天即完成7天情侣之旅。"},
            {"如何绑定或更换手机号？", "在 设置 - 帐号管理 中点击手机号，按提示验证当前手机号后填写新的手机号。"},
            {"如何把人移出黑名单？", "在 设置 - 黑名单 中点击对方后面的移除即可。"},
            {"邀请码有什么用？", "填写好友的邀请码，即可获取3天超级会员特权。"},
    };

    private final State state;
    /** Blocked member ids per member, oldest first. */
    private final Map<String, List<String>> blacklists = new HashMap<>();
    /** Feedback and reports received, each with the fields feedback sends plus user_id and time. */
    private final List<JSONObject> feedback = new ArrayList<>();

    private SettingsActions(State state) {
        this.state = state;
    }

    static void install(Map<String, Action> actions, State state) {
        final SettingsActions a = new SettingsActions(state);
        actions.put("bind_wechat_qq", r -> a.bind(r, AccountActions.openIdField(r.param("type")), r.param("opend_id")));
        actions.put("bind_weibo", r -> a.bindWeibo(r));
        actions.put("unbind_wechat_qq", r -> a.unbind(r));
        actions.put("signout_msg", r -> a.signoutMsg(r));
        actions.put("signout", r -> a.signout(r));
        actions.put("bind_phone", r -> a.bindPhone(r));
        actions.put("update_bind_phone", r -> a.updateBindPhone(r));
        actions.put("mine_blacklist", r -> a.mineBlacklist(r));
        final Action add = actions.get("add_blacklist");
        actions.put("add_blacklist", r -> a.block(r, add, true));
        final Action remove = actions.get("remove_blacklist");
        actions.put("remove_blacklist", r -> a.block(r, remove, false));
        actions.put("help", r -> a.help(r));
        putIfAbsent(actions, "feedback", r -> a.feedback(r));
        actions.put("send_invite_msg", r -> a.sendInviteMsg(r));
        putIfAbsent(actions, "mine_invite", r -> a.mineInvite(r));
    }

    private static void putIfAbsent(Map<String, Action> actions, String name, Action action) {
        if (!actions.containsKey(name)) {
            actions.put(name, action);
        }
    }

    // ------------------------------------------------------------------ third-party bindings

    /** Binds the open id under the MemberDetails field; one open id belongs to one member. */
    private Reply bind(Request r, String field, String openId) throws ActionException {
        User user = state.requireUser(r);
        if (field == null) {
            throw ActionException.error("不支持的绑定方式");
        }
        if (openId == null || openId.trim().isEmpty()) {
            throw ActionException.error("授权失败，请重试");
        }
        User owner = state.userByOpenId(field, openId.trim());
        if (owner != null && owner != user) {
            throw ActionException.error("该帐号已绑定其他用户");
        }
        user.set(field, openId.trim());
        return Reply.done("绑定成功");
    }

    private Reply bindWeibo(Request r) throws ActionException {
        Reply reply = bind(r, "weibo_id", r.param("weibo_id"));
        state.requireUser(r).set("weibo_name", r.param("weibo_name", ""));
        return reply;
    }

    /** unbind_wechat_qq type: "1" WeChat, "2" QQ, "3" Weibo, "4" Huawei (AccountManagementActivity). */
    private Reply unbind(Request r) throws ActionException {
        User user = state.requireUser(r);
        String type = r.param("type", "");
        String field = "1".equals(type) ? "wechat_id" : "2".equals(type) ? "qq_id"
                : "3".equals(type) ? "weibo_id" : "4".equals(type) ? "huawei_id" : null;
        if (field == null) {
            throw ActionException.error("不支持的解绑方式");
        }
        if (user.get(field).isEmpty()) {
            throw ActionException.error("尚未绑定");
        }
        user.set(field, "");
        if ("3".equals(type)) {
            user.set("weibo_name", "");
        }
        return Reply.done("解除绑定成功");
    }

    // ------------------------------------------------------------------ account cancellation

    /** result.IndexSignoutMsgResult {title, notice}: what cancelling the account does, shown before confirming. */
    private Reply signoutMsg(Request r) throws ActionException {
        state.requireUser(r);
        JSONObject data = new JSONObject(true);
        data.put("title", "注销帐号");
        data.put("notice", "注销后，帐号的资料、绑定的手机号和第三方帐号都将被清除且无法恢复，手机号可重新注册。确定要注销吗？");
        return Reply.ok(data);
    }

    /**
     * Cancels the caller's account: its phone, password, third-party bindings and session go, so the phone can be
     * registered again. Answers success with the message the app's AccountManagementActivity.IndexSignoutReturn shows.
     */
    private Reply signout(Request r) throws ActionException {
        User user = state.requireUser(r);
        state.setPhone(user, "");
        for (String field : new String[]{"wechat_id", "qq_id", "huawei_id", "weibo_id", "weibo_name"}) {
            user.set(field, "");
        }
        user.password = null;
        user.token = null;
        return Reply.done("帐号已注销，请重新登录");
    }

    // ------------------------------------------------------------------ bound phone

    /** After a third-party login: binds the phone and its password (MD5 as sent) to the caller, with the phone's code. */
    private Reply bindPhone(Request r) throws ActionException {
        User user = state.requireUser(r);
        String phone = r.param("phone", "").trim();
        String password = r.param("password", "");
        if (phone.isEmpty() || password.isEmpty()) {
            throw ActionException.error("请输入手机号和密码");
        }
        if (!user.phone().isEmpty()) {
            throw ActionException.error("您已绑定手机号");
        }
        if (state.userByPhone(phone) != null) {
            throw ActionException.error("该手机号已注册，请绑定未注册的手机号码");
        }
        if (!state.checkPhoneCode(phone, r.param("phone_code"))) {
            throw ActionException.error("验证码输入有误");
        }
        state.setPhone(user, phone);
        user.password = password;
        state.usePhoneCode(phone);
        return Reply.done("手机号码绑定成功");
    }

    /** Moves the caller's account from the old phone to the new one; both phones' codes must be right. */
    private Reply updateBindPhone(Request r) throws ActionException {
        User user = state.requireUser(r);
        String oldPhone = r.param("old_phone", "").trim();
        String newPhone = r.param("new_phone", "").trim();
        if (oldPhone.isEmpty() || !oldPhone.equals(user.phone())) {
            throw ActionException.error("原手机号码不正确");
        }
        if (!state.checkPhoneCode(oldPhone, r.param("old_phone_code"))) {
            throw ActionException.error("原手机号验证码有误");
        }
        if (newPhone.isEmpty() || state.userByPhone(newPhone) != null) {
            throw ActionException.error("该手机号已注册，请绑定未注册的手机号码");
        }
        if (!state.checkPhoneCode(newPhone, r.param("new_phone_code"))) {
            throw ActionException.error("验证码输入有误");
        }
        state.setPhone(user, newPhone);
        state.usePhoneCode(oldPhone);
        state.usePhoneCode(newPhone);
        return Reply.done("手机号码更换成功");
    }

    // ------------------------------------------------------------------ black list

    /**
     * add_blacklist / remove_blacklist: runs the action another file installed (if any) and, when it succeeds, keeps
     * the caller's list here too; without one, checks the member itself.
     */
    private Reply block(Request r, Action before, boolean add) throws ActionException {
        User user = state.requireUser(r);
        String other = r.param("by_user_id", "");
        Reply reply;
        if (before != null) {
            reply = before.run(r);
        } else if (state.user(other) == null || other.equals(user.id)) {
            throw ActionException.error("用户不存在");
        } else {
            reply = Reply.done(add ? "成功加入黑名单" : "成功移出黑名单");
        }
        if (Reply.OK.equals(reply.getCode())) {
            List<String> list = blacklist(user.id);
            list.remove(other);
            if (add) {
                list.add(other);
            }
        }
        return reply;
    }

    private List<String> blacklist(String userId) {
        List<String> list = blacklists.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            blacklists.put(userId, list);
        }
        return list;
    }

    /** MemberDetails of the members I blocked, last blocked first, with by_user_id (what remove_blacklist takes). */
    private Reply mineBlacklist(Request r) throws ActionException {
        User user = state.requireUser(r);
        List<String> ids = new ArrayList<>(blacklist(user.id));
        Collections.reverse(ids);
        List<JSONObject> rows = new ArrayList<>();
        for (String id : ids) {
            JSONObject row = state.user(id).memberDetails();
            row.put("by_user_id", id);
            rows.add(row);
        }
        return Reply.ok(page(rows, r));
    }

    // ------------------------------------------------------------------ help and feedback

    private Reply help(Request r) throws ActionException {
        state.requireUser(r);
        JSONArray list = new JSONArray();
        for (String[] entry : HELP) {
            JSONObject item = new JSONObject(true);
            item.put("title", entry[0]);
            item.put("msg", entry[1]);
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** Stores a report or a feedback (text or pictures required). */
    private Reply feedback(Request r) throws ActionException {
        User user = state.requireUser(r);
        if (r.param("msg", "").trim().isEmpty() && r.param("img", "").trim().isEmpty()) {
            throw ActionException.error("请输入反馈内容");
        }
        JSONObject item = new JSONObject(true);
        item.put("user_id", user.id);
        for (String key : new String[]{"by_user_id", "d_id", "pcw_id", "type", "msg", "img"}) {
            item.put(key, r.param(key, ""));
        }
        item.put("add_time", State.time(State.now()));
        feedback.add(item);
        return Reply.done("提交成功");
    }

    // ------------------------------------------------------------------ invites

    /**
     * Invite SMS to the phones ("a;b;c"). Sending an SMS is a device's job: each is written to System.out; the answer
     * says how many were sent.
     */
    private Reply sendInviteMsg(Request r) throws ActionException {
        User user = state.requireUser(r);
        List<String> phones = new ArrayList<>();
        for (String phone : r.param("phone", "").split(";")) {
            String digits = phone.replaceAll("[^0-9]", "");
            if (!digits.isEmpty()) {
                phones.add(digits);
            }
        }
        if (phones.isEmpty()) {
            throw ActionException.error("请选择要邀请的联系人");
        }
        for (String phone : phones) {
            System.out.println("invite SMS to " + phone + ": code " + user.get("self_code"));
        }
        return Reply.done("已向" + phones.size() + "位好友发送邀请短信");
    }

    /** MemberDetails of the members who filled in my invite code, newest first. */
    private Reply mineInvite(Request r) throws ActionException {
        User user = state.requireUser(r);
        List<JSONObject> rows = new ArrayList<>();
        for (User u : state.users()) {
            if (user.id.equals(u.invitedBy)) {
                rows.add(0, u.memberDetails());
            }
        }
        return Reply.ok(page(rows, r));
    }

    private static JSONArray page(List<JSONObject> rows, Request r) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.param("page_num", "1").trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PAGE; i < rows.size() && i < page * PAGE; i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
