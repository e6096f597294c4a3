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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static standin.server.State.time;

/**
 * Me-tab actions: my overview (mine_info), profile pages (user_homepage, member_details), profile edits
 * (new_personal_info_edit, contact_info, jump_contact, update_avatar_url, upload_img, and the preference fields of
 * new_customized), the album (album_list, upload_album, del_album), follows and fans (attention, attention_list,
 * fan_list, user_attention_fan_num), blacklist (add_blacklist, remove_blacklist), visitors (new_visit_list,
 * visit_list), paid looks (chaotic_dry, unveil_mask, unveil_mask_list, pay_diamond_contact, diamond_online_status,
 * diamond_online_remind, online_remind), the diamond ledger (income_expenses_list) and the price lists
 * (diamond_list, money_list, money_msg).
 *
 * Diamonds are the member's MemberDetails "diamond" field; VIP is "is_vip" "1". Paid looks cost the diamonds in
 * {@link #COSTS}; a VIP member sees every photo unmasked and opens chats free. Buying diamonds or services is billing: nothing here
 * credits them. Actions that other parts of the app also send are installed only when no other file did.
 */
final class ProfileActions {

    /** Diamonds per chaotic_dry type: "1" unveil, "2" contact, "3" chat, "4" online status, "5" online reminder. */
    static final Map<String, Integer> COSTS = new HashMap<>();
    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        COSTS.put("1", 20);
        COSTS.put("2", 50);
        COSTS.put("3", 10);
        COSTS.put("4", 5);
        COSTS.put("5", 10);
        TITLES.put("1", "揭面");
        TITLES.put("2", "查看联系方式");
        TITLES.put("3", "打招呼");
        TITLES.put("4", "查看在线情况");
        TITLES.put("5", "上线提醒");
    }

    /** The "high" profile texts new_personal_info_edit sends (all of them; the empty ones are left as they are). */
    private static final String[] HIGH_FIELDS = {
            "growth_experience", "recently_busy", "future_want", "features", "been_to_city", "like_music",
            "like_movie", "like_book", "like_food", "like_sports", "like_pets", "self_info"
    };

    /** Preference fields of new_customized that the account actions don't keep. */
    private static final String[] PREFERENCE_FIELDS = {"cp_type", "tendency_area", "tendency_age"};

    private static final int PAGE = 20;

    private static final Map<State, ProfileActions> BY_STATE =
            Collections.synchronizedMap(new IdentityHashMap<State, ProfileActions>());

    private final State state;
    private long nextId = 1;

    /** Follow edges "from>to" -> {id, time}. */
    private final Map<String, long[]> follows = new LinkedHashMap<>();
    /** Unix seconds when each member last opened the fan list. */
    private final Map<String, Long> fansSeen = new HashMap<>();
    /** Blacklist edges "from>to". */
    private final Set<String> blacks = new HashSet<>();
    private final List<Visit> visits = new ArrayList<>();
    /** Unveils "viewer>owner" -> {time, read by owner 0/1}. */
    private final Map<String, long[]> unveils = new LinkedHashMap<>();
    /** Bought looks "viewer>owner>what" (what: contact type "1".."3", "chat", "online"). */
    private final Set<String> bought = new HashSet<>();
    /** Online reminders "viewer>owner". */
    private final Set<String> reminders = new HashSet<>();
    private final List<Photo> album = new ArrayList<>();
    private final List<Entry> ledger = new ArrayList<>();

    private ProfileActions(State state) {
        this.state = state;
    }

    /** The me-tab data of a server's State (paid looks, the diamond ledger), for the actions of other files. */
    static ProfileActions of(State state) {
        return BY_STATE.get(state);
    }

    static void install(Map<String, Action> actions, State state) {
        final ProfileActions a = new ProfileActions(state);
        BY_STATE.put(state, a);
        actions.put("mine_info", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.mineInfo(r);
            }
        });
        actions.put("user_homepage", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.userHomepage(r);
            }
        });
        actions.put("member_details", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.memberDetails(r);
            }
        });
        actions.put("new_personal_info_edit", new Action() {
            public Reply run(Request r) throws ActionException {
                User user = state.requireUser(r);
                for (String field : HIGH_FIELDS) {
                    String value = r.param(field, "");
                    if (!value.trim().isEmpty()) {
                        user.set(field, value);
                    }
                }
                return Reply.done("保存成功");
            }
        });
        actions.put("contact_info", new Action() {
            public Reply run(Request r) throws ActionException {
                User user = state.requireUser(r);
                // The edit screens send the one contact changed and the other two empty: those stay as they are.
                for (String field : new String[]{"tel", "wechat", "qq"}) {
                    String value = r.param(field, "").trim();
                    if (!value.isEmpty()) {
                        user.set(field, value);
                    }
                }
                return Reply.done("保存成功");
            }
        });
        actions.put("jump_contact", new Action() {
            public Reply run(Request r) throws ActionException {
                state.requireUser(r).set("jump_flag", r.param("jump_flag", "1"));
                return Reply.done("请求成功");
            }
        });
        actions.put("update_avatar_url", new Action() {
            public Reply run(Request r) throws ActionException {
                User user = state.requireUser(r);
                String path = requireText(r, "avatar_url", "请上传头像");
                if (state.file(path) == null) {
                    throw ActionException.error("图片不存在");
                }
                user.set("avatar_url", path);
                user.set("avatar_url_flag", "1");
                user.avatarOriginal = path;
                user.maskId = "";
                return Reply.done("头像修改成功");
            }
        });
        actions.put("upload_img", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.uploadImg(r);
            }
        });
        // new_customized also carries the partner preferences (edit/preference): keep them, then answer as before.
        final Action customized = actions.get("new_customized");
        if (customized != null) {
            actions.put("new_customized", new Action() {
                public Reply run(Request r) throws ActionException {
                    User user = state.requireUser(r);
                    for (String field : PREFERENCE_FIELDS) {
                        String value = r.param(field);
                        if (value != null) {
                            user.set(field, value);
                        }
                    }
                    return customized.run(r);
                }
            });
        }
        actions.put("album_list", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.albumList(r);
            }
        });
        actions.put("upload_album", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.uploadAlbum(r);
            }
        });
        actions.put("del_album", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.delAlbum(r);
            }
        });
        putIfAbsent(actions, "attention", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.attention(r);
            }
        });
        putIfAbsent(actions, "attention_list", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.followList(r, true);
            }
        });
        actions.put("fan_list", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.followList(r, false);
            }
        });
        actions.put("user_attention_fan_num", new Action() {
            public Reply run(Request r) throws ActionException {
                state.requireUser(r);
                String id = r.param("by_user_id", "");
                JSONObject data = new JSONObject(true);
                data.put("attention_num", String.valueOf(a.following(id).size()));
                data.put("fan_num", String.valueOf(a.fans(id).size()));
                return Reply.ok(data);
            }
        });
        actions.put("add_blacklist", new Action() {
            public Reply run(Request r) throws ActionException {
                User user = state.requireUser(r);
                User other = a.requireOther(r, user);
                a.blacks.add(user.id + ">" + other.id);
                return Reply.done("成功加入黑名单");
            }
        });
        putIfAbsent(actions, "remove_blacklist", new Action() {
            public Reply run(Request r) throws ActionException {
                User user = state.requireUser(r);
                a.blacks.remove(user.id + ">" + r.param("by_user_id", ""));
                return Reply.done("成功移出黑名单");
            }
        });
        actions.put("new_visit_list", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.newVisitList(r);
            }
        });
        actions.put("visit_list", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.visitList(r);
            }
        });
        actions.put("chaotic_dry", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.chaoticDry(r);
            }
        });
        actions.put("unveil_mask", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.unveilMask(r);
            }
        });
        actions.put("unveil_mask_list", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.unveilMaskList(r);
            }
        });
        actions.put("pay_diamond_contact", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.payDiamondContact(r);
            }
        });
        actions.put("diamond_online_status", new Action() {
            public Reply run(Request r) throws ActionException {
                User user = state.requireUser(r);
                User other = a.requireOther(r, user);
                if (!a.bought.contains(user.id + ">" + other.id + ">online")) {
                    a.charge(user, "4", other);
                    a.bought.add(user.id + ">" + other.id + ">online");
                }
                JSONObject data = new JSONObject(true);
                data.put("is_online", online(other) ? "1" : "0");
                data.put("last_log_time", lastLogTime(other));
                return Reply.ok(data);
            }
        });
        actions.put("diamond_online_remind", new Action() {
            public Reply run(Request r) throws ActionException {
                User user = state.requireUser(r);
                User other = a.requireOther(r, user);
                if (!a.reminders.contains(user.id + ">" + other.id)) {
                    a.charge(user, "5", other);
                    a.reminders.add(user.id + ">" + other.id);
                }
                return Reply.done("上线提醒已开启");
            }
        });
        actions.put("online_remind", new Action() {
            public Reply run(Request r) throws ActionException {
                User user = state.requireUser(r);
                User other = a.requireOther(r, user);
                String key = user.id + ">" + other.id;
                if ("1".equals(r.param("type"))) {
                    if (!a.reminders.contains(key) && !a.free(user, other, "5", "")) {
                        throw ActionException.error("钻石不足");
                    }
                    a.reminders.add(key);
                    return Reply.done("上线提醒已开启");
                }
                a.reminders.remove(key);
                return Reply.done("上线提醒已关闭");
            }
        });
        actions.put("income_expenses_list", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.incomeExpensesList(r);
            }
        });
        actions.put("diamond_list", new Action() {
            public Reply run(Request r) throws ActionException {
                User user = state.requireUser(r);
                JSONObject data = new JSONObject(true);
                data.put("diamond", String.valueOf(diamonds(user)));
                data.put("diamond_msg", "钻石可用于揭面、查看联系方式和上线提醒");
                JSONArray list = new JSONArray();
                int[][] prices = {{6, 60}, {30, 300}, {68, 700}, {128, 1350}};
                for (int i = 0; i < prices.length; i++) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", String.valueOf(i + 1));
                    item.put("money", String.valueOf(prices[i][0]));
                    item.put("diamond", String.valueOf(prices[i][1]));
                    list.add(item);
                }
                data.put("list", list);
                return Reply.ok(data);
            }
        });
        actions.put("money_list", new Action() {
            public Reply run(Request r) throws ActionException {
                state.requireUser(r);
                return Reply.ok(moneyList("2".equals(r.param("type")) ? 2 : 1));
            }
        });
        actions.put("money_msg", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.moneyMsg(r);
            }
        });
    }

    private static void putIfAbsent(Map<String, Action> actions, String name, Action action) {
        if (!actions.containsKey(name)) {
            actions.put(name, action);
        }
    }

    // ------------------------------------------------------------------ profile

    /** result.MineInfoResult of the caller. */
    private Reply mineInfo(Request r) throws ActionException {
        User user = state.requireUser(r);
        JSONObject data = new JSONObject(true);
        for (String field : new String[]{"id", "nick_name", "is_vip", "diamond", "gender", "avatar_url", "avatar_url_flag"}) {
            data.put(field, user.get(field));
        }
        data.put("avatar_url_yt", user.avatarOriginal);
        List<Visit> mine = visitsOf(user.id);
        data.put("visit_num", String.valueOf(mine.size()));
        data.put("gift_num", user.get("gift_num"));
        data.put("gift_is_read", "0");
        data.put("attention_num", String.valueOf(following(user.id).size()));
        List<String> fans = fans(user.id);
        data.put("fan_num", String.valueOf(fans.size()));
        Long seen = fansSeen.get(user.id);
        boolean newFan = false;
        for (String fan : fans) {
            if (seen == null || follows.get(fan + ">" + user.id)[1] > seen) {
                newFan = true;
            }
        }
        data.put("fan_is_read", newFan ? "1" : "0");
        int unveiledMe = 0;
        boolean unread = false;
        for (Map.Entry<String, long[]> e : unveils.entrySet()) {
            if (e.getKey().endsWith(">" + user.id)) {
                unveiledMe++;
                unread |= e.getValue()[1] == 0;
            }
        }
        data.put("jm_num", String.valueOf(unveiledMe));
        data.put("jm_is_read", unread ? "1" : "0");
        JSONArray list = new JSONArray();
        for (int i = 0; i < mine.size() && i < 3; i++) {
            list.add(visitListItem(mine.get(i)));
        }
        data.put("visit_list", list);
        return Reply.ok(data);
    }

    /** result.UserHomePageResult: type "1" the caller, "2" another member (records a visit). */
    private Reply userHomepage(Request r) throws ActionException {
        User viewer = state.requireUser(r);
        User owner = "1".equals(r.param("type")) ? viewer : state.user(r.param("by_user_id"));
        if (owner == null) {
            throw ActionException.error("用户不存在");
        }
        if (owner != viewer) {
            Visit visit = new Visit();
            visit.visitor = viewer.id;
            visit.host = owner.id;
            visit.time = State.now();
            visits.add(0, visit);
        }
        JSONObject data = new JSONObject(true);
        for (String field : new String[]{"id", "yx_user_id", "diamond", "nick_name", "gender", "header_default",
                "avatar_url", "avatar_url_flag", "birthday", "province", "city", "area", "self_info", "other_info",
                "constellation", "gift_num", "self_code", "wechat", "qq", "tel", "weibo_id"}) {
            data.put(field, owner.get(field));
        }
        data.put("vip", owner.get("is_vip"));
        data.put("age", age(owner));
        data.put("age_cons_city_edu", join(age(owner).isEmpty() ? "" : age(owner) + "岁", owner.get("constellation"),
                owner.get("city")));
        data.put("is_mask", owner == viewer || unveiled(viewer, owner) ? "1" : "0");
        data.put("avatar_url_yt", owner == viewer || hasMask(owner) ? owner.avatarOriginal : "");
        String key = viewer.id + ">" + owner.id;
        if (owner == viewer || bought.contains(key + ">online")) {
            data.put("is_online", online(owner) ? "1" : "0");
        } else {
            data.put("is_online", "-1");
        }
        data.put("last_log_time", lastLogTime(owner));
        data.put("is_attention", follows.containsKey(key) ? "1" : "0");
        AccountMoneyActions.Data verifications = AccountMoneyActions.data(state);
        data.put("is_edu", "1".equals(AccountMoneyActions.statusOf(verifications.edus.get(owner.id))) ? "1" : "0");
        data.put("is_idcard", "1".equals(AccountMoneyActions.statusOf(verifications.idcards.get(owner.id))) ? "1" : "0");
        data.put("attention_num", String.valueOf(following(owner.id).size()));
        data.put("fan_num", String.valueOf(fans(owner.id).size()));
        List<Photo> photos = photosOf(owner.id);
        data.put("album_num", String.valueOf(photos.size()));
        // 0 neither blocks, 1 I block them, 2 they block me, 3 both.
        int black = (blacks.contains(key) ? 1 : 0) + (blacks.contains(owner.id + ">" + viewer.id) ? 2 : 0);
        data.put("is_black", String.valueOf(black));
        data.put("online_remind", reminders.contains(key) ? "1" : "0");
        JSONArray albumList = new JSONArray();
        for (Photo photo : photos) {
            JSONObject item = new JSONObject(true);
            item.put("id", photo.id);
            item.put("img", photoFor(photo, viewer, owner));
            albumList.add(item);
        }
        data.put("album_list", albumList);
        return Reply.ok(data);
    }

    /** bean.MemberDetails of another member, with the caller's follow state (is_attention). */
    private Reply memberDetails(Request r) throws ActionException {
        User viewer = state.requireUser(r);
        User owner = state.user(r.param("by_user_id"));
        if (owner == null) {
            throw ActionException.error("用户不存在");
        }
        JSONObject data = owner.memberDetails();
        data.remove("phone");
        data.put("is_attention", follows.containsKey(viewer.id + ">" + owner.id) ? "1" : "0");
        return Reply.ok(data);
    }

    /** Multipart fileData0..N: stores each file and answers bean.UploadImg {avatarrealpath: [path, ...]} in order. */
    private Reply uploadImg(Request r) throws ActionException {
        state.requireUser(r);
        JSONArray paths = new JSONArray();
        for (int i = 0; r.file("fileData" + i) != null; i++) {
            Request.Part part = r.file("fileData" + i);
            paths.add(state.storeFile(part.fileName, part.contentType, part.data));
        }
        if (paths.isEmpty()) {
            throw ActionException.error("请选择图片");
        }
        JSONObject data = new JSONObject(true);
        data.put("avatarrealpath", paths);
        return Reply.ok(data, "上传成功");
    }

    // ------------------------------------------------------------------ album

    /** AlbumListResult rows of buid, newest first; img is what the caller sees (masked unless unveiled). */
    private Reply albumList(Request r) throws ActionException {
        User viewer = state.requireUser(r);
        User owner = state.user(r.param("buid"));
        if (owner == null) {
            throw ActionException.error("用户不存在");
        }
        List<Photo> photos = photosOf(owner.id);
        JSONArray list = new JSONArray();
        SimpleDateFormat month = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        for (Photo photo : page(photos, r)) {
            JSONObject item = new JSONObject(true);
            item.put("ma_id", photo.id);
            item.put("img", photoFor(photo, viewer, owner));
            item.put("img1", owner == viewer ? photo.original : "");
            item.put("img2", photo.masked);
            item.put("is_header", photo.original.equals(owner.avatarOriginal) ? "1" : "0");
            item.put("status", "1");
            item.put("mouth", month.format(new Date(photo.time * 1000L)));
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** Multipart image1 (the photo) and image2 (with the mask); answers {avatarrealpath: [image1, image2]}. */
    private Reply uploadAlbum(Request r) throws ActionException {
        User user = state.requireUser(r);
        Request.Part original = r.file("image1");
        Request.Part masked = r.file("image2");
        if (original == null || masked == null) {
            throw ActionException.error("请选择图片");
        }
        Photo photo = new Photo();
        photo.id = String.valueOf(nextId++);
        photo.owner = user.id;
        photo.original = state.storeFile(original.fileName, original.contentType, original.data);
        photo.masked = state.storeFile(masked.fileName, masked.contentType, masked.data);
        photo.time = State.now();
        album.add(0, photo);
        JSONObject data = new JSONObject(true);
        JSONArray paths = new JSONArray();
        paths.add(photo.original);
        paths.add(photo.masked);
        data.put("avatarrealpath", paths);
        return Reply.ok(data, "上传成功");
    }

    private Reply delAlbum(Request r) throws ActionException {
        User user = state.requireUser(r);
        String id = r.param("ma_id", "");
        for (Iterator<Photo> it = album.iterator(); it.hasNext(); ) {
            Photo photo = it.next();
            if (photo.id.equals(id)) {
                if (!photo.owner.equals(user.id)) {
                    throw ActionException.error("只能删除自己的照片");
                }
                it.remove();
                return Reply.done("删除成功");
            }
        }
        throw ActionException.error("照片不存在");
    }

    // ------------------------------------------------------------------ follows, visitors

    /** type 1 follows, 2 unfollows; by_user_id may list several ids ("a,b"). The app's callback wants a string. */
    private Reply attention(Request r) throws ActionException {
        User user = state.requireUser(r);
        boolean follow = "1".equals(r.param("type"));
        for (String id : r.param("by_user_id", "").split(",")) {
            User other = state.user(id.trim());
            if (other == null || other == user) {
                throw ActionException.error(other == null ? "用户不存在" : "不能关注自己");
            }
            String key = user.id + ">" + other.id;
            if (follow && !follows.containsKey(key)) {
                follows.put(key, new long[]{nextId++, State.now()});
            } else if (!follow) {
                follows.remove(key);
            }
        }
        return Reply.ok("", follow ? "关注成功" : "已取消关注");
    }

    /** AttentionList rows: whom by_user_id follows (following) or who follows them; is_attention = the caller follows. */
    private Reply followList(Request r, boolean following) throws ActionException {
        User viewer = state.requireUser(r);
        String id = r.param("by_user_id", viewer.id);
        if (!following && id.equals(viewer.id)) {
            fansSeen.put(viewer.id, State.now());
        }
        List<String> ids = following ? following(id) : fans(id);
        JSONArray list = new JSONArray();
        for (String other : page(ids, r)) {
            User u = state.user(other);
            JSONObject item = new JSONObject(true);
            item.put("id", String.valueOf(follows.get(following ? id + ">" + other : other + ">" + id)[0]));
            item.put("user_id", u.id);
            item.put("nick_name", u.get("nick_name"));
            item.put("avatar_url", u.get("avatar_url"));
            item.put("gender", u.get("gender"));
            item.put("is_attention", follows.containsKey(viewer.id + ">" + u.id) ? "1" : "0");
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** NewVisitListResult {new_num, list}: one row per visitor, newest first; listing marks the visits read. */
    private Reply newVisitList(Request r) throws ActionException {
        User user = state.requireUser(r);
        Map<String, List<Visit>> byVisitor = new LinkedHashMap<>();
        int unread = 0;
        for (Visit visit : visitsOf(user.id)) {
            if (!byVisitor.containsKey(visit.visitor)) {
                byVisitor.put(visit.visitor, new ArrayList<Visit>());
            }
            byVisitor.get(visit.visitor).add(visit);
            if (!visit.read) {
                unread++;
            }
        }
        JSONArray list = new JSONArray();
        for (String visitorId : page(new ArrayList<>(byVisitor.keySet()), r)) {
            User visitor = state.user(visitorId);
            List<Visit> theirs = byVisitor.get(visitorId);
            JSONObject item = new JSONObject(true);
            item.put("id", visitor.id);
            item.put("user_id", visitor.id);
            item.put("add_time", time(theirs.get(0).time));
            item.put("is_read", theirs.get(0).read ? "1" : "0");
            item.put("yx_user_id", visitor.get("yx_user_id"));
            item.put("avatar_url", shownAvatar(visitor, user));
            item.put("self_info", visitor.get("self_info"));
            item.put("is_mask", unveiled(user, visitor) ? "1" : "0");
            item.put("is_flag", hasMask(visitor) ? "1" : "0");
            item.put("nick_name", visitor.get("nick_name"));
            item.put("age_city", join(age(visitor).isEmpty() ? "" : age(visitor) + "岁", visitor.get("city")));
            item.put("all_num", String.valueOf(theirs.size()));
            list.add(item);
        }
        for (Visit visit : visitsOf(user.id)) {
            visit.read = true;
        }
        JSONObject data = new JSONObject(true);
        data.put("new_num", String.valueOf(unread));
        data.put("list", list);
        return Reply.ok(data);
    }

    /** VisitList rows {id, user_id, avatar_url, is_read} of the caller's visits, newest first. */
    private Reply visitList(Request r) throws ActionException {
        User user = state.requireUser(r);
        JSONArray list = new JSONArray();
        for (Visit visit : page(visitsOf(user.id), r)) {
            list.add(visitListItem(visit));
        }
        return Reply.ok(list);
    }

    // ------------------------------------------------------------------ paid looks

    /**
     * result.ChaoticDryResult: whether the look (type "1".."5", contact_type for "2") is free for the caller (bought
     * before, VIP for unveil/chat); when not, link "0" asks the app to show the diamond dialog with the price
     * (diamond_use) and the balance (diamond).
     */
    private Reply chaoticDry(Request r) throws ActionException {
        User user = state.requireUser(r);
        String type = r.param("type", "");
        if (!COSTS.containsKey(type)) {
            throw ActionException.error("参数错误");
        }
        User other = requireOther(r, user);
        String contactType = r.param("contact_type", "");
        JSONObject data = new JSONObject(true);
        data.put("type", type);
        data.put("contact_type", contactType);
        data.put("diamond", String.valueOf(diamonds(user)));
        data.put("is_vip", user.get("is_vip"));
        data.put("link", "0");
        data.put("title", TITLES.get(type));
        data.put("msg", "将消耗" + COSTS.get(type) + "钻石" + TITLES.get(type));
        data.put("diamond_use", String.valueOf(COSTS.get(type)));
        boolean free = free(user, other, type, contactType);
        data.put("is_free", free ? "1" : "0");
        data.put("contact", free && "2".equals(type) ? contact(other, contactType) : "");
        data.put("is_online", online(other) ? "1" : "0");
        data.put("last_log_time", lastLogTime(other));
        return Reply.ok(data);
    }

    private Reply unveilMask(Request r) throws ActionException {
        User user = state.requireUser(r);
        User other = requireOther(r, user);
        if (!hasMask(other)) {
            throw ActionException.error("对方未戴面具");
        }
        if (!unveiled(user, other)) {
            if (!free(user, other, "1", "")) {
                charge(user, "1", other);
            }
            unveils.put(user.id + ">" + other.id, new long[]{State.now(), 0});
        }
        return Reply.done("揭面成功");
    }

    /** UnveilMaskListResult rows: type "1" who unveiled me (listing marks them read), "2" whom I unveiled. */
    private Reply unveilMaskList(Request r) throws ActionException {
        User user = state.requireUser(r);
        boolean ofMe = !"2".equals(r.param("type"));
        List<String> keys = new ArrayList<>();
        for (String key : unveils.keySet()) {
            if (ofMe ? key.endsWith(">" + user.id) : key.startsWith(user.id + ">")) {
                keys.add(0, key);
            }
        }
        JSONArray list = new JSONArray();
        for (String key : page(keys, r)) {
            long[] unveil = unveils.get(key);
            User other = state.user(ofMe ? key.substring(0, key.indexOf('>')) : key.substring(key.indexOf('>') + 1));
            JSONObject item = new JSONObject(true);
            item.put("id", other.id);
            item.put("user_id", other.id);
            item.put("yx_user_id", other.get("yx_user_id"));
            item.put("nick_name", other.get("nick_name"));
            item.put("avatar_url", shownAvatar(other, user));
            item.put("gender", other.get("gender"));
            item.put("age_city", join(age(other).isEmpty() ? "" : age(other) + "岁", other.get("city")));
            item.put("self_info", other.get("self_info"));
            item.put("desc", ofMe ? "揭开了你的面具" : "你揭开了TA的面具");
            item.put("add_time", time(unveil[0]));
            item.put("is_read", !ofMe || unveil[1] == 1 ? "1" : "0");
            item.put("is_flag", hasMask(other) ? "1" : "0");
            item.put("is_mask", unveiled(user, other) ? "1" : "0");
            list.add(item);
        }
        if (ofMe) {
            for (String key : keys) {
                unveils.get(key)[1] = 1;
            }
        }
        return Reply.ok(list);
    }

    /** type "1" tel, "2" WeChat, "3" QQ (answers data.contact) or "4" open a chat (contact ""). */
    private Reply payDiamondContact(Request r) throws ActionException {
        User user = state.requireUser(r);
        User other = requireOther(r, user);
        String type = r.param("type", "");
        String what = "4".equals(type) ? "chat" : type;
        String contact = "";
        if (!"4".equals(type)) {
            contact = contact(other, type);
            if (contact.isEmpty()) {
                throw ActionException.error("对方未填写该联系方式");
            }
        }
        if (!free(user, other, "4".equals(type) ? "3" : "2", type)) {
            charge(user, "4".equals(type) ? "3" : "2", other);
            bought.add(user.id + ">" + other.id + ">" + what);
        }
        JSONObject data = new JSONObject(true);
        data.put("contact", contact);
        return Reply.ok(data, "支付成功");
    }

    /** IncomeExpensesListResult rows of the caller's diamond ledger: type "1" income, "2" expenses; newest first. */
    private Reply incomeExpensesList(Request r) throws ActionException {
        User user = state.requireUser(r);
        String type = "2".equals(r.param("type")) ? "2" : "1";
        List<Entry> mine = new ArrayList<>();
        for (Entry entry : ledger) {
            if (entry.user.equals(user.id) && entry.type.equals(type)) {
                mine.add(0, entry);
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        JSONArray list = new JSONArray();
        for (Entry entry : page(mine, r)) {
            User other = state.user(entry.other);
            JSONObject item = new JSONObject(true);
            item.put("title", entry.title);
            item.put("date_time", format.format(new Date(entry.time * 1000L)));
            item.put("diamond_msg", ("1".equals(type) ? "+" : "-") + entry.diamond + "钻石");
            item.put("nick_name_province_age", other == null ? "" : join(other.get("nick_name"), other.get("province"),
                    age(other).isEmpty() ? "" : age(other) + "岁"));
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** bean.MoneyMsg: the texts of the VIP ("star") and letter services, with the caller's state. */
    private Reply moneyMsg(Request r) throws ActionException {
        User user = state.requireUser(r);
        JSONObject data = new JSONObject(true);
        boolean vip = "1".equals(user.get("is_vip"));
        data.put("vip_str", vip ? "您已开通星级服务" : "开通星级服务，免费揭面、打招呼");
        data.put("vip_str_red", vip ? "已开通" : "免费揭面");
        data.put("write_letter_str", "开通写信服务，给心仪的TA写信");
        data.put("write_letter_str_red", "写信");
        data.put("write_letter_state", "0");
        JSONArray vipArr = new JSONArray();
        for (String msg : new String[]{"免费揭面", "免费打招呼", "专属标识"}) {
            JSONObject item = new JSONObject(true);
            item.put("icon", "");
            item.put("msg", msg);
            vipArr.add(item);
        }
        data.put("vip_arr", vipArr);
        JSONArray letterArr = new JSONArray();
        JSONObject letter = new JSONObject(true);
        letter.put("icon", "");
        letter.put("msg", "每天可写信");
        letterArr.add(letter);
        data.put("write_letter_arr", letterArr);
        return Reply.ok(data);
    }

    /** MoneyList rows: type 1 star service (VIP), 2 letter service; the middle one is recommended and selected. */
    static JSONArray moneyList(int type) {
        String[][] rows = type == 1
                ? new String[][]{{"1", "1个月", "30"}, {"2", "3个月", "68"}, {"3", "12个月", "198"}}
                : new String[][]{{"11", "1个月", "12"}, {"12", "3个月", "30"}, {"13", "12个月", "98"}};
        JSONArray list = new JSONArray();
        for (int i = 0; i < rows.length; i++) {
            JSONObject item = new JSONObject(true);
            item.put("id", rows[i][0]);
            item.put("title", rows[i][1]);
            item.put("msg", "¥" + rows[i][2]);
            item.put("money", rows[i][2]);
            item.put("is_recommend", i == 1 ? "1" : "0");
            item.put("is_selected", i == 1 ? "1" : "0");
            list.add(item);
        }
        return list;
    }

    // ------------------------------------------------------------------ helpers

    private User requireOther(Request r, User user) throws ActionException {
        User other = state.user(r.param("by_user_id"));
        if (other == null) {
            throw ActionException.error("用户不存在");
        }
        if (other == user) {
            throw ActionException.error("不能对自己操作");
        }
        return other;
    }

    /** Whether the look costs the caller nothing: already bought, or unveil / chat for a VIP. */
    boolean free(User user, User other, String type, String contactType) {
        String key = user.id + ">" + other.id;
        boolean vip = "1".equals(user.get("is_vip"));
        switch (type) {
            case "1":
                return unveiled(user, other) || !hasMask(other);
            case "2":
                return bought.contains(key + ">" + contactType);
            case "3":
                return vip || bought.contains(key + ">chat");
            case "4":
                return bought.contains(key + ">online");
            default:
                return reminders.contains(key);
        }
    }

    /**
     * Takes the diamonds of the look from the balance (business error "账号余额不足！", the text the chat's contact
     * purchase opens the wallet for, when it doesn't cover them) and logs it.
     */
    private void charge(User user, String type, User other) throws ActionException {
        int cost = COSTS.get(type);
        int balance = diamonds(user);
        if (balance < cost) {
            throw ActionException.error("账号余额不足！");
        }
        user.set("diamond", String.valueOf(balance - cost));
        spent(user, TITLES.get(type), cost, other);
    }

    /** Logs diamonds the member spent (on a look, a gift, ...) as an expense row of the ledger. */
    void spent(User user, String title, int diamond, User other) {
        log(user, "2", title, diamond, other);
    }

    /** Credits diamonds the member earned (sign-in, a passed review, a task reward, ...) with an income row. */
    void credit(User user, String title, int diamond) {
        user.set("diamond", String.valueOf(diamonds(user) + diamond));
        log(user, "1", title, diamond, null);
    }

    private void log(User user, String type, String title, int diamond, User other) {
        Entry entry = new Entry();
        entry.user = user.id;
        entry.type = type;
        entry.title = title;
        entry.diamond = diamond;
        entry.time = State.now();
        entry.other = other == null ? null : other.id;
        ledger.add(entry);
    }

    static int diamonds(User user) {
        try {
            return Integer.parseInt(user.get("diamond").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The viewer sees the owner's photo: their own, a VIP sees every photo, or the viewer unveiled the owner. */
    private boolean unveiled(User viewer, User owner) {
        return viewer == owner || "1".equals(viewer.get("is_vip")) || unveils.containsKey(viewer.id + ">" + owner.id);
    }

    /** The member's avatar hides an original photo behind a mask. */
    private static boolean hasMask(User user) {
        return !user.avatarOriginal.isEmpty() && !user.avatarOriginal.equals(user.get("avatar_url"));
    }

    private String shownAvatar(User owner, User viewer) {
        return hasMask(owner) && unveiled(viewer, owner) ? owner.avatarOriginal : owner.get("avatar_url");
    }

    private String photoFor(Photo photo, User viewer, User owner) {
        return unveiled(viewer, owner) ? photo.original : photo.masked;
    }

    private static String contact(User user, String contactType) {
        return "1".equals(contactType) ? user.get("tel") : "2".equals(contactType) ? user.get("wechat")
                : "3".equals(contactType) ? user.get("qq") : "";
    }

    /** A member with a session is online. */
    private static boolean online(User user) {
        return user.token != null;
    }

    private static String lastLogTime(User user) {
        return online(user) ? "当前在线" : "最近不在线";
    }

    private List<String> following(String id) {
        List<String> ids = new ArrayList<>();
        for (String key : follows.keySet()) {
            if (key.startsWith(id + ">")) {
                ids.add(0, key.substring(key.indexOf('>') + 1));
            }
        }
        return ids;
    }

    private List<String> fans(String id) {
        List<String> ids = new ArrayList<>();
        for (String key : follows.keySet()) {
            if (key.endsWith(">" + id)) {
                ids.add(0, key.substring(0, key.indexOf('>')));
            }
        }
        return ids;
    }

    private List<Visit> visitsOf(String host) {
        List<Visit> list = new ArrayList<>();
        for (Visit visit : visits) {
            if (visit.host.equals(host)) {
                list.add(visit);
            }
        }
        return list;
    }

    private List<Photo> photosOf(String owner) {
        List<Photo> list = new ArrayList<>();
        for (Photo photo : album) {
            if (photo.owner.equals(owner)) {
                list.add(photo);
            }
        }
        return list;
    }

    private JSONObject visitListItem(Visit visit) {
        User visitor = state.user(visit.visitor);
        JSONObject item = new JSONObject(true);
        item.put("id", visitor.id);
        item.put("user_id", visitor.id);
        item.put("avatar_url", visitor.get("avatar_url"));
        item.put("is_read", visit.read ? "1" : "0");
        return item;
    }

    /** The page_num-th page (from 1) of PAGE rows. */
    private static <T> List<T> page(List<T> all, Request r) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.param("page_num", "1").trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(all.size(), (page - 1) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    /** Whole years since the birthday (yyyy-MM-dd), "" when unknown. */
    private static String age(User user) {
        String birthday = user.get("birthday");
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(birthday);
            Calendar born = Calendar.getInstance();
            born.setTime(date);
            Calendar today = Calendar.getInstance();
            int years = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                years--;
            }
            return String.valueOf(years);
        } catch (Exception e) {
            return "";
        }
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : " | ").append(part);
            }
        }
        return sb.toString();
    }

    private static String requireText(Request r, String key, String message) throws ActionException {
        String value = r.param(key);
        if (value == null || value.trim().isEmpty()) {
            throw ActionException.error(message);
        }
        return value.trim();
    }

    private static final class Visit {
        String visitor;
        String host;
        long time;
        boolean read;
    }

    private static final class Photo {
        String id;
        String owner;
        String original;
        String masked;
        long time;
    }

    /** A diamond ledger row: type "1" income, "2" expense. */
    private static final class Entry {
        String user;
        String type;
        String title;
        int diamond;
        long time;
        String other;
    }
}
