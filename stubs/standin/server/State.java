/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the stand-in knows, in memory: members by id and phone, their sessions (one auth_token per member),
 * the phone codes sent, stored files (uploads), the mask catalogue and the banners. Starts empty except for the
 * stand-in's own service account (the chat partner app_start names as "xiaoqi"), which has no phone and cannot log in.
 * All methods lock on this object; the server runs each action while holding that lock.
 */
public final class State {

    /** Invite codes: digits and capitals without the look-alikes 0/O, 1/I. */
    private static final String CODE_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> idByPhone = new HashMap<>();
    private final Map<String, String> phoneCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<JSONObject> masks = new ArrayList<>();
    private final List<JSONObject> banners = new ArrayList<>();
    private long nextUserId = 10000;
    private long nextFileId = 1;
    private long nextMaskId = 1;

    /** Signature key handed out by app_start (the app signs requests with it; the stand-in does not check). */
    public final String sFlag = UUID.randomUUID().toString().replace("-", "");
    /** Current app version code announced by app_start; an installed version below it gets the update dialog. */
    public int centralVersion = 9;
    /** app_start's version_status: 2 the update is forced (declining it closes the app), other values optional. */
    public int versionStatus = 2;
    /** The service account's member id (app_start "xiaoqi"). */
    public final String serviceUserId;

    public State() {
        User service = createUser();
        service.set("nick_name", "小秘书");
        service.step = 3;
        service.show = 4;
        serviceUserId = service.id;
    }

    // ------------------------------------------------------------------ members

