/*
 * Opens a one-to-one NIM UIKit chat with a given account, first deciding whether the current user
 * may send messages there. init() always returns the same eagerly created instance, so the
 * canToChat flag and the error listener persist between launches. If the peer's stripped ID equals
 * the stored start-up data's getXiaoqi value, sending is enabled at once; otherwise the
 * "allow_chatting" request decides. Either way the peer's user info is read locally or fetched,
 * and the session opens only once that info is present or the fetch reports 200.
 */
package com.tortedex.sevendayslovers.wangyi;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.util.Preferences;
import com.lzy.okgo.model.HttpParams;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatLauncher {

    /**
     * Single listener that receives the non-200 result code when fetching the peer's user info
     * fails.
     */
    private IOnErrorResult onErrorResult;
    /**
     * One-shot override. It lets sending be enabled even when "allow_chatting" returns a status
     * other than 1, and it is cleared by the next response that reaches onSuccess.
     */
    private boolean canToChat;//是否可以进行聊天

    public void setCanToChat(boolean canToChat) {
        this.canToChat = canToChat;
    }

    public interface IOnErrorResult {
        void onErrorResult(int errorCode);
    }

    /**
     * Created when the class loads, so every init() caller shares this state.
     */
    private static ChatLauncher instance = new ChatLauncher();

    private ChatLauncher() {
    }

    public static ChatLauncher init() {
        return instance;
    }

    private AppStart appStart;
    public static String m_yx_user_id;

    /**
     * 每次启动聊天 是否可以发送消息
     *
     * @param yx_user_id 云信ID
     * @param by_user_id 对方ID
     */
    public void launchChat(Activity activity, String yx_user_id, String by_user_id) {

        // Stores the ID as passed in, before the prefix stripping below removes any "qitian" part.
        Config.buid = by_user_id;

        String appStartStr = Preferences.getAppStart();
        // Re-read from preferences on every launch, so the comparison below uses the latest saved
        // start-up data.
        appStart = JSON.parseObject(appStartStr, AppStart.class);

        // The longer prefix is removed first: "test_qitian42" becomes "42". Removing plain
        // "qitian" first would leave "test_42".
        if (by_user_id.contains("qitian")) {
            by_user_id = by_user_id.replace("test_qitian", "");
        }
        if (by_user_id.contains("qitian")) {
            by_user_id = by_user_id.replace("qitian", "");
        }

        // Static copy of the last launched chat account, readable without the instance.
        m_yx_user_id = yx_user_id;

        // Compared after stripping, so "qitian42" and "42" match the same stored value.
        if (appStart.getXiaoqi().equals(by_user_id)) {
            // This branch makes no server permission check before enabling sending.
            SessionHelper.canToSend = true;
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(yx_user_id);
            // Sets the UIKit account to the user's own stored yx ID, not the peer's, before any
            // session opens.
            NimUIKit.setAccount(Preferences.getYxUserId());
            if (userInfo != null) {
                // With no UIKit context it is initialised first; the P2P session opens either way.
                if (NimUIKit.getContext() == null) {
                    NimUIKit.init(activity);
                }
                NimUIKit.startP2PSession(activity, yx_user_id);
            } else {
                List<String> accounts = new ArrayList<>();
                accounts.add(yx_user_id);
                // The fetch is asynchronous, so the session opens later inside the callback, not
                // before launchChat returns.
                NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> nimUserInfoList, Throwable throwable) {
                        // Only code 200 counts as success; any other code goes to the listener and
                        // no session opens.
                        if (code == 200) {
                            if (NimUIKit.getContext() == null) {
                                NimUIKit.init(activity);
                            }
                            NimUIKit.startP2PSession(activity, yx_user_id);
                        } else {
                            // With no listener set, the failure is dropped silently.
                            if (onErrorResult != null) {
                                onErrorResult.onErrorResult(code);
                            }
                        }
                    }
                });
            }
        } else {
            HttpParams params = API.getUserParams();
            params.put("by_user_id", by_user_id);
            // The activity is cast to BaseActivity, so callers on this branch must pass one or a
            // ClassCastException follows.
            API.buildRequest(params, "allow_chatting").execute(new HTTPCallback<JSONObject>((BaseActivity) activity) {
                @Override
                public void onSuccess(JSONObject json, String msg) {
                    // The response object is turned back into a string and re-parsed to read its
                    // status field.
                    StatusBean statusBean = JSON.parseObject(String.valueOf(json), StatusBean.class);
                    // Example: status 0 with canToChat true gives canToSend true, and the reset on
                    // the next line limits that override to this one launch.
                    SessionHelper.canToSend = statusBean.getStatus() == 1 || canToChat;
                    canToChat = false;
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(yx_user_id);
                    NimUIKit.setAccount(Preferences.getYxUserId());
                    if (userInfo != null) {
                        if (NimUIKit.getContext() == null) {
                            NimUIKit.init(activity);
                        }
                        NimUIKit.startP2PSession(activity, yx_user_id);
                    } else {
                        List<String> accounts = new ArrayList<>();
                        accounts.add(yx_user_id);
                        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                            @Override
                            public void onResult(int code, List<NimUserInfo> nimUserInfoList, Throwable throwable) {
                                if (code == 200) {
                                    if (NimUIKit.getContext() == null) {
                                        NimUIKit.init(activity);
                                    }
                                    NimUIKit.startP2PSession(activity, yx_user_id);
                                } else {
                                    if (onErrorResult != null) {
                                        onErrorResult.onErrorResult(code);
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; all launches report to the one set last.
     */
    public void setOnErrorResult(IOnErrorResult onErrorResult) {
        this.onErrorResult = onErrorResult;
    }
}
