package com.tortedex.sevendayslovers.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.ui.entry.login.LoginPresneter;
import com.tortedex.sevendayslovers.ui.user.setting.accountmanagement.AccountManagementPresenter;
import com.tortedex.sevendayslovers.util.MyToast;

import okhttp3.Call;
import okhttp3.Response;

/**
 * WeChat answers the sign-in request (SendAuth.Req sent by LoginActivity and
 * AccountManagementActivity) by starting this activity. Every answer is broadcast with action
 * "com.tortedex.sevendayslovers.wxapi.WXEntryActivity" and the int extra "errCode". A successful
 * one gives a code, which is exchanged with WeChat for the user's open id; the open id then logs
 * in (type 1, LoginPresneter) or binds WeChat to the account (type 2, AccountManagementPresenter),
 * depending on which screen set its presenter last.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    /** "1" is WeChat in wechat_qq_login and bind_wechat_qq. */
    private static final String TYPE_WECHAT = "1";

    private static LoginPresneter loginPresneter;
    private static AccountManagementPresenter accountManagementPresenter;
    /** 1: login, 2: bind in account management. */
    private static int type;

    private IWXAPI api;

    public static void setLoginPresneter(LoginPresneter presenter, int type) {
        loginPresneter = presenter;
        WXEntryActivity.type = type;
    }

    public static void setAccountManagementPresenter(AccountManagementPresenter presenter, int type) {
        accountManagementPresenter = presenter;
        WXEntryActivity.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent("com.tortedex.sevendayslovers.wxapi.WXEntryActivity");
        intent.putExtra("errCode", resp.errCode);
        sendBroadcast(intent);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            requestOpenId(((SendAuth.Resp) resp).code);
        }
        finish();
    }

    /** Exchanges the sign-in code for the open id, then hands it to the waiting presenter. */
    private static void requestOpenId(String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code";
        API.buildRequestWx(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                String openId = null;
                try {
                    JSONObject json = JSON.parseObject(body);
                    openId = json == null ? null : json.getString("openid");
                } catch (RuntimeException ignored) {
                    // not JSON: no open id
                }
                onOpenId(openId);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                MyToast.getInstance().show("微信授权失败", 0);
            }
        });
    }

    private static void onOpenId(String openId) {
        if (TextUtils.isEmpty(openId)) {
            MyToast.getInstance().show("微信授权失败", 0);
            return;
        }
        if (type == 1 && loginPresneter != null) {
            loginPresneter.toLoginOpend(TYPE_WECHAT, openId);
        } else if (type == 2 && accountManagementPresenter != null) {
            accountManagementPresenter.BindWechatQq(openId, TYPE_WECHAT);
        }
    }
}
