/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static standin.server.State.time;

/**
 * Dynamics (posts), clock-in posts, topics, likes, comments and reminders (api.md 2.5): new_dynamic_list,
 * dynamic_list, dynamic_details, release_dynamic, punch_card, punch_card_wall_list, punch_card_details,
 * delete_dynamic, user_top, zan, remove_zan, add_review, review_list, review_reply_list, get_topic, get_all_topic,
 * get_topic_info, history_topic, search_topic, del_history_topic, recommend_attention, dynamic_remind,
 * dynamic_remind_is_read, hide_user, report_type, feedback, upload_file, get_address.
 *
 * A post is data_type "1" (keyed by d_id, from release_dynamic) or "2" (a clock-in, keyed by pcw_id, from
 * punch_card, which also records it in the author's CP, HomeActions.Home#punch); both carry id == d_id / pcw_id.
 * Follows are the ones the attention action keeps: the feed reads them through the installed attention_list action.
 * Likes of someone else's post, comments on it and @mentions in comments become reminders of that member (type "1"
 * like, "2" comment, "3" @).
 */
public final class DynamicActions {

    private static final int PAGE = 10;

    /** The feed data of one server. */
    public static final class Feed {
        public final Map<String, Post> posts = new LinkedHashMap<>();
        public final Map<String, Topic> topics = new LinkedHashMap<>();
        public final Map<String, Review> reviews = new LinkedHashMap<>();
        /** Likes "type:targetId>userId" (type 1 post, 2 comment, 3 clock-in). */
        public final Set<String> likes = new HashSet<>();
        /** Hidden authors "from>to". */
        public final Set<String> hidden = new HashSet<>();
        /** The pinned post (user_top) by member id. */
        public final Map<String, String> pinned = new HashMap<>();
        /** Topics a member posted in, most recent last. */
        public final Map<String, LinkedHashSet<String>> history = new LinkedHashMap<>();
        public final List<Remind> reminds = new ArrayList<>();
        /** feedback rows as received: user_id, type, d_id, pcw_id, by_user_id, msg, img. */
        public final List<Map<String, String>> reports = new ArrayList<>();
        private long nextId = 1;

        synchronized String nextId() {
            return String.valueOf(nextId++);
        }

        /** For tests: a topic with this title (answered as "#title#"). */
        public synchronized Topic addTopic(String title) {
            Topic topic = new Topic(nextId(), title);
            topics.put(topic.id, topic);
            return topic;
        }

        /** For tests: a public post of the member, as release_dynamic stores it. */
        public synchronized Post addPost(User user, String msg, String... topicIds) {
            Post post = new Post(nextId(), "1", user.id);
            post.msg = msg;
            Collections.addAll(post.topicIds, topicIds);
            posts.put(post.id, post);
            return post;
        }

        /** For tests: a clock-in post of the member (data_type "2"), as punch_card stores it. */
        public synchronized Post addClockIn(User user, String msg, String img) {
            Post post = new Post(nextId(), "2", user.id);
            post.msg = msg;
            post.img = img;
            posts.put(post.id, post);
            return post;
        }

        public synchronized Post post(String id) {
            return id == null ? null : posts.get(id);
        }

        /** The posts of a member, oldest first. */
        public synchronized List<Post> postsOf(String userId) {
            List<Post> list = new ArrayList<>();
            for (Post post : posts.values()) {
                if (post.userId.equals(userId)) {
                    list.add(post);
                }
            }
            return list;
        }

        public synchronized int likeCount(String type, String targetId) {
            int n = 0;
            for (String like : likes) {
                n += like.startsWith(type + ":" + targetId + ">") ? 1 : 0;
            }
            return n;
        }
    }

    public static final class Post {
        public final String id;
        public final String dataType;
        public final String userId;
        public String msg = "";
        public String img = "";
        public String voice = "";
        public String voiceTime = "0";
        public String area = "";
        public String lat = "";
        public String lng = "";
        public String isOpen = "0";
        public String ctId = "";
        /** For clock-ins: the CP partner's member id when the author has one (cp_o_uid / cp_t_uid). */
        public String partnerId = "";
        /** For clock-ins: "0" when sent with 同步到打卡墙 off, so the public wall (type "1") leaves it out. */
        public String flag = "1";
        public final List<String> topicIds = new ArrayList<>();
        public final long addTime = State.now();

