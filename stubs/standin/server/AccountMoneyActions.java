/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static standin.server.State.time;

/**
 * Invitations, diamond tasks, ID-card and education verification, the cash account and payment orders (api.md 2.2,
 * 2.7): mine_invite, fill_invite_code (the filler gets VIP), diamond_task, get_idcard, add_idcard, get_edu, add_edu,
 * get_user_money, get_withdraw, bind_withdraw, withdraw, member_money_log, alipay_recharge, huawei_recharge.
 *
 * Verifications wait for the service's staff (status "0"); {@link #review} is that review, for tests. Cash is the
 * member's amount_balance / amount_frozen (pay_commit spends the balance); a withdrawal moves money from the balance to
 * the frozen amount and writes a statement entry. Payment orders are created unpaid: only the payment provider's
 * notice would mark them paid, and no provider can reach this server.
 */
public final class AccountMoneyActions {

    /** Diamonds a passed verification earns. */
    static final int VERIFY_DIAMONDS = 20;
    /** Rows per page of the paged lists (page_num from 1; an empty page ends paging). */
    private static final int PAGE = 20;

    /** One member's verification record (GetIDCardResult / GetEduResult fields); status "0" pending, "1", "2". */
    public static final class Verification {
        public final Map<String, String> fields = new LinkedHashMap<>();

        public String status() {
            return fields.get("status");
        }
    }

    /** A payment order; paid stays false (no provider notice can arrive). */
    public static final class Order {
        public final String id;
        public final String userId;
        /** recharge_type: "1" commitment money, "3" VIP, "4" letter service, "5" diamonds. */
        public final String type;
        public final String money;
        public final String channel;
        public boolean paid;

