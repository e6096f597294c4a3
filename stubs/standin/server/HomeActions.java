/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static standin.server.State.time;

/**
 * Home, CP matching, CP space and commitment-money actions (api.md 2.4 and the commitment part of 2.7):
 * homeindex, homeindex_cp_status, flash_with_recommended, today_recommend, use_privilege, get_banner, is_activity,
 * diamond_check_in, get_ph, set_ph, matching, sign_up, del_sign_up, matching_rate, sign_in, allow_chatting,
 * set_is_couple, new_cp_detail, cp_detail, remind_punch, task_list, cp_task_info, user_task_info, is_keep_on_cp,
 * remove_cp, update_cp_name, pcw_calendar, pcw_detail_days, commitment_amount_list, commitment_withdraw_rule,
 * get_commitment_cp, pay_commit.
 *
 * The model: members sign up for a matching round with their preferences (set_ph keeps cp_type, tendency_area and
 * tendency_age on the member). When a member signs up and another signed-up member suits both sides' preferences,
 * the two are paired: a pending {@link Cp} that each side accepts or refuses (sign_in type "1"/"2") within 24 hours.
 * When both accepted, the CP is formed. A sign-in to a member who has no pending pair with the caller (declaration,
 * invite code) opens a pending pair with the caller's side accepted. Each pairing event is pushed to the members'
 * IM accounts as the custom notifications MainActivity reads ({@link Notifier}).
 */
public final class HomeActions {

    /** Custom-notification ids the app reacts to (MainActivity). */
    static final int NOTE_RESULT = 100;
    static final int NOTE_REFUSED = 102;
    static final int NOTE_CP_FORMED = 2;

    /** A push to a member's IM account (yx_user_id), sent by the server through the IM service. */
    public interface Notifier {
        void send(String toYxUserId, String fromYxUserId, String content);
    }

    /** A pair of members: pending while either side has not accepted, then a formed CP until it ends. */
    public static final class Cp {
        public final String id;
        public final String o;
        public final String t;
        public String oFlag = "0";
        public String tFlag = "0";
        /** Unix seconds: paired, accept deadline (paired + 24 h), formed (0 while pending), ended (0 while not). */
        public long created;
        public long guoqi;
        public long formed;
        public long ended;
        public String name = "我们的CP";
        /** "0" not chosen, "1" one side chose to end after day 7, "2" continue. */
        public String keepOn = "0";
        /** Members who clocked in, by CP day (1 = the day the CP formed). */
        public final Map<Integer, Set<String>> punches = new HashMap<>();
        /** Clock-in posts (app bean Dynamic) by CP day. */
        public final Map<Integer, List<JSONObject>> posts = new HashMap<>();
        /** Commitment money paid, by member id. */
        public final Map<String, Double> commitment = new HashMap<>();
        public int reminds;

        Cp(String id, String o, String t) {
            this.id = id;
            this.o = o;
            this.t = t;
        }

        public boolean active() {
            return formed > 0 && ended == 0;
        }

        public boolean pending() {
            return formed == 0 && ended == 0;
        }

        public String other(String userId) {
            return o.equals(userId) ? t : o;
        }

        public boolean has(String userId) {
            return o.equals(userId) || t.equals(userId);
        }
    }

    /** The home data of one server. */
    public static final class Home {
        /** Members signed up for the current round, in sign-up order. */
        public final List<String> signedUp = new ArrayList<>();
        public final Map<String, Cp> cps = new LinkedHashMap<>();
        /** Day of the last daily check-in (yyyy-MM-dd) by member id. */
        public final Map<String, String> checkIns = new HashMap<>();
        /** Privileges used today ("yyyy-MM-dd:count") by member id. */
        public final Map<String, String> privileges = new HashMap<>();
        /** Where pushes go; null only logs them. */
        public volatile Notifier notifier;
        private long nextCpId = 1;

        /** The member's pending or formed CP, or null. */
        public synchronized Cp cpOf(String userId) {
            for (Cp cp : cps.values()) {
                if (cp.has(userId) && (cp.pending() || cp.active())) {
                    return cp;
                }
            }
            return null;
        }

        /**
         * Records a member's clock-in for today in their CP (post: the app's Dynamic row shown in the calendar's
         * day list, may be null). For the clock-in action; returns the CP or null when the member has none.
         */
        public synchronized Cp punch(String userId, JSONObject post) {
            Cp cp = cpOf(userId);
            if (cp == null || !cp.active()) {
                return null;
            }
            int day = dayOf(cp, State.now());
            Set<String> who = cp.punches.get(day);
            if (who == null) {
                who = new HashSet<>();
                cp.punches.put(day, who);
            }
            who.add(userId);
            if (post != null) {
                List<JSONObject> list = cp.posts.get(day);
                if (list == null) {
                    list = new ArrayList<>();
                    cp.posts.put(day, list);
                }
                list.add(post);
            }
            return cp;
        }

        /** A deleted clock-in post leaves the day lists of the CPs (pcw_detail_days). */
        public synchronized void removePost(String postId) {
            for (Cp cp : cps.values()) {
                for (List<JSONObject> day : cp.posts.values()) {
                    for (int i = day.size() - 1; i >= 0; i--) {
                        if (postId.equals(day.get(i).getString("id"))) {
                            day.remove(i);
                        }
                    }
                }
            }
        }