        Post(String id, String dataType, String userId) {
            this.id = id;
            this.dataType = dataType;
            this.userId = userId;
        }
    }

    public static final class Topic {
        public final String id;
        public final String title;
        public final long created = System.nanoTime();

        Topic(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    public static final class Review {
        public final String id;
        /** The post commented on. */
        public final String postId;
        /** Parent comment id for replies, "" for a top-level comment. */
        public final String upperId;
        public final String userId;
        public final String msg;
        public String atNick = "";
        public String atUserId = "";
        public String replyNick = "";
        public String replyUserId = "";
        public final long addTime = State.now();

        Review(String id, String postId, String upperId, String userId, String msg) {
            this.id = id;
            this.postId = postId;
            this.upperId = upperId;
            this.userId = userId;
            this.msg = msg;
        }
    }

    /** A reminder for a member about their post: type "1" like, "2" comment, "3" @ in a comment. */
    public static final class Remind {
        public final String id;
        public final String toUserId;
        public final String fromUserId;
        public final String type;
        public final String postId;
        public final String msg;
        public boolean read;
        public final long addTime = State.now();

        Remind(String id, String toUserId, String fromUserId, String type, String postId, String msg) {
            this.id = id;
            this.toUserId = toUserId;
            this.fromUserId = fromUserId;
            this.type = type;
            this.postId = postId;
            this.msg = msg;
        }
    }

    private static final Map<State, Feed> FEEDS = new WeakHashMap<>();

    /** The feed data of the server with this state. */
    public static Feed feed(State state) {
        synchronized (FEEDS) {
            Feed feed = FEEDS.get(state);
            if (feed == null) {
                feed = new Feed();
                FEEDS.put(state, feed);
            }
            return feed;
        }
    }

    /** Report reasons (report_type). */
    private static final String[] REPORT_TYPES = {"色情低俗", "广告骚扰", "政治敏感", "违法犯罪", "其他"};

    /** Places get_address knows: name, latitude, longitude. */
    private static final Object[][] PLACES = {
            {"北京市", 39.9042, 116.4074}, {"上海市", 31.2304, 121.4737}, {"广州市", 23.1291, 113.2644},
            {"深圳市", 22.5431, 114.0579}, {"杭州市", 30.2741, 120.1551}, {"成都市", 30.5728, 104.0668},
            {"武汉市", 30.5928, 114.3055}, {"南京市", 32.0603, 118.7969}, {"西安市", 34.3416, 108.9398},
            {"重庆市", 29.5630, 106.5516},
    };

    private final State state;
    private final Feed feed;
    private final Map<String, Action> actions;

    private DynamicActions(State state, Map<String, Action> actions) {
        this.state = state;
        this.feed = feed(state);
        this.actions = actions;
    }

    private interface Body {
        Object run(Request r, User me) throws ActionException;
    }

    static void install(Map<String, Action> actions, final State state) {
        final DynamicActions a = new DynamicActions(state, actions);
        put(actions, state, "new_dynamic_list", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.newDynamicList(r, me);
            }
        });
        put(actions, state, "dynamic_list", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.dynamicList(r, me);
            }
        });
        put(actions, state, "dynamic_details", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.json(a.requirePost(r.param("d_id")), me, a.following(me));
            }
        });
        put(actions, state, "punch_card_details", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.json(a.requirePost(r.param("pcw_id")), me, a.following(me));
            }
        });
        put(actions, state, "punch_card_wall_list", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.wallList(r, me);
            }
        });
        put(actions, state, "release_dynamic", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.release(r, me, "1");
            }
        });
        put(actions, state, "punch_card", new Body() {
            public Object run(Request r, User me) throws ActionException {
                HomeActions.home(state).punch(me.id, a.release(r, me, "2").getJSONObject(0));
                return Reply.done("打卡成功");
            }
        });
        put(actions, state, "delete_dynamic", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.delete(r, me);
            }
        });
        put(actions, state, "user_top", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.userTop(r, me);
            }
        });
        put(actions, state, "zan", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.zan(r, me, true);
            }
        });
        put(actions, state, "remove_zan", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.zan(r, me, false);
            }
        });
        put(actions, state, "add_review", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.addReview(r, me);
            }
        });
        put(actions, state, "review_list", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.reviewList(r, me);
            }
        });
        put(actions, state, "review_reply_list", new Body() {
            public Object run(Request r, User me) {
                JSONArray list = new JSONArray();
                for (Review reply : page(a.replies(r.param("upper_id", "")), r, PAGE)) {
                    list.add(a.reviewJson(reply, me));
                }
                return list;
            }
        });
        put(actions, state, "get_topic", new Body() {
            public Object run(Request r, User me) {
                return a.getTopic(r);
            }
        });
        put(actions, state, "get_all_topic", new Body() {
            public Object run(Request r, User me) {
                JSONArray list = new JSONArray();
                for (Topic topic : page(a.topicsByTalk(), r, 20)) {
                    list.add(a.topicJson(topic));
                }
                return list;
            }
        });
        put(actions, state, "get_topic_info", new Body() {
            public Object run(Request r, User me) throws ActionException {
                Topic topic = a.feed.topics.get(r.param("t_id", ""));
                if (topic == null) {
                    throw ActionException.error("话题不存在");
                }
                return a.topicJson(topic);
            }
        });
        put(actions, state, "history_topic", new Body() {
            public Object run(Request r, User me) {
                JSONArray list = new JSONArray();
                LinkedHashSet<String> ids = a.feed.history.get(me.id);
                List<String> newest = ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
                Collections.reverse(newest);
                for (String id : newest) {
                    Topic topic = a.feed.topics.get(id);
                    if (topic != null) {
                        list.add(a.topicJson(topic));
                    }
                }
                return list;
            }
        });
        put(actions, state, "search_topic", new Body() {
            public Object run(Request r, User me) {
                String key = r.param("key", "").replace("#", "").trim();
                JSONArray list = new JSONArray();
                for (Topic topic : a.topicsByTalk()) {
                    if (!key.isEmpty() && topic.title.contains(key)) {
                        list.add(a.topicJson(topic));
                    }
                }
                return list;
            }
        });
        put(actions, state, "del_history_topic", new Body() {
            public Object run(Request r, User me) {
                a.feed.history.remove(me.id);
                return Reply.done("清除成功");
            }
        });
        put(actions, state, "recommend_attention", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.recommendAttention(me);
            }
        });
        put(actions, state, "dynamic_remind", new Body() {
            public Object run(Request r, User me) {
                return a.remindList(r, me);
            }
        });
        put(actions, state, "dynamic_remind_is_read", new Body() {
            public Object run(Request r, User me) {
                boolean unread = false;
                for (Remind remind : a.feed.reminds) {
                    unread |= remind.toUserId.equals(me.id) && !remind.read;
                }
                JSONObject data = new JSONObject(true);
                data.put("is_read", unread ? "1" : "0");
                return data;
            }
        });
        put(actions, state, "hide_user", new Body() {
            public Object run(Request r, User me) throws ActionException {
                User other = state.user(r.param("by_user_id"));
                if (other == null || other == me) {
                    throw ActionException.error(other == null ? "用户不存在" : "不能屏蔽自己");
                }
                a.feed.hidden.add(me.id + ">" + other.id);
                return Reply.done("已屏蔽该用户的动态");
            }
        });
        put(actions, state, "report_type", new Body() {
            public Object run(Request r, User me) {
                JSONArray list = new JSONArray();
                for (int i = 0; i < REPORT_TYPES.length; i++) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", String.valueOf(i + 1));
                    item.put("title", REPORT_TYPES[i]);
                    list.add(item);
                }
                return list;
            }
        });
        put(actions, state, "feedback", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return a.feedback(r, me);
            }
        });
        put(actions, state, "upload_file", new Body() {
            public Object run(Request r, User me) throws ActionException {
                Request.Part part = r.file("file_data");
                if (part == null) {
                    throw ActionException.error("请选择文件");
                }
                JSONObject data = new JSONObject(true);
                data.put("avatarrealpath", state.storeFile(part.fileName, part.contentType, part.data));
                return Reply.ok(data, "上传成功");
            }
        });
        put(actions, state, "get_address", new Body() {
            public Object run(Request r, User me) throws ActionException {
                return address(r);
            }
        });
    }

    private static void put(Map<String, Action> actions, final State state, String name, final Body body) {
        actions.put(name, new Action() {
            public Reply run(Request r) throws ActionException {
                Object result = body.run(r, state.requireUser(r));
                return result instanceof Reply ? (Reply) result : Reply.ok(result);
            }
        });
    }

    // ------------------------------------------------------------------ posts

    /** type "1" every post the caller may see (not of hidden members), "2" the posts of the members they follow. */
    private JSONArray newDynamicList(Request r, User me) throws ActionException {
        boolean friends = "2".equals(r.param("type"));
        Set<String> followed = following(me);
        String tId = r.param("t_id", "");
        List<Post> list = new ArrayList<>();
        for (Post post : newest()) {
            if (!"1".equals(post.dataType) || !visible(post, me) || feed.hidden.contains(me.id + ">" + post.userId)) {
                continue;
            }
            if ((friends && !followed.contains(post.userId)) || (!tId.isEmpty() && !post.topicIds.contains(tId))) {
                continue;
            }
            list.add(post);
        }
        return jsonList(page(list, r, PAGE), me, followed);
    }

    /**
     * type "3" the posts of by_user_id (their pinned one first); "4" the posts of topic t_id, t_order "1" most liked
     * first, else newest.
     */
    private JSONArray dynamicList(Request r, User me) throws ActionException {
        String type = r.param("type", "");
        String owner = r.param("by_user_id", "");
        String tId = r.param("t_id", "");
        List<Post> list = new ArrayList<>();
        for (Post post : newest()) {
            if (!"1".equals(post.dataType) || !visible(post, me)) {
                continue;
            }
            if ("4".equals(type) ? post.topicIds.contains(tId) : post.userId.equals(owner.isEmpty() ? me.id : owner)) {
                list.add(post);
            }
        }
        if ("4".equals(type) && "1".equals(r.param("t_order", "1"))) {
            Collections.sort(list, new Comparator<Post>() {
                public int compare(Post x, Post y) {
                    return feed.likeCount("1", y.id) - feed.likeCount("1", x.id);
                }
            });
        }
        // A member's pinned post (user_top) comes first.
        Post pinned = "4".equals(type) ? null : feed.post(feed.pinned.get(owner.isEmpty() ? me.id : owner));
        if (list.remove(pinned)) {
            list.add(0, pinned);
        }
        return jsonList(page(list, r, PAGE), me, following(me));
    }

    /**
     * Clock-ins, newest first: type "2" the caller's own, "3" those of the CP whose member is cp_id's side (the
     * caller's CP), "4" those of task ct_id, else all of them but those sent with flag "0" (the public wall).
     */
    private JSONArray wallList(Request r, User me) throws ActionException {
        String type = r.param("type", "1");
        List<Post> list = new ArrayList<>();
        for (Post post : newest()) {
            if (!"2".equals(post.dataType) || feed.hidden.contains(me.id + ">" + post.userId)) {
                continue;
            }
            boolean in = "2".equals(type) ? post.userId.equals(me.id)
                    : "3".equals(type) ? post.userId.equals(me.id) || post.partnerId.equals(me.id)
                    : "4".equals(type) ? post.ctId.equals(r.param("ct_id", "")) : !"0".equals(post.flag);
            if (in) {
                list.add(post);
            }
        }
        return jsonList(page(list, r, PAGE), me, following(me));
    }

    /** Stores a post ("1") or clock-in ("2") of the caller; answers [Dynamic] (the app reads [0].id). */
    private JSONArray release(Request r, User me, String dataType) throws ActionException {
        String msg = r.param("msg", "").trim();
        String img = r.param("img", "").trim();
        String voice = r.param("voice", "").trim();
        if (msg.isEmpty() && img.isEmpty() && voice.isEmpty()) {
            throw ActionException.error("内容、图片、语音不能同时为空");
        }
        List<String> topicIds = new ArrayList<>();
        for (String t : r.param("t_id", "").split(",")) {
            String id = t.trim();
            if (id.isEmpty()) {
                continue;
            }
            if (!feed.topics.containsKey(id)) {
                throw ActionException.error("话题不存在");
            }
            if (topicIds.contains(id)) {
                throw ActionException.error("您已经选择过该标签了");
            }
            topicIds.add(id);
        }
        if (topicIds.size() > 3) {
            throw ActionException.error("最多只能选择三个标签");
        }
        Post post = new Post(feed.nextId(), dataType, me.id);
        post.msg = msg;
        post.img = img;
        post.voice = voice;
        post.voiceTime = r.param("voice_time", "0");
        post.area = r.param("area", "");
        post.lat = r.param("lat", "");
        post.lng = r.param("lng", "");
        post.isOpen = "1".equals(r.param("is_open")) ? "1" : "0";
        post.ctId = r.param("ct_id", "");
        post.flag = "0".equals(r.param("flag", "1")) ? "0" : "1";
        post.topicIds.addAll(topicIds);
        if ("2".equals(dataType)) {
            String o = me.get("cp_o_uid");
            String t = me.get("cp_t_uid");
            post.partnerId = me.id.equals(o) ? t : me.id.equals(t) ? o : "";
        }
        feed.posts.put(post.id, post);
        if (!topicIds.isEmpty()) {
            LinkedHashSet<String> mine = feed.history.get(me.id);
            if (mine == null) {
                mine = new LinkedHashSet<>();
                feed.history.put(me.id, mine);
            }
            for (String t : topicIds) {
                mine.remove(t);
                mine.add(t);
            }
        }
        JSONArray data = new JSONArray();
        data.add(json(post, me, Collections.<String>emptySet()));
        return data;
    }

    private Reply delete(Request r, User me) throws ActionException {
        Post post = requirePost(r.has("pcw_id") ? r.param("pcw_id") : r.param("d_id"));
        if (!post.userId.equals(me.id)) {
            throw ActionException.error("只能删除自己的动态");
        }
        feed.posts.remove(post.id);
        List<String> gone = new ArrayList<>();
        for (Review review : feed.reviews.values()) {
            if (review.postId.equals(post.id)) {
                gone.add(review.id);
            }
        }
        feed.reviews.keySet().removeAll(gone);
        for (int i = feed.reminds.size() - 1; i >= 0; i--) {
            if (feed.reminds.get(i).postId.equals(post.id)) {
                feed.reminds.remove(i);
            }
        }
        // A clock-in leaves its CP's day list (pcw_detail_days) too.
        HomeActions.home(state).removePost(post.id);
        return Reply.done("删除成功");
    }

    /** Pins the caller's post d_id above their other posts, or unpins it when it is the pinned one. */
    private Reply userTop(Request r, User me) throws ActionException {
        Post post = requirePost(r.param("d_id"));
        if (!post.userId.equals(me.id)) {
            throw ActionException.error("只能置顶自己的动态");
        }
        if (post.id.equals(feed.pinned.get(me.id))) {
            feed.pinned.remove(me.id);
            return Reply.done("已取消置顶");
        }
        feed.pinned.put(me.id, post.id);
        return Reply.done("置顶成功");
    }

    /** zan_id with type "1" post, "2" comment or reply, "3" clock-in; a member's like counts once. */
    private Reply zan(Request r, User me, boolean like) throws ActionException {
        String type = r.param("type", "");
        String id = r.param("zan_id", "");
        String owner;
        String postId;
        if ("2".equals(type)) {
            Review review = feed.reviews.get(id);
            if (review == null) {
                throw ActionException.error("评论不存在");
            }
            owner = review.userId;
            postId = review.postId;
        } else if ("1".equals(type) || "3".equals(type)) {
            Post post = requirePost(id);
            owner = post.userId;
            postId = post.id;
        } else {
            throw ActionException.error("参数错误");
        }
        String key = type + ":" + id + ">" + me.id;
        if (like) {
            if (feed.likes.add(key) && !owner.equals(me.id) && !"2".equals(type)) {
                feed.reminds.add(new Remind(feed.nextId(), owner, me.id, "1", postId, ""));
            }
            return Reply.done("点赞成功");
        }
        feed.likes.remove(key);
        return Reply.done("取消点赞成功");
    }

    // ------------------------------------------------------------------ comments

    private JSONObject addReview(Request r, User me) throws ActionException {
        String msg = r.param("msg", "").trim();
        if (msg.isEmpty()) {
            throw ActionException.error("请输入评论内容");
        }
        String pcwId = r.param("pcw_id", "");
        Post post = requirePost(pcwId.isEmpty() ? r.param("d_id") : pcwId);
        String upperId = r.param("upper_id", "");
        if (!upperId.isEmpty()) {
            Review upper = feed.reviews.get(upperId);
            if (upper == null || !upper.postId.equals(post.id)) {
                throw ActionException.error("评论不存在");
            }
        }
        Review review = new Review(feed.nextId(), post.id, upperId, me.id, msg);
        review.atNick = r.param("at_nick_name", "");
        review.atUserId = r.param("at_user_id", "");
        review.replyNick = r.param("reply_nick_name", "");
        review.replyUserId = r.param("reply_user_id", "");
        feed.reviews.put(review.id, review);
        if (!post.userId.equals(me.id)) {
            feed.reminds.add(new Remind(feed.nextId(), post.userId, me.id, "2", post.id, msg));
        }
        for (String at : review.atUserId.split("[;,]")) {
            String id = at.trim();
            if (!id.isEmpty() && !id.equals(me.id) && state.user(id) != null) {
                feed.reminds.add(new Remind(feed.nextId(), id, me.id, "3", post.id, msg));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("review_id", review.id);
        return data;
    }

    /** Top-level comments of the post, oldest first, each with its reply count and first two replies. */
    private JSONArray reviewList(Request r, User me) throws ActionException {
        String pcwId = r.param("pcw_id", "");
        Post post = requirePost(pcwId.isEmpty() ? r.param("d_id") : pcwId);
        List<Review> top = new ArrayList<>();
        for (Review review : feed.reviews.values()) {
            if (review.postId.equals(post.id) && review.upperId.isEmpty()) {
                top.add(review);
            }
        }
        JSONArray list = new JSONArray();
        for (Review review : page(top, r, PAGE)) {
            JSONObject item = reviewJson(review, me);
            List<Review> replies = replies(review.id);
            JSONArray first = new JSONArray();
            for (Review reply : replies.subList(0, Math.min(2, replies.size()))) {
                first.add(reviewJson(reply, me));
            }
            item.put("review_reply_num", String.valueOf(replies.size()));
            item.put("review_reply_list", first);
            list.add(item);
        }
        return list;
    }

    private List<Review> replies(String upperId) {
        List<Review> list = new ArrayList<>();
        for (Review review : feed.reviews.values()) {
            if (!upperId.isEmpty() && review.upperId.equals(upperId)) {
                list.add(review);
            }
        }
        return list;
    }

    private JSONObject reviewJson(Review review, User me) {
        User author = state.user(review.userId);
        JSONObject item = new JSONObject(true);
        item.put("id", review.id);
        item.put("user_id", review.userId);
        item.put("nick_name", author.get("nick_name"));
        item.put("avatar_url", author.get("avatar_url"));
        item.put("gender", author.get("gender"));
        item.put("msg", review.msg);
        item.put("add_time", time(review.addTime));
        item.put("zan_num", String.valueOf(feed.likeCount("2", review.id)));
        item.put("is_zan", feed.likes.contains("2:" + review.id + ">" + me.id) ? "1" : "0");
        item.put("at_nick_name", review.atNick);
        item.put("at_user_id", review.atUserId);
        item.put("reply_nick_name", review.replyNick);
        item.put("reply_user_id", review.replyUserId);
        return item;
    }

    // ------------------------------------------------------------------ topics

    /** type "1": the most talked-about topics; "2" (another set): the newest ones. Six at most. */
    private JSONArray getTopic(Request r) {
        List<Topic> topics = topicsByTalk();
        if ("2".equals(r.param("type"))) {
            Collections.sort(topics, new Comparator<Topic>() {
                public int compare(Topic x, Topic y) {
                    return Long.compare(y.created, x.created);
                }
            });
        }
        JSONArray list = new JSONArray();
        for (Topic topic : topics.subList(0, Math.min(6, topics.size()))) {
            list.add(topicJson(topic));
        }
        return list;
    }

    private List<Topic> topicsByTalk() {
        List<Topic> topics = new ArrayList<>(feed.topics.values());
        Collections.sort(topics, new Comparator<Topic>() {
            public int compare(Topic x, Topic y) {
                return talk(y, false) - talk(x, false);
            }
        });
        return topics;
    }

    /** Posts under the topic, or the members who posted there. */
    private int talk(Topic topic, boolean people) {
        Set<String> who = new HashSet<>();
        int n = 0;
        for (Post post : feed.posts.values()) {
            if (post.topicIds.contains(topic.id)) {
                n++;
                who.add(post.userId);
            }
        }
        return people ? who.size() : n;
    }

    private JSONObject topicJson(Topic topic) {
        JSONObject item = new JSONObject(true);
        item.put("id", topic.id);
        item.put("t_id", topic.id);
        item.put("title", "#" + topic.title + "#");
        item.put("img", "");
        item.put("talk_num", String.valueOf(talk(topic, false)));
        item.put("talk_num_people", String.valueOf(talk(topic, true)));
        return item;
    }

    // ------------------------------------------------------------------ members, reminders, reports

    /** Members with posts whom the caller neither follows nor hid (DynamicConcernListResult), six at most. */
    private JSONArray recommendAttention(User me) throws ActionException {
        Set<String> followed = following(me);
        Set<String> seen = new LinkedHashSet<>();
        for (Post post : newest()) {
            if (!post.userId.equals(me.id) && !followed.contains(post.userId)
                    && !feed.hidden.contains(me.id + ">" + post.userId)) {
                seen.add(post.userId);
            }
        }
        JSONArray list = new JSONArray();
        for (String id : seen) {
            if (list.size() == 6) {
                break;
            }
            User u = state.user(id);
            JSONObject item = new JSONObject(true);
            item.put("id", u.id);
            item.put("nick_name", u.get("nick_name"));
            item.put("avatar_url", u.get("avatar_url"));
            item.put("age_city", u.get("city"));
            list.add(item);
        }
        return list;
    }

    /** The caller's reminders, newest first (status "0" unread); listing them marks them read. */
    private JSONArray remindList(Request r, User me) {
        List<Remind> mine = new ArrayList<>();
        for (Remind remind : feed.reminds) {
            if (remind.toUserId.equals(me.id)) {
                mine.add(0, remind);
            }
        }
        JSONArray list = new JSONArray();
        for (Remind remind : page(mine, r, PAGE)) {
            User from = state.user(remind.fromUserId);
            Post post = feed.posts.get(remind.postId);
            boolean clock = post != null && "2".equals(post.dataType);
            JSONObject item = new JSONObject(true);
            item.put("a_id", clock ? post.id : "");
            item.put("d_id", clock ? "0" : remind.postId);
            item.put("user_id", from.id);
            item.put("nick_name", from.get("nick_name"));
            item.put("avatar_url", from.get("avatar_url"));
            item.put("avatar_url_flag", from.get("avatar_url_flag"));
            item.put("header_default", from.get("header_default"));
            item.put("img", post == null || post.img.isEmpty() ? "" : post.img.split(";")[0]);
            item.put("msg", remind.msg);
            item.put("add_time", time(remind.addTime));
            item.put("status", remind.read ? "1" : "0");
            item.put("type", remind.type);
            list.add(item);
            remind.read = true;
        }
        return list;
    }

    private Reply feedback(Request r, User me) throws ActionException {
        String msg = r.param("msg", "").trim();
        String img = r.param("img", "").trim();
        if (msg.isEmpty() && img.isEmpty()) {
            throw ActionException.error("请输入内容描叙");
        }
        Map<String, String> report = new LinkedHashMap<>();
        report.put("user_id", me.id);
        for (String key : new String[]{"type", "d_id", "pcw_id", "by_user_id"}) {
            report.put(key, r.param(key, ""));
        }
        report.put("msg", msg);
        report.put("img", img);
        feed.reports.add(report);
        return Reply.done("提交成功");
    }

    /** Place names near (lat, lng): the nearest known city, then its parts named by the coordinates' side. */
    private static JSONArray address(Request r) throws ActionException {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(r.param("lat", ""));
            lng = Double.parseDouble(r.param("lng", ""));
        } catch (NumberFormatException e) {
            throw ActionException.error("定位失败");
        }
        JSONArray list = new JSONArray();
        if (lat == 0 && lng == 0) {
            return list;
        }
        Object[] nearest = PLACES[0];
        double best = Double.MAX_VALUE;
        for (Object[] place : PLACES) {
            double d = Math.pow(lat - (Double) place[1], 2) + Math.pow(lng - (Double) place[2], 2);
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        String city = (String) nearest[0];
        list.add(city);
        list.add(city + "城" + (lat >= (Double) nearest[1] ? "北" : "南") + "区");
        list.add(city + "城" + (lng >= (Double) nearest[2] ? "东" : "西") + "区");
        list.add(city + String.format(Locale.ROOT, "(%.4f,%.4f)", lat, lng));
        return list;
    }

    // ------------------------------------------------------------------ helpers

    private Post requirePost(String id) throws ActionException {
        Post post = feed.post(id);
        if (post == null) {
            throw ActionException.error("该动态已被删除");
        }
        return post;
    }

    /** A post with is_open "1" is seen by its author only. */
    private static boolean visible(Post post, User me) {
        return !"1".equals(post.isOpen) || post.userId.equals(me.id);
    }

    private List<Post> newest() {
        List<Post> list = new ArrayList<>(feed.posts.values());
        Collections.reverse(list);
        return list;
    }

    /** Ids of the members the caller follows, as the installed attention_list action lists them. */
    private Set<String> following(User me) throws ActionException {
        Set<String> ids = new HashSet<>();
        Action list = actions.get("attention_list");
        for (int page = 1; list != null && me.token != null; page++) {
            Map<String, List<String>> params = Request.newParams();
            Request.add(params, "user_id", me.id);
            Request.add(params, "auth_token", me.token);
            Request.add(params, "by_user_id", me.id);
            Request.add(params, "page_num", String.valueOf(page));
            Reply reply = list.run(new Request("/api/attention_list", params,
                    new LinkedHashMap<String, List<Request.Part>>(), ""));
            if (!(reply.getData() instanceof JSONArray) || ((JSONArray) reply.getData()).isEmpty()) {
                break;
            }
            for (Object row : (JSONArray) reply.getData()) {
                ids.add(((JSONObject) row).getString("user_id"));
            }
        }
        return ids;
    }

    private JSONArray jsonList(List<Post> posts, User me, Set<String> followed) {
        JSONArray list = new JSONArray();
        for (Post post : posts) {
            list.add(json(post, me, followed));
        }
        return list;
    }

    /** The post as the app's bean.Dynamic for the viewer (is_attention "2" on the viewer's own posts). */
    private JSONObject json(Post post, User me, Set<String> followed) {
        User author = state.user(post.userId);
        String likeType = "1".equals(post.dataType) ? "1" : "3";
        JSONObject item = new JSONObject(true);
        item.put("id", post.id);
        item.put("data_type", post.dataType);
        item.put("d_id", "1".equals(post.dataType) ? post.id : "");
        item.put("pcw_id", "2".equals(post.dataType) ? post.id : "");
        item.put("user_id", author.id);
        for (String field : new String[]{"yx_user_id", "nick_name", "gender", "birthday", "city", "avatar_url"}) {
            item.put(field, author.get(field));
        }
        item.put("img", post.img);
        item.put("msg", post.msg);
        item.put("add_time", time(post.addTime));
        item.put("area", post.area);
        item.put("zan_num", String.valueOf(feed.likeCount(likeType, post.id)));
        item.put("is_zan", feed.likes.contains(likeType + ":" + post.id + ">" + me.id) ? "1" : "0");
        int reviews = 0;
        for (Review review : feed.reviews.values()) {
            reviews += review.postId.equals(post.id) ? 1 : 0;
        }
        item.put("review_num", String.valueOf(reviews));
        item.put("is_attention", author == me ? "2" : followed.contains(author.id) ? "1" : "0");
        item.put("is_open", post.isOpen);
        item.put("is_personal", "0");
        item.put("is_top", "0");
        item.put("is_user_top", post.id.equals(feed.pinned.get(post.userId)) ? "1" : "0");
        item.put("is_essence", "0");
        item.put("status", "1");
        item.put("title", "");
        item.put("t_id", join(post.topicIds));
        item.put("voice", post.voice);
        item.put("voice_time", post.voiceTime);
        item.put("ct_id", post.ctId);
        item.put("cp_id", "");
        User partner = post.partnerId.isEmpty() ? null : state.user(post.partnerId);
        item.put("cp_name", "");
        item.put("cp_user_id", partner == null ? "" : partner.id);
        item.put("cp_nick_name", partner == null ? "" : partner.get("nick_name"));
        item.put("cp_avatar_url", partner == null ? "" : partner.get("avatar_url"));
        item.put("cp_task_content", "");
        JSONArray topics = new JSONArray();
        for (String t : post.topicIds) {
            Topic topic = feed.topics.get(t);
            if (topic != null) {
                topics.add(topicJson(topic));
            }
        }
        item.put("topic_list", topics);
        JSONArray images = new JSONArray();
        if (!post.img.isEmpty()) {
            for (String path : post.img.split(";")) {
                JSONObject image = new JSONObject(true);
                image.put("img", path);
                images.add(image);
            }
        }
        item.put("dynamic", images);
        return item;
    }

    private static String join(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            sb.append(sb.length() == 0 ? "" : ",").append(id);
        }
        return sb.toString();
    }

    private static <T> List<T> page(List<T> all, Request r, int size) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.param("page_num", "1").trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = (page - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
