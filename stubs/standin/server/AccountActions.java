/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Start-up, account and onboarding actions: app_start, notice, is_register, send_phone_code, verify_phone_code,
 * register, login, wechat_qq_login, update_user_password, personal_info, new_customized, mask_list, set_header,
 * fill_invite_code. Shapes follow the app's http/impl RequestImpls and the beans they parse into.
 */
final class AccountActions {

    /** Text fields new_customized may set (CustomizedRequestImpl sends only the non-empty ones). */
    private static final String[] CUSTOMIZED_FIELDS = {
            "nick_name", "gender", "birthday", "province", "city", "area", "wechat", "tel", "qq", "self_info", "other_info"
    };

    private final State state;

    private AccountActions(State state) {
        this.state = state;
    }

    static void install(Map<String, Action> actions, State state) {
        final AccountActions a = new AccountActions(state);
        actions.put("app_start", new Action() {
            public Reply run(Request r) {
                return a.appStart(r);
            }
        });
        actions.put("notice", new Action() {
            public Reply run(Request r) {
                return a.notice();
            }
        });
        actions.put("is_register", new Action() {
            public Reply run(Request r) {
                return a.isRegister(r);
            }
        });
        actions.put("send_phone_code", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.sendPhoneCode(r);
            }
        });
        actions.put("verify_phone_code", new Action() {
            public Reply run(Request r) {
                return a.verifyPhoneCode(r);
            }
        });
        actions.put("register", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.register(r);
            }
        });
        actions.put("login", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.login(r);
            }
        });
        actions.put("wechat_qq_login", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.wechatQqLogin(r);
            }
        });
        actions.put("update_user_password", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.updateUserPassword(r);
            }
        });
        actions.put("personal_info", new Action() {
            public Reply run(Request r) throws ActionException {
                return Reply.ok(state.requireUser(r).memberDetails());
            }
        });
        actions.put("new_customized", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.newCustomized(r);
            }
        });
        actions.put("mask_list", new Action() {
            public Reply run(Request r) throws ActionException {
                state.requireUser(r);
                return Reply.ok(new JSONArray(new java.util.ArrayList<Object>(state.masks())));
            }
        });
        actions.put("set_header", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.setHeader(r);
            }
        });
        actions.put("fill_invite_code", new Action() {
            public Reply run(Request r) throws ActionException {
                return a.fillInviteCode(r);
            }
        });
    }

    /**
     * bean.AppStart: sFlag (signature key), central_version (no update dialog unless it exceeds the installed
     * versionCode), version_status (2 forced update, else optional), step 1 (stored logins may resume), and the
     * contact / service account entries the screens read (non-null strings, the app calls equals on some).
     */
    private Reply appStart(Request r) {
        JSONObject data = new JSONObject(true);
        data.put("sFlag", state.sFlag);
        data.put("central_version", state.centralVersion);
        data.put("down_url", r.baseUrl() + "/web/download");
        data.put("version_status", state.versionStatus);
        data.put("isCheck", "0");
        data.put("show", 2);
        data.put("email", "standin@127.0.0.1");
        data.put("company_name", "Local server stand-in");
        data.put("company_website", r.baseUrl());
        data.put("audit_mode", "0");
        User service = state.user(state.serviceUserId);
        data.put("xiaoqi", service.id);
        data.put("xiaoqi_yx_id", service.get("yx_user_id"));
        data.put("system_msg_id", service.get("yx_user_id"));
        // The app's own fallback service number (LoginQuestionsActivity).
        data.put("server_tel", "000-00000000");
        data.put("oss_path", "");
        data.put("cpname", "");
        data.put("rwsm", "");
        data.put("activity_365", "0");
        data.put("step", 1);
        return Reply.ok(data);
    }

    /** result.IndexNoticeResult: the agreement notice; notice_red must occur in notice (the app highlights it). */
    private Reply notice() {
        JSONObject data = new JSONObject(true);
        data.put("title", "用户协议");
        data.put("notice_red", "《用户协议》");
        data.put("notice", "欢迎使用！请在使用前阅读《用户协议》，同意后即可开始使用。");
        return Reply.ok(data);
    }

    /** bean.IsRegister: status 1 = the phone is registered, 0 = not. */
    private Reply isRegister(Request r) {
        JSONObject data = new JSONObject(true);
        data.put("status", state.userByPhone(r.param("phone")) != null ? 1 : 0);
        return Reply.ok(data);
    }

    private Reply sendPhoneCode(Request r) throws ActionException {
        String phone = requireText(r, "phone", "请输入手机号");
        state.sendPhoneCode(phone);
        return Reply.done("验证码已发送");
    }

    /** bean.StatusBean: status 2 = the code is right, 1 = wrong. The code stays valid for the next step. */
    private Reply verifyPhoneCode(Request r) {
        JSONObject data = new JSONObject(true);
        data.put("status", state.checkPhoneCode(r.param("phone"), r.param("phone_code")) ? 2 : 1);
        return Reply.ok(data, "请求成功");
    }

    /** bean.Register {user_id, auth_token}; the new member starts at step 0 / show 1. */
    private Reply register(Request r) throws ActionException {
        String phone = requireText(r, "phone", "请输入手机号");
        String password = requireText(r, "password", "请输入密码");
        if (state.userByPhone(phone) != null) {
            throw ActionException.error("该手机号已注册，请直接登录");
        }
        if (!state.checkPhoneCode(phone, r.param("phone_code"))) {
            throw ActionException.error("验证码输入有误");
        }
        String inviteCode = r.param("invite_code", "").trim();
        User inviter = null;
        if (!inviteCode.isEmpty()) {
            inviter = state.userBySelfCode(inviteCode);
            if (inviter == null) {
                throw ActionException.error("邀请码不存在");
            }
        }
        User user = state.createUser();
        state.setPhone(user, phone);
        user.password = password;
        user.step = 0;
        user.show = 1;
        String wechatId = r.param("wechat_id", "");
        if (!wechatId.isEmpty()) {
            user.set("wechat_id", wechatId);
        }
        String qqId = r.param("qq_id", "");
        if (!qqId.isEmpty()) {
            user.set("qq_id", qqId);
        }
        if (inviter != null) {
            user.invitedBy = inviter.id;
        }
        state.usePhoneCode(phone);
        JSONObject data = new JSONObject(true);
        data.put("user_id", user.id);
        data.put("auth_token", state.issueToken(user));
        return Reply.ok(data, "注册成功");
    }

    /** bean.Login {user_id, auth_token, is_bind_phone}; a wrong phone or password is a business error. */
    private Reply login(Request r) throws ActionException {
        String phone = requireText(r, "phone", "请输入手机号");
        String password = requireText(r, "password", "请输入密码");
        User user = state.userByPhone(phone);
        if (user == null) {
            throw ActionException.error("该手机号尚未注册");
        }
        if (user.password == null || !user.password.equalsIgnoreCase(password)) {
            throw ActionException.error("密码错误");
        }
        return Reply.ok(loginData(user), "登录成功");
    }

    /**
     * Third-party login by open id (type "1" WeChat, "2" QQ, "3" Huawei). An unknown open id gets a new member bound
     * to it, without phone: is_bind_phone "1" sends the app into the bind-phone flow (LoginActivity.setPersonalInfo).
     */
    private Reply wechatQqLogin(Request r) throws ActionException {
        String field = openIdField(r.param("type"));
        if (field == null) {
            throw ActionException.error("不支持的登录方式");
        }
        String openId = requireText(r, "opend_id", "授权失败，请重试");
        User user = state.userByOpenId(field, openId);
        if (user == null) {
            user = state.createUser();
            user.set(field, openId);
        }
        return Reply.ok(loginData(user), "登录成功");
    }

    /** Forgot password: sets the new password after the phone code and answers like login (bean.Login). */
    private Reply updateUserPassword(Request r) throws ActionException {
        String phone = requireText(r, "phone", "请输入手机号");
        String password = requireText(r, "password", "请输入密码");
        User user = state.userByPhone(phone);
        if (user == null) {
            throw ActionException.error("该手机号尚未注册");
        }
        if (!state.checkPhoneCode(phone, r.param("phone_code"))) {
            throw ActionException.error("验证码输入有误");
        }
        user.password = password;
        state.usePhoneCode(phone);
        return Reply.ok(loginData(user), "密码修改成功");
    }

    /**
     * Updates the profile fields sent. Onboarding: the first step (custommade One, with nick_name) moves step 0 -> 1,
     * the next call (custommade Two) step 1 -> 2; show follows (step + 1).
     */
    private Reply newCustomized(Request r) throws ActionException {
        User user = state.requireUser(r);
        for (String field : CUSTOMIZED_FIELDS) {
            String value = r.param(field);
            if (value != null) {
                user.set(field, value);
                if (field.equals("self_info")) {
                    // The app keeps what the member wrote in a_self_info (custommade Two, edit/basics).
                    user.set("a_self_info", value);
                }
            }
        }
        if (user.step == 0 && r.param("nick_name") != null) {
            user.step = 1;
            user.show = 2;
        } else if (user.step == 1) {
            user.step = 2;
            user.show = 3;
        }
        return Reply.done("保存成功");
    }

    /**
     * Avatar upload (multipart): image1 is the original photo, image2 the picture shown (photo with the chosen mask,
     * ma_id from mask_list or ""). Finishes onboarding (step 3, show 4).
     */
    private Reply setHeader(Request r) throws ActionException {
        User user = state.requireUser(r);
        Request.Part original = r.file("image1");
        Request.Part shown = r.file("image2");
        if (original == null && shown == null) {
            throw ActionException.error("请上传头像");
        }
        String maId = r.param("ma_id", "");
        if (!maId.isEmpty() && state.mask(maId) == null) {
            throw ActionException.error("面具不存在");
        }
        String originalPath = original == null ? "" : state.storeFile(original.fileName, original.contentType, original.data);
        String shownPath = shown == null ? originalPath : state.storeFile(shown.fileName, shown.contentType, shown.data);
        user.avatarOriginal = originalPath;
        user.maskId = maId;
        user.set("avatar_url", shownPath);
        user.set("avatar_url_flag", "1");
        if (user.step < 3) {
            user.step = 3;
            user.show = 4;
        }
        return Reply.done("头像设置成功");
    }

    /** Links the caller to the member whose own invite code (self_code) this is. */
    private Reply fillInviteCode(Request r) throws ActionException {
        User user = state.requireUser(r);
        String code = requireText(r, "invite_code", "请输入邀请码").trim();
        User inviter = state.userBySelfCode(code);
        if (inviter == null) {
            throw ActionException.error("邀请码不存在");
        }
        if (inviter == user) {
            throw ActionException.error("不能填写自己的邀请码");
        }
        if (user.invitedBy != null) {
            throw ActionException.error("您已填写过邀请码");
        }
        user.invitedBy = inviter.id;
        return Reply.done("邀请码填写成功");
    }

    // ------------------------------------------------------------------ helpers

    /** Opens a new session and answers bean.Login. */
    private JSONObject loginData(User user) {
        JSONObject data = new JSONObject(true);
        data.put("user_id", user.id);
        data.put("auth_token", state.issueToken(user));
        data.put("is_bind_phone", user.phone().isEmpty() ? "1" : "0");
        return data;
    }

    /** MemberDetails field of a third-party login type ("1" WeChat, "2" QQ, "3" Huawei), else null. */
    static String openIdField(String type) {
        if ("1".equals(type)) {
            return "wechat_id";
        }
        if ("2".equals(type)) {
            return "qq_id";
        }
        if ("3".equals(type)) {
            return "huawei_id";
        }
        return null;
    }

    private static String requireText(Request r, String key, String message) throws ActionException {
        String value = r.param(key);
        if (value == null || value.trim().isEmpty()) {
            throw ActionException.error(message);
        }
        return value.trim();
    }
}