        Order(String id, String userId, String type, String money, String channel) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.money = money;
            this.channel = channel;
        }
    }

    /** The money data of one server. */
    public static final class Data {
        public final Map<String, Verification> idcards = new HashMap<>();
        public final Map<String, Verification> edus = new HashMap<>();
        /** Bound withdrawal accounts (GetWithdraw fields) by member id. */
        public final Map<String, Map<String, String>> accounts = new HashMap<>();
        /** Statement entries (MemberMoneyLog fields), oldest first, by member id. */
        public final Map<String, List<JSONObject>> logs = new HashMap<>();
        /** Days (yyyy-MM-dd) of the members' daily check-in, by member id (see {@link #checkedIn}). */
        public final Map<String, String> checkIns = new HashMap<>();
        public final List<Order> orders = new ArrayList<>();
    }

    private static final Map<State, Data> DATA = new WeakHashMap<>();

    /** The money data of the server with this state. */
    public static Data data(State state) {
        synchronized (DATA) {
            Data data = DATA.get(state);
            if (data == null) {
                data = new Data();
                DATA.put(state, data);
            }
            return data;
        }
    }

    /**
     * For tests (the service's staff): decides the member's pending verification, kind "idcard" or "edu". A pass
     * credits {@link #VERIFY_DIAMONDS} diamonds.
     */
    public static void review(State state, User user, String kind, boolean passed) {
        synchronized (state) {
            Data data = data(state);
            Verification v = ("edu".equals(kind) ? data.edus : data.idcards).get(user.id);
            if (v == null || !"0".equals(v.status())) {
                throw new IllegalStateException("no pending " + kind + " verification for " + user.id);
            }
            v.fields.put("status", passed ? "1" : "2");
            v.fields.put("status_time", time(State.now()));
            if (passed) {
                ProfileActions.of(state).credit(user, "edu".equals(kind) ? "学历认证" : "实名认证", VERIFY_DIAMONDS);
            }
        }
    }

    private final State state;
    private final Data data;

    private AccountMoneyActions(State state) {
        this.state = state;
        this.data = data(state);
    }

    /**
     * Installs the actions; goes after the other parts of the stand-in, whose fill_invite_code and diamond_check_in it
     * wraps and whose mine_invite (where they answer it) it leaves in place.
     */
    static void install(Map<String, Action> actions, final State state) {
        final AccountMoneyActions a = new AccountMoneyActions(state);
        if (!actions.containsKey("mine_invite")) {
            put(actions, state, "mine_invite", new Body() {
                public Object run(Request r, User me) {
                    return a.mineInvite(r, me);
                }
            });
        }
        final Action fill = actions.get("fill_invite_code");
        if (fill != null) {
            // "填写邀请码，即可获取3天超级会员特权": an accepted code makes the filler a VIP.
            actions.put("fill_invite_code", new Action() {
                public Reply run(Request r) throws ActionException {
                    Reply reply = fill.run(r);
                    if (Reply.OK.equals(reply.getCode())) {
                        state.requireUser(r).set("is_vip", "1");
                    }
                    return reply;
                }
            });
        }
        put(actions, state, "diamond_task", new Body() {
            public Object run(Request r, User me) {
                return a.diamondTask(me);
            }
        });
        watchCheckIn(actions, state);
        put(actions, state, "get_idcard", new Body() {
            public Object run(Request r, User me) {
                return a.get(a.data.idcards, me, "diamond_rzsf");
            }
        });
        put(actions, state, "add_idcard", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.addIdCard(r, me);
            }
        });
        put(actions, state, "get_edu", new Body() {
            public Object run(Request r, User me) {
                return a.get(a.data.edus, me, "diamond_edu");
            }
        });
        put(actions, state, "add_edu", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.addEdu(r, me);
            }
        });
        put(actions, state, "get_user_money", new Body() {
            public Object run(Request r, User me) {
                JSONObject money = new JSONObject(true);
                money.put("amount_balance", money(balance(me)));
                money.put("amount_frozen", money(frozen(me)));
                money.put("all_money", money(balance(me).add(frozen(me))));
                return money;
            }
        });
        put(actions, state, "get_withdraw", new Body() {
            public Object run(Request r, User me) {
                Map<String, String> account = a.data.accounts.get(me.id);
                // Nothing bound: no object, the app then uses an empty GetWithdraw.
                return account == null ? new JSONArray() : new JSONObject(new LinkedHashMap<String, Object>(account));
            }
        });
        put(actions, state, "bind_withdraw", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.bindWithdraw(r, me);
            }
        });
        put(actions, state, "withdraw", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.withdraw(r, me);
            }
        });
        put(actions, state, "member_money_log", new Body() {
            public Object run(Request r, User me) {
                List<JSONObject> mine = a.data.logs.get(me.id);
                List<JSONObject> newestFirst = new ArrayList<>();
                if (mine != null) {
                    for (JSONObject entry : mine) {
                        newestFirst.add(0, entry);
                    }
                }
                return page(newestFirst, r);
            }
        });
        put(actions, state, "alipay_recharge", new Body() {
            public Object run(Request r, User me) throws ActionException {
                Order order = a.order(r, me, "alipay");
                JSONObject info = new JSONObject(true);
                info.put("info", "out_trade_no=" + order.id + "&total_amount=" + order.money + "&subject=" + subject(order.type)
                        + "&notify_url=" + r.baseUrl() + "/api/alipay_notify");
                return info;
            }
        });
        put(actions, state, "huawei_recharge", new Body() {
            public Object run(Request r, User me) throws ActionException {
                Order order = a.order(r, me, "huawei");
                JSONObject pay = new JSONObject(true);
                pay.put("amount", order.money);
                pay.put("applicationID", "standin");
                pay.put("country", "CN");
                pay.put("currency", "CNY");
                pay.put("merchantId", "standin");
                pay.put("merchantName", "Local server stand-in");
                pay.put("productDesc", subject(order.type));
                pay.put("productName", subject(order.type));
                pay.put("requestId", order.id);
                JSONObject info = new JSONObject(true);
                info.put("info", JSON.toJSONString(pay));
                return info;
            }
        });
    }

    /**
     * Wraps the installed diamond_check_in (when another part of the stand-in answers it) so the day of a rewarded
     * check-in is known to diamond_task.
     */
    private static void watchCheckIn(Map<String, Action> actions, final State state) {
        final Action checkIn = actions.get("diamond_check_in");
        if (checkIn == null) {
            return;
        }
        actions.put("diamond_check_in", new Action() {
            public Reply run(Request r) throws ActionException {
                Reply reply = checkIn.run(r);
                if (Reply.OK.equals(reply.getCode())) {
                    data(state).checkIns.put(state.requireUser(r).id, today());
                }
                return reply;
            }
        });
    }

    /** True when the member checked in today. */
    private static boolean checkedIn(State state, User user) {
        return today().equals(data(state).checkIns.get(user.id));
    }

    /** The invited members (MemberDetails), newest first. */
    private JSONArray mineInvite(Request r, User me) {
        List<JSONObject> invited = new ArrayList<>();
        for (User user : state.users()) {
            if (me.id.equals(user.invitedBy)) {
                invited.add(0, user.memberDetails());
            }
        }
        return page(invited, r);
    }

    /**
     * DiamondTaskResult: the daily check-in (income_type 13) and the two verifications (7 ID card, 10 education)
     * with status "-1" not started, else the record's status.
     */
    private JSONObject diamondTask(User me) {
        JSONArray daily = new JSONArray();
        daily.add(task("每日签到", "13", checkedIn(state, me) ? "1" : "-1", "每天签到可获得钻石", 10, "今日已签到"));
        JSONArray auth = new JSONArray();
        auth.add(task("实名认证", "7", statusOf(data.idcards.get(me.id)), "完成身份证认证", VERIFY_DIAMONDS, "已认证"));
        auth.add(task("学历认证", "10", statusOf(data.edus.get(me.id)), "完成学历认证", VERIFY_DIAMONDS, "已认证"));
        JSONObject result = new JSONObject(true);
        result.put("daily", daily);
        result.put("auth", auth);
        return result;
    }

    private static JSONObject task(String name, String incomeType, String status, String desc, int diamond, String title) {
        JSONObject task = new JSONObject(true);
        task.put("name", name);
        task.put("title", title);
        task.put("desc", desc);
        task.put("msg", "已获得" + diamond + "钻石");
        task.put("diamond", String.valueOf(diamond));
        task.put("income_type", incomeType);
        task.put("status", status);
        return task;
    }

    static String statusOf(Verification v) {
        return v == null ? "-1" : v.status();
    }

    /** The verification record, or only the reward text while there is none. */
    private JSONObject get(Map<String, Verification> records, User me, String rewardKey) {
        JSONObject result = new JSONObject(true);
        Verification v = records.get(me.id);
        if (v != null) {
            result.putAll(v.fields);
        }
        result.put(rewardKey, "认证通过可获得" + VERIFY_DIAMONDS + "钻石");
        return result;
    }

    /** A new submission replaces a rejected one; pending and passed records can't be resubmitted. */
    private Verification submit(Map<String, Verification> records, User me) throws ActionException {
        Verification old = records.get(me.id);
        if (old != null && "0".equals(old.status())) {
            throw ActionException.error("认证审核中，请耐心等待");
        }
        if (old != null && "1".equals(old.status())) {
            throw ActionException.error("您已通过认证");
        }
        Verification v = new Verification();
        v.fields.put("status", "0");
        v.fields.put("status_time", time(State.now()));
        return v;
    }

    private Reply addIdCard(Request r, User me) throws ActionException {
        Verification v = submit(data.idcards, me);
        String name = text(r, "real_name", "请输入真实姓名");
        String number = text(r, "idcard_num", "请输入身份证号码");
        if (!number.matches("\\d{17}[0-9Xx]")) {
            throw ActionException.error("身份证号码输入有误");
        }
        String img1 = r.param("img1", "");
        String img2 = r.param("img2", "");
        if (img1.isEmpty() || img2.isEmpty()) {
            throw ActionException.error("请上传身份证正反面照片");
        }
        uploaded(img1);
        uploaded(img2);
        v.fields.put("real_name", name);
        v.fields.put("idcard_num", number.toUpperCase(Locale.ROOT));
        v.fields.put("idcard_type", "居民身份证");
        v.fields.put("img1", img1);
        v.fields.put("img2", img2);
        data.idcards.put(me.id, v);
        return Reply.done("提交成功，请等待审核");
    }

    private Reply addEdu(Request r, User me) throws ActionException {
        Verification v = submit(data.edus, me);
        String school = text(r, "school", "请输入学校名称");
        String schoolTime = text(r, "school_time", "请选择毕业时间");
        String edu = text(r, "edu", "请选择学历");
        int images = 0;
        for (String key : new String[]{"img1", "img2", "img3"}) {
            String img = r.param(key, "");
            if (!img.isEmpty()) {
                uploaded(img);
                v.fields.put(key, img);
                images++;
            }
        }
        if (images == 0) {
            throw ActionException.error("请上传学历证明照片");
        }
        v.fields.put("school", school);
        v.fields.put("school_time", schoolTime);
        v.fields.put("edu", edu);
        v.fields.put("auth_type", "学历证书");
        data.edus.put(me.id, v);
        return Reply.done("提交成功，请等待审核");
    }

    /** Binds (or rebinds) the Alipay account after the phone code the code screen verified. */
    private Reply bindWithdraw(Request r, User me) throws ActionException {
        String name = text(r, "real_name", "请输入真实姓名");
        String idCard = text(r, "id_card", "请输入身份证号码");
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            throw ActionException.error("身份证号码输入有误");
        }
        String alipay = text(r, "alipay_account", "请输入支付宝帐号");
        if (alipay.length() < 11) {
            throw ActionException.error("请输入正确的支付宝帐号");
        }
        String phone = text(r, "phone", "请输入手机号");
        if (!phone.matches("1[3-8]\\d{9}")) {
            throw ActionException.error("手机号码输入有误");
        }
        if (!state.checkPhoneCode(phone, r.param("code"))) {
            throw ActionException.error("验证码输入有误");
        }
        state.usePhoneCode(phone);
        Map<String, String> account = new LinkedHashMap<>();
        account.put("alipay_account", alipay);
        account.put("real_name", name);
        account.put("id_card", idCard);
        account.put("phone", phone);
        data.accounts.put(me.id, account);
        return Reply.done("绑定成功");
    }

    /** Moves the amount (yuan, at most two decimals, not above the balance) from the balance to the frozen amount. */
    private Reply withdraw(Request r, User me) throws ActionException {
        Map<String, String> account = data.accounts.get(me.id);
        if (account == null) {
            throw ActionException.error("请先绑定支付宝帐号");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.param("money", "").trim());
        } catch (NumberFormatException e) {
            throw ActionException.error("请输入正确的提现金额");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
            throw ActionException.error("请输入正确的提现金额");
        }
        if (amount.compareTo(balance(me)) > 0) {
            throw ActionException.error("提现金额不能大于可提现金额");
        }
        me.set("amount_balance", money(balance(me).subtract(amount)));
        me.set("amount_frozen", money(frozen(me).add(amount)));
        me.set("all_money", money(balance(me).add(frozen(me))));
        List<JSONObject> mine = data.logs.get(me.id);
        if (mine == null) {
            mine = new ArrayList<>();
            data.logs.put(me.id, mine);
        }
        JSONObject entry = new JSONObject(true);
        entry.put("title", "提现申请 -" + money(amount) + "元");
        entry.put("msg", "您申请提现" + money(amount) + "元到支付宝帐号" + account.get("alipay_account") + "，审核通过后1-3个工作日到账。");
        entry.put("add_time", time(State.now()));
        mine.add(entry);
        return Reply.done("提现申请已提交");
    }

    /** A new unpaid order of the recharge_type with the amount sent ("12.00", "12元" or "￥12"). */
    private Order order(Request r, User me, String channel) throws ActionException {
        String type = r.param("recharge_type", "");
        if ("1".equals(type)) {
            text(r, "cp_id", "CP关系不存在");
        } else if ("3".equals(type) || "4".equals(type)) {
            text(r, "money_id", "请选择服务");
        } else if ("5".equals(type)) {
            text(r, "diamond_id", "请选择充值金额");
        } else {
            throw ActionException.error("参数错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.param("money", "").replace("元", "").replace("￥", "").trim());
        } catch (NumberFormatException e) {
            throw ActionException.error("金额有误");
        }
        if (amount.signum() <= 0) {
            throw ActionException.error("金额有误");
        }
        Order order = new Order(String.valueOf(data.orders.size() + 1), me.id, type, money(amount), channel);
        data.orders.add(order);
        return order;
    }

    private static String subject(String type) {
        return "1".equals(type) ? "恋爱承诺金" : "3".equals(type) ? "星级服务" : "4".equals(type) ? "写信服务" : "钻石充值";
    }

    private void uploaded(String path) throws ActionException {
        if (state.file(path) == null) {
            throw ActionException.error("图片不存在，请重新上传");
        }
    }

    // ------------------------------------------------------------------ helpers

    /** An action that needs the caller's session; a plain (non-Reply) result is sent as data. */
    private interface Body {
        Object run(Request r, User me) throws ActionException;
    }

    private static void put(Map<String, Action> actions, final State state, String name, final Body body) {
        actions.put(name, new Action() {
            public Reply run(Request r) throws ActionException {
                Object result = body.run(r, state.requireUser(r));
                return result instanceof Reply ? (Reply) result : Reply.ok(result);
            }
        });
    }

    private static JSONArray page(List<JSONObject> rows, Request r) {
        int page = Math.max(1, parseInt(r.param("page_num")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE; i < rows.size() && i < page * PAGE; i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    private static String text(Request r, String key, String message) throws ActionException {
        String value = r.param(key);
        if (value == null || value.trim().isEmpty()) {
            throw ActionException.error(message);
        }
        return value.trim();
    }

    private static BigDecimal balance(User me) {
        return amount(me.get("amount_balance"));
    }

    private static BigDecimal frozen(User me) {
        return amount(me.get("amount_frozen"));
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(State.now() * 1000L));
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
