/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.standin.NimStandIn;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A member of the stand-in. The profile is kept as the text fields of the app's bean.MemberDetails (id, phone,
 * yx_user_id, nick_name, gender, wechat_id, qq_id, huawei_id, self_code, avatar_url, ...), every one present ("" when
 * unset); step and show are the two int fields. The rest is server-side only (password hash, token, inviter, ...).
 */
public final class User {

    /** The text fields of MemberDetails with their values for a new member. */
    private static final String[][] DEFAULTS = {
            {"id", ""}, {"yx_user_id", ""}, {"nick_name", ""}, {"gender", ""}, {"birthday", ""},
            {"province", ""}, {"city", ""}, {"area", ""}, {"school", ""}, {"constellation", ""},
            {"avatar_url", ""}, {"avatar_url_flag", "0"}, {"header_default", ""}, {"self_info", ""},
            {"other_info", ""}, {"a_self_info", ""}, {"wechat", ""}, {"qq", ""}, {"tel", ""}, {"phone", ""},
            {"wechat_id", ""}, {"qq_id", ""}, {"huawei_id", ""}, {"weibo_id", ""}, {"weibo_name", ""},
            {"self_code", ""}, {"is_vip", "0"}, {"diamond", "0"}, {"gift_num", "0"}, {"vip_str", ""},
            {"vip_str_red", ""}, {"write_letter_str", ""}, {"write_letter_str_red", ""}, {"is_privilege", "0"},
            {"is_popups", "0"}, {"is_couple", "0"}, {"jump_flag", "0"}, {"cp_status", "0"}, {"cp_o_uid", ""},
            {"cp_t_uid", ""}, {"cp_type", ""}, {"tendency_age", ""}, {"tendency_area", ""},
            {"friend_status", "0"}, {"is_attention", "0"}, {"msg", ""}, {"by_user_id", ""},
            {"amount_balance", "0.00"}, {"amount_frozen", "0.00"}, {"all_money", "0.00"},
            {"growth_experience", ""}, {"recently_busy", ""}, {"future_want", ""}, {"features", ""},
            {"been_to_city", ""}, {"like_music", ""}, {"like_movie", ""}, {"like_book", ""}, {"like_food", ""},
            {"like_sports", ""}, {"like_pets", ""},
    };

    public final String id;
    private final Map<String, String> fields = new LinkedHashMap<>();

    /** Onboarding step: 0 -> custom step One, 1 -> Two, 2 -> Three, 3 -> done. */
    public int step;
    /** Screen after registering: 1 One, 2 Two, 3 Three, 4 main. */
    public int show = 1;

    /** Lowercase hex MD5 of the password, as the app sends it (MyEditTextUtils.toMD5); null when none is set. */
    public String password;
    /** The current auth_token, null when the member has no session. */
    public String token;
    /** Id of the member whose invite code this member filled in, or null. */
    public String invitedBy;
    /** Mask id chosen with the avatar (set_header ma_id), "" when none. */
    public String maskId = "";
    /** Path of the original photo behind the avatar (set_header image1), "" when none. */
    public String avatarOriginal = "";
    /** Unix seconds of creation. */
    public final long created;

    User(String id, long created) {
        this.id = id;
        this.created = created;
        for (String[] field : DEFAULTS) {
            fields.put(field[0], field[1]);
        }
        fields.put("id", id);
        // The app derives the member id from the IM account by removing "qitian" (wangyi/ChatLauncher.java).
        fields.put("yx_user_id", "qitian" + id);
        updateImProfile();
    }

    /** A MemberDetails text field ("" when unset, null for names MemberDetails does not have). */
    public String get(String key) {
        return fields.get(key);
    }

    /** Sets a MemberDetails text field; null is stored as "". */
    public void set(String key, String value) {
        fields.put(key, value == null ? "" : value);
        updateImProfile();
    }

    /**
     * Hands the member's profile to the IM service, as the backend updates the IM cloud's user info: nickname, avatar
     * and gender of the IM account, and the member id as the extension "user_id" that the app's IM screens read.
     */
    private void updateImProfile() {
        Map<String, Object> extension = new HashMap<>();
        extension.put("user_id", id);
        String gender = fields.get("gender");
        NimStandIn.putUserInfo(fields.get("yx_user_id"), fields.get("nick_name"), fields.get("avatar_url"),
                "1".equals(gender) ? GenderEnum.MALE : "2".equals(gender) ? GenderEnum.FEMALE : GenderEnum.UNKNOWN,
                extension);
    }

    public String phone() {
        return fields.get("phone");
    }

    /** The member as the app's bean.MemberDetails (all text fields, step and show as numbers). */
    public JSONObject memberDetails() {
        JSONObject json = new JSONObject(true);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            json.put(field.getKey(), field.getValue());
        }
        json.put("step", step);
        json.put("show", show);
        return json;
    }
}