        /** For tests: o and t form a CP that began daysAgo days ago (as if both had accepted a pairing). */
        public synchronized Cp formCp(User o, User t, int daysAgo) {
            Cp cp = newCp(o.id, t.id);
            cp.oFlag = "1";
            cp.tFlag = "1";
            cp.formed = State.now() - daysAgo * 86400L;
            formed(cp, o, t);
            return cp;
        }

        static void formed(Cp cp, User o, User t) {
            for (User u : new User[]{o, t}) {
                u.set("cp_status", "1");
                u.set("cp_o_uid", cp.o);
                u.set("cp_t_uid", cp.t);
            }
        }

        synchronized Cp newCp(String o, String t) {
            Cp cp = new Cp(String.valueOf(nextCpId++), o, t);
            cp.created = State.now();
            cp.guoqi = cp.created + 24 * 3600;
            cps.put(cp.id, cp);
            return cp;
        }
    }

    private static final Map<State, Home> HOMES = new WeakHashMap<>();

    /** The home data of the server with this state. */
    public static Home home(State state) {
        synchronized (HOMES) {
            Home home = HOMES.get(state);
            if (home == null) {
                home = new Home();
                HOMES.put(state, home);
            }
            return home;
        }
    }

    private static final String[][] AMOUNTS = {
            {"1", "52.00", "我爱你"}, {"2", "99.00", "长长久久"}, {"3", "199.00", "一生一世"}, {"0", "", "自定义金额"}
    };
    private static final String[] TASKS = {
            "互相介绍自己", "分享今天的心情", "一起听一首歌", "晒一张今天的照片", "说说理想的约会", "互相夸夸对方", "写给Ta的一句话"
    };

    private final State state;
    private final Home home;

    private HomeActions(State state) {
        this.state = state;
        this.home = home(state);
    }

    private interface Body {
        Object run(Request r, User me) throws ActionException;
    }