    /** A new member with the next id and a fresh invite code, at onboarding step 0 (show 1). */
    public synchronized User createUser() {
        User user = new User(String.valueOf(nextUserId++), now());
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            code = sb.toString();
        } while (userBySelfCode(code) != null);
        user.set("self_code", code);
        users.put(user.id, user);
        return user;
    }

    /**
     * For tests: stores a member exactly as register would (phone, MD5 of the password), with the given onboarding
     * step (show follows it: step 0 -> show 1 ... step 3 -> show 4). No session is opened; log in through the
     * login action.
     */
    public synchronized User addUser(String phone, String password, int step) {
        if (userByPhone(phone) != null) {
            throw new IllegalArgumentException("phone already registered: " + phone);
        }
        User user = createUser();
        setPhone(user, phone);
        user.password = md5(password);
        user.step = step;
        user.show = step + 1;
        return user;
    }

    public synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    public synchronized User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        String id = idByPhone.get(phone);
        return id == null ? null : users.get(id);
    }

    /** The member bound to a third-party open id; field is "wechat_id", "qq_id" or "huawei_id". */
    public synchronized User userByOpenId(String field, String openId) {
        if (openId == null || openId.isEmpty()) {
            return null;
        }
        for (User user : users.values()) {
            if (openId.equals(user.get(field))) {
                return user;
            }
        }
        return null;
    }

    /** The member whose own invite code (self_code) this is, ignoring case. */
    public synchronized User userBySelfCode(String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        for (User user : users.values()) {
            if (code.equalsIgnoreCase(user.get("self_code"))) {
                return user;
            }
        }
        return null;
    }

    /** All members, oldest first (including the service account). */
    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** Binds a phone to the member (replacing an earlier one) and keeps the phone index. */
    public synchronized void setPhone(User user, String phone) {
        String old = user.phone();
        if (old != null && !old.isEmpty()) {
            idByPhone.remove(old);
        }
        user.set("phone", phone);
        if (phone != null && !phone.isEmpty()) {
            idByPhone.put(phone, user.id);
        }
    }

    // ------------------------------------------------------------------ sessions

    /** Opens a new session for the member: a new auth_token replaces the previous one, which stops working. */
    public synchronized String issueToken(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }

    /** The member whose current session is (user_id, auth_token), or null. */
    public synchronized User session(String userId, String token) {
        User user = user(userId);
        if (user == null || user.token == null || !user.token.equals(token)) {
            return null;
        }
        return user;
    }

    /** The caller's member by the common params user_id + auth_token, else the token-invalid answer (300001). */
    public synchronized User requireUser(Request request) throws ActionException {
        User user = session(request.param("user_id"), request.param("auth_token"));
        if (user == null) {
            throw new ActionException(Reply.of(Reply.TOKEN_INVALID, "登录已失效，请重新登录", null));
        }
        return user;
    }

    // ------------------------------------------------------------------ phone codes

    /**
     * Makes a random 4-digit code for the phone (replacing an earlier one) and writes "code for PHONE: NNNN" to
     * System.out; sending the SMS itself is a device's job.
     */
    public synchronized String sendPhoneCode(String phone) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        phoneCodes.put(phone, code);
        System.out.println("code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to the phone and not used up yet, or null. */
    public synchronized String phoneCode(String phone) {
        return phoneCodes.get(phone);
    }

    public synchronized boolean checkPhoneCode(String phone, String code) {
        String sent = phone == null ? null : phoneCodes.get(phone);
        return sent != null && sent.equals(code == null ? null : code.trim());
    }

    /** Uses up the phone's code (after the action it authorised succeeded). */
    public synchronized void usePhoneCode(String phone) {
        phoneCodes.remove(phone);
    }

    // ------------------------------------------------------------------ files

    /**
     * Stores uploaded bytes and returns their path relative to the server root ("/uploads/N_xxxxxxxx.ext"): it
     * starts with "/" (the app prefixes Config.IMAGE_PATH) and has exactly one dot (the app inserts "_small" or
     * "_header" before the extension).
     */
    public synchronized String storeFile(String fileName, String contentType, byte[] data) {
        String path = "/uploads/" + (nextFileId++) + "_" + UUID.randomUUID().toString().substring(0, 8)
                + "." + extension(fileName, contentType);
        files.put(path, new StoredFile(data, contentType));
        return path;
    }

    /** The stored file at the path, also for its "_small"/"_header" variants (same bytes); null when unknown. */
    public synchronized StoredFile file(String path) {
        StoredFile file = files.get(path);
        if (file == null) {
            String plain = path.replaceFirst("_(small|header)(\\.[^./]+)$", "$2");
            file = files.get(plain);
        }
        return file;
    }

    private static String extension(String fileName, String contentType) {
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0) {
                String ext = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
                if (ext.matches("[a-z0-9]{1,5}")) {
                    return ext;
                }
            }
        }
        if (contentType != null && contentType.contains("/")) {
            String sub = contentType.substring(contentType.indexOf('/') + 1).split(";")[0].trim().toLowerCase(Locale.ROOT);
            if (sub.equals("jpeg")) {
                return "jpg";
            }
            if (sub.matches("[a-z0-9]{1,5}")) {
                return sub;
            }
        }
        return "dat";
    }

    // ------------------------------------------------------------------ masks

    /** For tests: adds a mask to the catalogue mask_list answers ({id, img}; img is a server path). Returns its id. */
    public synchronized String addMask(String img) {
        JSONObject mask = new JSONObject(true);
        mask.put("id", String.valueOf(nextMaskId++));
        mask.put("img", img);
        masks.add(mask);
        return mask.getString("id");
    }

    /** The mask catalogue, in the order added (empty unless a test added masks). */
    public synchronized List<JSONObject> masks() {
        List<JSONObject> copy = new ArrayList<>();
        for (JSONObject mask : masks) {
            copy.add(new JSONObject(new LinkedHashMap<String, Object>(mask)));
        }
        return copy;
    }

    public synchronized JSONObject mask(String id) {
        for (JSONObject mask : masks) {
            if (mask.getString("id").equals(id)) {
                return mask;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ banners

    /**
     * For tests: adds a banner (bean.Banner: b_banner image path, b_title, b_link) to the place get_banner answers
     * for type ("1" start page, "2" download page / feed, "3" VIP, "4" recharge).
     */
    public synchronized void addBanner(String type, String img, String title, String link) {
        JSONObject banner = new JSONObject(true);
        banner.put("type", type);
        banner.put("b_banner", img);
        banner.put("b_title", title);
        banner.put("b_link", link);
        banners.add(banner);
    }

    /** The banners of the place, in the order added (empty unless a test added some). */
    public synchronized List<JSONObject> banners(String type) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject banner : banners) {
            if (banner.getString("type").equals(type)) {
                list.add(new JSONObject(new LinkedHashMap<String, Object>(banner)));
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ helpers

    /** Lowercase hex MD5 of the UTF-8 text, as the app's MyEditTextUtils.toMD5 sends passwords. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Unix seconds, the stand-in's clock (answers carry times in the form the app reads each one in). */
    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** yyyy-MM-dd HH:mm:ss, the form the app parses the times of answers in (CommonUtil.getBeforeTime, getTimestampValue). */
    public static String time(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date(seconds * 1000L));
    }

    /** A stored upload. */
    public static final class StoredFile {
        public final byte[] data;
        /** The Content-Type it was uploaded with, or null. */
        public final String contentType;

        StoredFile(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }
}