    static void install(Map<String, Action> actions, State state) {
        final HomeActions a = new HomeActions(state);
        put(actions, state, "homeindex", new Body() {
            public Object run(Request r, User me) {
                return a.homeIndex(r, me);
            }
        });
        put(actions, state, "homeindex_cp_status", new Body() {
            public Object run(Request r, User me) {
                return a.cpStatus(me);
            }
        });
        put(actions, state, "flash_with_recommended", new Body() {
            public Object run(Request r, User me) {
                return a.flash(me);
            }
        });
        put(actions, state, "today_recommend", new Body() {
            public Object run(Request r, User me) {
                return a.todayRecommend(r, me);
            }
        });
        put(actions, state, "use_privilege", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.usePrivilege(me);
            }
        });
        put(actions, state, "get_banner", new Body() {
            public Object run(Request r, User me) {
                return new JSONArray(new ArrayList<Object>(a.state.banners(r.param("type", ""))));
            }
        });
        put(actions, state, "is_activity", new Body() {
            public Object run(Request r, User me) {
                return Reply.ok("0");
            }
        });
        put(actions, state, "diamond_check_in", new Body() {
            public Object run(Request r, User me) {
                return a.checkIn(me);
            }
        });
        put(actions, state, "get_ph", new Body() {
            public Object run(Request r, User me) {
                return a.getPh(me);
            }
        });
        put(actions, state, "set_ph", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.setPh(r, me);
            }
        });
        put(actions, state, "matching", new Body() {
            public Object run(Request r, User me) {
                JSONObject data = new JSONObject(true);
                data.put("matching_time", a.matchingTime());
                data.put("sign_up_num", String.valueOf(a.home.signedUp.size()));
                return data;
            }
        });
        put(actions, state, "sign_up", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.signUp(me);
            }
        });
        put(actions, state, "del_sign_up", new Body() {
            public Object run(Request r, User me) throws ActionException {
                if (!a.home.signedUp.remove(me.id)) {
                    throw ActionException.error("您还没有报名");
                }
                return Reply.done("已放弃本轮报名");
            }
        });
        put(actions, state, "matching_rate", new Body() {
            public Object run(Request r, User me) {
                return a.matchingRate(me);
            }
        });
        put(actions, state, "sign_in", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.signIn(r, me);
            }
        });
        put(actions, state, "allow_chatting", new Body() {
            public Object run(Request r, User me) {
                Cp cp = a.home.cpOf(me.id);
                JSONObject data = new JSONObject(true);
                boolean together = cp != null && cp.active() && cp.other(me.id).equals(r.param("by_user_id"));
                // Or a chat the caller paid for (pay_diamond_contact type 4), kept with the paid looks.
                User other = a.state.user(r.param("by_user_id"));
                boolean paid = other != null && ProfileActions.of(a.state).free(me, other, "3", "");
                data.put("status", together || paid ? 1 : 0);
                data.put("cp_id", cp == null ? "" : cp.id);
                return data;
            }
        });
        put(actions, state, "set_is_couple", new Body() {
            public Object run(Request r, User me) throws ActionException {
                String value = r.param("is_couple", "");
                if (!value.equals("0") && !value.equals("1")) {
                    throw ActionException.error("参数错误");
                }
                me.set("is_couple", value);
                return Reply.done("设置成功");
            }
        });
        put(actions, state, "new_cp_detail", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.newCpDetail(a.myCp(r, me), me);
            }
        });
        put(actions, state, "cp_detail", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.cpDetail(a.myCp(r, me));
            }
        });
        put(actions, state, "remind_punch", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.remind(a.myCp(r, me), me);
            }
        });
        put(actions, state, "task_list", new Body() {
            public Object run(Request r, User me) {
                return a.taskList(me, 0);
            }
        });
        put(actions, state, "cp_task_info", new Body() {
            public Object run(Request r, User me) {
                return a.cpTaskInfo(me);
            }
        });
        put(actions, state, "user_task_info", new Body() {
            public Object run(Request r, User me) {
                return a.userTaskInfo(me, r.param("few_days", ""));
            }
        });
        put(actions, state, "is_keep_on_cp", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.keepOn(r, me);
            }
        });
        put(actions, state, "remove_cp", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.removeCp(r, me);
            }
        });
        put(actions, state, "update_cp_name", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.updateCpName(r, me);
            }
        });
        put(actions, state, "pcw_calendar", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.calendar(a.myCp(r, me), me, r.param("month", ""));
            }
        });
        put(actions, state, "pcw_detail_days", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.detailDays(a.myCp(r, me), me, r.param("days", ""));
            }
        });
        put(actions, state, "commitment_amount_list", new Body() {
            public Object run(Request r, User me) {
                JSONArray list = new JSONArray();
                for (String[] amount : AMOUNTS) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", amount[0]);
                    item.put("money", amount[1]);
                    item.put("msg", amount[2]);
                    item.put("is_default", amount[0].equals("1") ? "1" : "0");
                    list.add(item);
                }
                return list;
            }
        });
        put(actions, state, "commitment_withdraw_rule", new Body() {
            public Object run(Request r, User me) {
                JSONObject data = new JSONObject(true);
                data.put("commitment_rule", "恋爱承诺金在CP关系满7天后返还给双方；中途解除CP的一方，其承诺金归对方所有。");
                JSONArray rules = new JSONArray();
                JSONObject rule = new JSONObject(true);
                rule.put("title", "提现规则");
                rule.put("content", "返还的承诺金进入钱包余额，可申请提现。");
                rules.add(rule);
                data.put("withdraw_rule", rules);
                return data;
            }
        });
        put(actions, state, "get_commitment_cp", new Body() {
            public Object run(Request r, User me) throws ActionException {
                Cp cp = a.myCp(r, me);
                JSONObject data = new JSONObject(true);
                data.put("cp_money", money(cp.commitment.get(me.id)));
                data.put("by_cp_money", money(cp.commitment.get(cp.other(me.id))));
                return data;
            }
        });
        put(actions, state, "pay_commit", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.payCommit(r, me);
            }
        });
    }

    /** Registers an action that needs the caller's session; a plain (non-Reply) result is sent as data. */
    private static void put(Map<String, Action> actions, final State state, String name, final Body body) {
        actions.put(name, new Action() {
            public Reply run(Request r) throws ActionException {
                Object result = body.run(r, state.requireUser(r));
                return result instanceof Reply ? (Reply) result : Reply.ok(result);
            }
        });
    }

    // ------------------------------------------------------------------ home list and status

    /** result.HomeIndexResult: finished members other than the caller, filtered by gender, province and city. */
    private JSONObject homeIndex(Request r, User me) {
        String gender = r.param("gender", "");
        String province = r.param("province", "");
        String city = r.param("city", "");
        JSONArray list = new JSONArray();
        for (User u : state.users()) {
            if (!listed(u, me) || (!gender.isEmpty() && !gender.equals("0") && !gender.equals(u.get("gender")))
                    || (!province.isEmpty() && !province.equals(u.get("province")))
                    || (!city.isEmpty() && !city.equals(u.get("city")))) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"id", "yx_user_id", "avatar_url", "avatar_url_flag", "nick_name", "gender",
                    "self_info", "city"}) {
                item.put(key, u.get(key));
            }
            item.put("avatar_url_yt", u.avatarOriginal);
            item.put("age", String.valueOf(age(u)));
            item.put("is_wechat", u.get("wechat").isEmpty() ? "0" : "1");
            item.put("is_qq", u.get("qq").isEmpty() ? "0" : "1");
            item.put("is_tel", u.get("tel").isEmpty() ? "0" : "1");
            item.put("age_city_edu", age(u) + "岁·" + u.get("city") + (u.get("school").isEmpty() ? "" : "·" + u.get("school")));
            list.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("refresh", String.valueOf(State.now()));
        data.put("list", list);
        return data;
    }

    /** result.HomeIndexCPStatusResult: matching_status 0 idle / 1 signed up / 2 paired (cp_status 0 pending, 1 CP). */
    private JSONObject cpStatus(User me) {
        long now = State.now();
        JSONObject data = new JSONObject(true);
        data.put("is_set", isSet(me) ? "1" : "0");
        data.put("self_user_id", me.id);
        data.put("self_yx_user_id", me.get("yx_user_id"));
        data.put("self_avatar_url", me.get("avatar_url"));
        data.put("end_time", time(roundEnd(now)));
        data.put("now_time", time(now));
        data.put("guoqi_time", "");
        data.put("cp_id", "");
        data.put("cp_status", "0");
        Cp cp = home.cpOf(me.id);
        if (cp == null) {
            data.put("matching_status", home.signedUp.contains(me.id) ? "1" : "0");
            return data;
        }
        User other = state.user(cp.other(me.id));
        data.put("matching_status", "2");
        data.put("cp_id", cp.id);
        data.put("cp_name", cp.name);
        data.put("cp_user_id", other.id);
        data.put("cp_yx_user_id", other.get("yx_user_id"));
        data.put("cp_avatar_url", other.get("avatar_url"));
        data.put("nick_name", other.get("nick_name"));
        data.put("gender", other.get("gender"));
        data.put("age", String.valueOf(age(other)));
        data.put("school", other.get("school"));
        data.put("age_school", age(other) + "岁" + (other.get("school").isEmpty() ? "" : "·" + other.get("school")));
        data.put("o_uid", cp.o);
        data.put("t_uid", cp.t);
        data.put("o_flag", cp.oFlag);
        data.put("t_flag", cp.tFlag);
        if (cp.active()) {
            // The result screen reads an empty now_time as "the CP is formed".
            int day = dayOf(cp, now);
            data.put("now_time", "");
            data.put("cp_status", "1");
            data.put("cp_duration", String.valueOf(day));
            data.put("self_is_pcw", punched(cp, day, me.id) ? "1" : "0");
            data.put("cp_is_pcw", punched(cp, day, other.id) ? "1" : "0");
        } else {
            data.put("guoqi_time", String.valueOf(cp.guoqi));
        }
        return data;
    }

    /**
     * bean.FlashWithRecommended: status 1 in a CP, 0 paired and nobody accepted yet, 3 paired and one side
     * accepted, 2 today's recommendation (the first suitable member), 4 nobody to recommend.
     */
    private JSONObject flash(User me) {
        long now = State.now();
        JSONObject data = new JSONObject(true);
        Cp cp = home.cpOf(me.id);
        User other;
        JSONObject countdown = new JSONObject(true);
        countdown.put("start_time", time(now));
        if (cp != null) {
            other = state.user(cp.other(me.id));
            data.put("status", cp.active() ? 1 : "1".equals(cp.oFlag) || "1".equals(cp.tFlag) ? 3 : 0);
            data.put("cp_id", cp.id);
            data.put("o_uid", cp.o);
            data.put("t_uid", cp.t);
            data.put("o_flag", cp.oFlag);
            data.put("t_flag", cp.tFlag);
            countdown.put("end_time", time(cp.active() ? nextMidnight(now) : cp.guoqi));
        } else {
            other = null;
            for (User u : state.users()) {
                if (listed(u, me) && home.cpOf(u.id) == null && suits(me, u) && suits(u, me)) {
                    other = u;
                    break;
                }
            }
            data.put("status", other != null ? 2 : 4);
            countdown.put("end_time", time(nextMidnight(now)));
        }
        data.put("recommend", other == null ? new JSONObject() : recommend(other));
        JSONObject info = new JSONObject(true);
        if (other != null) {
            info.put("id", other.id);
            info.put("user_id", other.id);
            for (String key : new String[]{"growth_experience", "recently_busy", "future_want", "features", "been_to_city",
                    "like_music", "like_movie", "like_book", "like_food", "like_sports", "like_pets", "self_info"}) {
                info.put(key, other.get(key));
            }
        }
        data.put("member_info", info);
        data.put("dynamic", new JSONArray());
        data.put("countdown", countdown);
        data.put("num", privilegesLeft(me));
        data.put("cp_show_dialog", "0");
        return data;
    }

    /** result.TodayRecommendResult: suitable members not paired, up to limit_num (default 4); renews at midnight. */
    private JSONObject todayRecommend(Request r, User me) {
        int limit = 4;
        try {
            limit = Integer.parseInt(r.param("limit_num", "4"));
        } catch (NumberFormatException ignored) {
        }
        JSONArray list = new JSONArray();
        for (User u : state.users()) {
            if (list.size() >= limit) {
                break;
            }
            // The app shows each card's avatar (it needs the picture's file name) for timing seconds.
            if (listed(u, me) && !u.get("avatar_url").isEmpty() && home.cpOf(u.id) == null && suits(me, u)) {
                JSONObject item = new JSONObject(true);
                item.put("id", u.id);
                item.put("nick_name", u.get("nick_name"));
                item.put("avatar_url", u.get("avatar_url"));
                item.put("gender", u.get("gender"));
                item.put("age_city", age(u) + "岁·" + u.get("city"));
                item.put("timing", "30");
                list.add(item);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("next_recommend_time", nextMidnight(State.now()));
        data.put("list", list);
        return data;
    }

    /** One privilege a day (members with is_vip "1": three). */
    private Reply usePrivilege(User me) throws ActionException {
        if (privilegesLeft(me) <= 0) {
            throw ActionException.error("今日特权已用完");
        }
        home.privileges.put(me.id, today() + ":" + (privilegesUsed(me) + 1));
        return Reply.done("特权使用成功");
    }

    /** bean.RengWuJiangLi once a day (10 diamonds); a second check-in the same day answers without data. */
    private Object checkIn(User me) {
        if (today().equals(home.checkIns.get(me.id))) {
            return Reply.done("今日已签到");
        }
        home.checkIns.put(me.id, today());
        ProfileActions.of(state).credit(me, "每日签到", 10);
        JSONObject data = new JSONObject(true);
        data.put("income_type", "13");
        data.put("is_reward", "1");
        data.put("diamond", "10");
        return Reply.ok(data, "签到成功，获得10钻石");
    }

    // ------------------------------------------------------------------ matching

    /** result.GetPHResult; age_range_min 0 = nothing saved yet. */
    private JSONObject getPh(User me) {
        JSONObject data = new JSONObject(true);
        data.put("cp_type", me.get("cp_type"));
        data.put("tendency_area", me.get("tendency_area"));
        int[] ages = ages(me);
        data.put("age_range_min", ages == null ? 0 : ages[0]);
        data.put("age_range_max", ages == null ? 0 : ages[1]);
        return data;
    }

    private Reply setPh(Request r, User me) throws ActionException {
        String cpType = r.param("cp_type", "");
        String area = r.param("tendency_area", "");
        if (!cpType.matches("[123]") || !area.matches("[123]")) {
            throw ActionException.error("请选择CP类型和地域");
        }
        int min = parseInt(r.param("age_range_min"));
        int max = parseInt(r.param("age_range_max"));
        if (min < 18 || max < min) {
            throw ActionException.error("年龄范围有误");
        }
        me.set("cp_type", cpType);
        me.set("tendency_area", area);
        me.set("tendency_age", min + "," + max);
        return Reply.done("保存成功");
    }

    /** Joins the round; pairs the caller at once with the first signed-up member who suits both sides. */
    private Reply signUp(User me) throws ActionException {
        if (!isSet(me)) {
            throw ActionException.error("请先设置匹配偏好");
        }
        if (home.cpOf(me.id) != null) {
            throw ActionException.error("您已有匹配对象，无法报名");
        }
        if (home.signedUp.contains(me.id)) {
            throw ActionException.error("您已报名本轮匹配");
        }
        for (String id : home.signedUp) {
            User other = state.user(id);
            if (suits(me, other) && suits(other, me)) {
                home.signedUp.remove(id);
                home.newCp(other.id, me.id);
                notify(other, me, NOTE_RESULT, null);
                notify(me, other, NOTE_RESULT, null);
                return Reply.done("报名成功");
            }
        }
        home.signedUp.add(me.id);
        return Reply.done("报名成功");
    }

    /** result.MatchingRateResult: 25% plus 10% for each of profile details, today's check-in and VIP. */
    private JSONObject matchingRate(User me) {
        long now = State.now();
        boolean info = !me.get("growth_experience").isEmpty() || !me.get("features").isEmpty();
        boolean task = today().equals(home.checkIns.get(me.id));
        boolean vip = "1".equals(me.get("is_vip"));
        JSONObject data = new JSONObject(true);
        data.put("matching_time", matchingTime());
        data.put("advanced_info", info ? "1" : "0");
        data.put("advanced_info_rate", "+10%");
        data.put("task", task ? "1" : "0");
        data.put("task_rate", "+10%");
        data.put("is_vip", vip ? "1" : "0");
        data.put("vip_rate", "+10%");
        data.put("success_rate", (25 + (info ? 10 : 0) + (task ? 10 : 0) + (vip ? 10 : 0)) + "%");
        data.put("end_time", time(roundEnd(now)));
        data.put("now_time", time(now));
        return data;
    }

    /**
     * bean.StatusBean. type "2" refuses the pending pair with by_user_id (status 1, no cp_id). Otherwise accepts
     * by_user_id (or the member whose invite code other_side_code is): status 1 with the pair's cp_id while the other
     * side has not accepted, 2 when the CP forms, 3 when either side is taken by someone else.
     */
    private Object signIn(Request r, User me) throws ActionException {
        String type = r.param("type", "");
        String byId = r.param("by_user_id", "");
        User other = byId.isEmpty() ? state.userBySelfCode(r.param("other_side_code", "").trim()) : state.user(byId);
        if (other == null) {
            throw ActionException.error(byId.isEmpty() ? "邀请码不存在" : "用户不存在");
        }
        if (other == me) {
            throw ActionException.error("不能和自己组成CP");
        }
        Cp mine = home.cpOf(me.id);
        if ("2".equals(type)) {
            if (mine == null || !mine.pending() || !mine.has(other.id)) {
                throw ActionException.error("匹配已失效");
            }
            mine.ended = State.now();
            notify(other, me, NOTE_REFUSED, null);
            return status(1, "", null);
        }
        Cp theirs = home.cpOf(other.id);
        if ((mine != null && !mine.has(other.id)) || (theirs != null && !theirs.has(me.id))) {
            return status(3, "", null);
        }
        Cp cp = mine;
        if (cp == null) {
            home.signedUp.remove(me.id);
            home.signedUp.remove(other.id);
            cp = home.newCp(me.id, other.id);
            notify(other, me, NOTE_RESULT, null);
        }
        if (cp.active()) {
            return status(2, cp.id, cp);
        }
        if (cp.o.equals(me.id)) {
            cp.oFlag = "1";
        } else {
            cp.tFlag = "1";
        }
        if ("1".equals(cp.oFlag) && "1".equals(cp.tFlag)) {
            cp.formed = State.now();
            Home.formed(cp, me, other);
            notify(other, me, NOTE_CP_FORMED, cp.id);
            notify(me, other, NOTE_CP_FORMED, cp.id);
            return status(2, cp.id, cp);
        }
        return status(1, cp.id, cp);
    }

    // ------------------------------------------------------------------ CP space

    /** The caller's pending or formed CP named by cp_id (or their current one when cp_id is empty). */
    private Cp myCp(Request r, User me) throws ActionException {
        String id = r.param("cp_id", "");
        Cp cp = id.isEmpty() ? home.cpOf(me.id) : home.cps.get(id);
        if (cp == null || !cp.has(me.id)) {
            throw ActionException.error("CP不存在");
        }
        return cp;
    }

    /** bean.NewCpDetail: the current week's seven days with the caller's view of each day's clock-ins. */
    private JSONObject newCpDetail(Cp cp, User me) {
        int day = cp.active() ? dayOf(cp, State.now()) : 0;
        JSONObject data = cpHead(cp);
        data.put("duration", String.valueOf(day));
        data.put("lianxu", String.valueOf(lianxu(cp, day)));
        int week = day <= 0 ? 0 : (day - 1) / 7;
        data.put("now_few_days", String.valueOf(day <= 0 ? 0 : day - week * 7));
        data.put("is_keep_on", cp.keepOn);
        JSONArray list = new JSONArray();
        for (int d = 1; d <= 7; d++) {
            JSONObject item = new JSONObject(true);
            item.put("pcw_days", String.valueOf(d));
            item.put("pcw_status", pcwStatus(cp, week * 7 + d, me.id));
            list.add(item);
        }
        data.put("cp_status_list", list);
        return data;
    }

    /** bean.CPDetail. */
    private JSONObject cpDetail(Cp cp) {
        JSONObject data = cpHead(cp);
        data.put("duration", String.valueOf(cp.active() ? dayOf(cp, State.now()) : 0));
        int records = 0;
        for (Set<String> who : cp.punches.values()) {
            records += who.size();
        }
        data.put("record_num", String.valueOf(records));
        data.put("o_nick_name", state.user(cp.o).get("nick_name"));
        data.put("t_nick_name", state.user(cp.t).get("nick_name"));
        data.put("is_attention", "0");
        return data;
    }

    private Reply remind(Cp cp, User me) throws ActionException {
        if (!cp.active()) {
            throw ActionException.error("CP不存在");
        }
        if (punched(cp, dayOf(cp, State.now()), cp.other(me.id))) {
            throw ActionException.error("Ta今天已经打过卡了");
        }
        cp.reminds++;
        return Reply.done("已提醒Ta打卡");
    }

    /** Array of bean.Task: three tasks for the given CP day, 0 for the current one (empty without a CP). */
    private JSONArray taskList(User me, int cpDay) {
        JSONArray list = new JSONArray();
        Cp cp = home.cpOf(me.id);
        if (cp == null || !cp.active()) {
            return list;
        }
        int day = ((cpDay > 0 ? cpDay : dayOf(cp, State.now())) - 1) % 7 + 1;
        for (int i = 0; i < 3; i++) {
            JSONObject task = new JSONObject(true);
            task.put("id", String.valueOf(day * 10 + i));
            task.put("few_days", String.valueOf(day));
            task.put("title", TASKS[(day - 1 + i) % TASKS.length]);
            task.put("content", "第" + day + "天任务：" + TASKS[(day - 1 + i) % TASKS.length]);
            list.add(task);
        }
        return list;
    }

    /** bean.CPTaskInfo. */
    private JSONObject cpTaskInfo(User me) {
        JSONObject data = new JSONObject(true);
        Cp cp = home.cpOf(me.id);
        boolean active = cp != null && cp.active();
        int day = active ? dayOf(cp, State.now()) : 0;
        int done = 0;
        if (active) {
            for (Set<String> who : cp.punches.values()) {
                done += who.contains(me.id) ? 1 : 0;
            }
        }
        data.put("cp_name", active ? cp.name : "");
        data.put("now_few_days", String.valueOf(day));
        data.put("already_task_num", done);
        data.put("today_task_status", active && punched(cp, day, me.id) ? "1" : "0");
        data.put("remind_num", String.valueOf(active ? cp.reminds : 0));
        return data;
    }

    /**
     * bean.UserTaskInfo: the asked day's tasks and the member's clock-in of it (1 up to today; empty means today),
     * and the week's clock-in states.
     */
    private JSONObject userTaskInfo(User me, String fewDays) {
        long now = State.now();
        JSONObject data = new JSONObject(true);
        Cp cp = home.cpOf(me.id);
        boolean active = cp != null && cp.active();
        int today = active ? dayOf(cp, now) : 0;
        int asked = parseInt(fewDays);
        int day = asked >= 1 && asked <= today ? asked : today;
        data.put("cp_name", active ? cp.name : "");
        data.put("now_time", time(now));
        data.put("task_end_time", time(nextMidnight(now)));
        data.put("now_few_days", String.valueOf(day));
        data.put("cp_few_days", String.valueOf(today));
        data.put("flag", active && punched(cp, day, me.id) ? "1" : "0");
        // The day's own clock-in (its task and photos): the app then shows 打卡 as done.
        List<JSONObject> posts = active ? cp.posts.get(day) : null;
        for (JSONObject post : posts == null ? new ArrayList<JSONObject>() : posts) {
            if (me.id.equals(post.getString("user_id"))) {
                data.put("task_id", post.getString("ct_id"));
                data.put("img", post.getString("img"));
            }
        }
        JSONArray states = new JSONArray();
        for (int d = 1; active && d <= 7; d++) {
            JSONObject item = new JSONObject(true);
            item.put("task_few_days", String.valueOf(d));
            // The task page's codes: 1 clocked in, 2 today not yet, 0 an earlier day missed, 3 a later day.
            item.put("task_status", punched(cp, d, me.id) ? "1" : d == today ? "2" : d < today ? "0" : "3");
            states.add(item);
        }
        data.put("task_status_list", states);
        data.put("task_list", taskList(me, day));
        return data;
    }

    /** keep_on 1 = end after day 7, 2 = continue; the latest choice counts. */
    private Reply keepOn(Request r, User me) throws ActionException {
        Cp cp = myCp(r, me);
        String keepOn = r.param("keep_on", "");
        if (!cp.active() || !keepOn.matches("[12]")) {
            throw ActionException.error("操作失败");
        }
        cp.keepOn = keepOn;
        return Reply.ok(new JSONArray(), keepOn.equals("2") ? "已选择延续CP关系" : "已选择结束CP关系");
    }

    private Reply removeCp(Request r, User me) throws ActionException {
        Cp cp = home.cpOf(me.id);
        if (cp == null || !cp.active() || !cp.other(me.id).equals(r.param("by_user_id"))) {
            throw ActionException.error("你们不是CP关系");
        }
        cp.ended = State.now();
        for (String id : new String[]{cp.o, cp.t}) {
            User u = state.user(id);
            u.set("cp_status", "0");
            u.set("cp_o_uid", "");
            u.set("cp_t_uid", "");
        }
        return Reply.done("已解除CP关系");
    }

    /** Renames the caller's CP; answers an empty object (the app's callback takes an object). */
    private Reply updateCpName(Request r, User me) throws ActionException {
        String name = r.param("cp_name", "").trim();
        Cp cp = home.cpOf(me.id);
        if (cp == null || !cp.active()) {
            throw ActionException.error("您还没有CP");
        }
        if (name.length() < 2 || name.length() > 7) {
            throw ActionException.error("CP名称为2到7个字");
        }
        cp.name = name;
        return Reply.ok(new JSONObject(), "修改成功");
    }

    /** bean.CalendaResult: every day of the month (yyyy-MM); flag "1" on the CP's days. */
    private JSONObject calendar(Cp cp, User me, String month) throws ActionException {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM", Locale.ROOT).parse(month));
        } catch (java.text.ParseException e) {
            throw ActionException.error("月份有误");
        }
        JSONArray list = new JSONArray();
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        long end = cp.ended > 0 ? cp.ended : State.now();
        for (int d = 1; d <= days; d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            long at = c.getTimeInMillis() / 1000L;
            int cpDay = cp.formed > 0 ? dayOf(cp, at) : 0;
            boolean inCp = cpDay >= 1 && date(at).compareTo(date(end)) <= 0;
            JSONObject item = new JSONObject(true);
            item.put("date", date(at));
            item.put("flag", inCp ? "1" : "0");
            item.put("pcw_status", inCp ? pcwStatus(cp, cpDay, me.id) : "0");
            list.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    /** bean.PcwDetailDaysResult for one date (yyyy-MM-dd): the CP, its streak and the day's clock-in posts. */
    private JSONObject detailDays(Cp cp, User me, String days) throws ActionException {
        long at;
        try {
            at = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(days).getTime() / 1000L;
        } catch (java.text.ParseException e) {
            throw ActionException.error("日期有误");
        }
        JSONObject data = cpHead(cp);
        int today = cp.active() ? dayOf(cp, State.now()) : 0;
        data.put("duration", String.valueOf(today));
        data.put("lianxu", String.valueOf(lianxu(cp, today)));
        data.put("o_nick_name", state.user(cp.o).get("nick_name"));
        data.put("t_nick_name", state.user(cp.t).get("nick_name"));
        List<JSONObject> posts = cp.formed > 0 ? cp.posts.get(dayOf(cp, at)) : null;
        data.put("pcw_list", posts == null ? new JSONArray() : new JSONArray(new ArrayList<Object>(posts)));
        return data;
    }

    // ------------------------------------------------------------------ commitment money

    /** Pays commitment money for the CP out of the wallet balance (amount_balance). */
    private Reply payCommit(Request r, User me) throws ActionException {
        Cp cp = myCp(r, me);
        String amountId = r.param("amount_id", "");
        String money = null;
        for (String[] amount : AMOUNTS) {
            if (amount[0].equals(amountId)) {
                money = amountId.equals("0") ? r.param("money", "") : amount[1];
            }
        }
        double value;
        try {
            value = money == null ? 0 : Double.parseDouble(money);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            throw ActionException.error("请选择承诺金金额");
        }
        double balance;
        try {
            balance = Double.parseDouble(me.get("amount_balance"));
        } catch (NumberFormatException e) {
            balance = 0;
        }
        if (balance < value) {
            throw ActionException.error("余额不足，请选择其他支付方式");
        }
        me.set("amount_balance", String.format(Locale.ROOT, "%.2f", balance - value));
        Double paid = cp.commitment.get(me.id);
        cp.commitment.put(me.id, (paid == null ? 0 : paid) + value);
        return Reply.done("支付成功");
    }

    // ------------------------------------------------------------------ helpers

    private JSONObject cpHead(Cp cp) {
        User o = state.user(cp.o);
        User t = state.user(cp.t);
        JSONObject data = new JSONObject(true);
        data.put("cp_name", cp.name);
        data.put("o_uid", o.id);
        data.put("o_yx_user_id", o.get("yx_user_id"));
        data.put("o_avatar_url", o.get("avatar_url"));
        data.put("t_uid", t.id);
        data.put("t_yx_user_id", t.get("yx_user_id"));
        data.put("t_avatar_url", t.get("avatar_url"));
        return data;
    }

    private static JSONObject status(int status, String cpId, Cp cp) {
        JSONObject data = new JSONObject(true);
        data.put("status", status);
        data.put("cp_id", cpId);
        JSONObject countdown = new JSONObject(true);
        long now = State.now();
        countdown.put("start_time", time(now));
        countdown.put("end_time", time(cp == null ? now : cp.guoqi));
        data.put("countdown", countdown);
        return data;
    }

    private JSONObject recommend(User u) {
        JSONObject data = new JSONObject(true);
        for (String key : new String[]{"id", "yx_user_id", "nick_name", "gender", "birthday", "province", "city", "school",
                "header_default", "avatar_url", "avatar_url_flag", "cp_type", "tendency_age", "tendency_area"}) {
            data.put(key, u.get(key));
        }
        data.put("school_date", "");
        return data;
    }

    /** {"SDL_CustomSysNotificationId":id[,"cp_id":...]} to the member's IM account. */
    private void notify(User to, User from, int id, String cpId) {
        JSONObject content = new JSONObject(true);
        content.put("SDL_CustomSysNotificationId", id);
        if (cpId != null) {
            content.put("cp_id", cpId);
        }
        Notifier notifier = home.notifier;
        if (notifier != null) {
            notifier.send(to.get("yx_user_id"), from.get("yx_user_id"), content.toJSONString());
        } else {
            System.out.println("notification to " + to.get("yx_user_id") + ": " + content.toJSONString());
        }
    }

    /** Members the caller may see in lists: finished onboarding, not the caller, not the service account. */
    private boolean listed(User u, User me) {
        return u != me && u.step >= 3 && !u.id.equals(state.serviceUserId);
    }

    private static boolean isSet(User u) {
        return !u.get("cp_type").isEmpty() && !u.get("tendency_area").isEmpty();
    }

    /** Whether b fits a's preferences (type by gender, same or other city, age range); unknown facts pass. */
    private static boolean suits(User a, User b) {
        String type = a.get("cp_type");
        String ga = a.get("gender");
        String gb = b.get("gender");
        if (!ga.isEmpty() && !gb.isEmpty() && ((type.equals("1") && ga.equals(gb)) || (type.equals("2") && !ga.equals(gb)))) {
            return false;
        }
        String area = a.get("tendency_area");
        boolean sameCity = a.get("city").equals(b.get("city"));
        if ((area.equals("1") && !sameCity) || (area.equals("2") && sameCity)) {
            return false;
        }
        int[] ages = ages(a);
        int age = age(b);
        return ages == null || b.get("birthday").isEmpty() || (age >= ages[0] && age <= ages[1]);
    }

    private static int[] ages(User u) {
        String[] parts = u.get("tendency_age").split(",");
        if (parts.length != 2) {
            return null;
        }
        return new int[]{parseInt(parts[0]), parseInt(parts[1])};
    }

    private static int age(User u) {
        String birthday = u.get("birthday");
        if (birthday.length() < 10) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - parseInt(birthday.substring(0, 4));
        String monthDay = birthday.substring(5, 10);
        return new SimpleDateFormat("MM-dd", Locale.ROOT).format(now.getTime()).compareTo(monthDay) < 0 ? age - 1 : age;
    }

    private int privilegesUsed(User me) {
        String used = home.privileges.get(me.id);
        return used != null && used.startsWith(today() + ":") ? parseInt(used.substring(used.indexOf(':') + 1)) : 0;
    }

    private int privilegesLeft(User me) {
        return ("1".equals(me.get("is_vip")) ? 3 : 1) - privilegesUsed(me);
    }

    /** CP day of a moment: 1 on the day the CP formed (calendar days, this machine's time zone). */
    static int dayOf(Cp cp, long at) {
        Calendar a = midnight(cp.formed);
        Calendar b = midnight(at);
        long diff = b.getTimeInMillis() - a.getTimeInMillis();
        return (int) Math.round(diff / 86400000.0) + 1;
    }

    private static boolean punched(Cp cp, int day, String userId) {
        Set<String> who = cp.punches.get(day);
        return who != null && who.contains(userId);
    }

    /** The viewer's state of a day: 3 both clocked in, 2 only the viewer, 1 only the partner, 0 nobody. */
    private static String pcwStatus(Cp cp, int day, String me) {
        boolean mine = punched(cp, day, me);
        boolean theirs = punched(cp, day, cp.other(me));
        return mine && theirs ? "3" : mine ? "2" : theirs ? "1" : "0";
    }

    /** Days in a row both clocked in, up to today (today counts once both did). */
    private static int lianxu(Cp cp, int today) {
        int d = today;
        if (d > 0 && !(punched(cp, d, cp.o) && punched(cp, d, cp.t))) {
            d--;
        }
        int n = 0;
        while (d > 0 && punched(cp, d, cp.o) && punched(cp, d, cp.t)) {
            n++;
            d--;
        }
        return n;
    }

    private String matchingTime() {
        return "每晚20:00公布匹配结果";
    }

    /** The current round's result time: 20:00 today, or tomorrow once 20:00 has passed. */
    private static long roundEnd(long now) {
        Calendar c = midnight(now);
        c.add(Calendar.HOUR_OF_DAY, 20);
        if (c.getTimeInMillis() / 1000L <= now) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis() / 1000L;
    }

    private static long nextMidnight(long now) {
        Calendar c = midnight(now);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis() / 1000L;
    }

    private static Calendar midnight(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000L);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(seconds * 1000L));
    }

    private static String today() {
        return date(State.now());
    }

    private static String money(Double value) {
        return value == null || value == 0 ? "0" : String.format(Locale.ROOT, "%.2f", value);
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
