/*
 * Shows which sign-in methods (phone, WeChat, QQ, Weibo, Huawei) are linked to the stored member
 * profile, and lets the user link, unlink or change them, change the password, or sign out.
 * onViewInit parses the profile from Preferences into memberDetails and sets each row's label from
 * the matching id. A row click either opens a confirm dialog that asks the presenter to unbind, or
 * starts that SDK's authorization. SDK results arrive through listeners, onActivityResult and
 * WXEntryActivity and end in presenter bind calls. The presenter answers through the *Return
 * methods, which update memberDetails, save it back as JSON and refresh the label.
 */
package com.tortedex.sevendayslovers.ui.user.setting.accountmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.result.IndexSignoutMsgResult;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.DialogIndexSignout;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.wxapi.WXEntryActivity;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountManagementActivity extends BaseActivity<AccountManagementContract.View, AccountManagementPresenter> implements AccountManagementContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.account_management_phone)
    TextView accountManagementPhone;
    @BindView(R.id.account_management_weixin)
    TextView accountManagementWeixin;
    @BindView(R.id.account_management_qq)
    TextView accountManagementQq;
    @BindView(R.id.account_management_sina)
    TextView accountManagementSina;
    @BindView(R.id.account_management_huawei)
    TextView accountManagementHuawei;
    /**
     * The Huawei row and its divider stay hidden unless onViewInit sees the HUAWEI channel.
     */
    @BindView(R.id.account_management_huawei_layout)
    LinearLayout accountManagementHuaweiLayout;
    @BindView(R.id.account_management_huawei_line)
    LinearLayout accountManagementHuaweiLine;

    private AuthInfo authInfo;
    /**
     * Created fresh on each Weibo bind tap; it must stay set so onActivityResult can hand the SSO
     * result back to it.
     */
    private SsoHandler mSsoHandler;
    private Oauth2AccessToken mAccessToken;
    /**
     * WeChat API handle, registered in onViewInit; used for the install check and for sending the
     * auth request.
     */
    private IWXAPI api;
    private boolean useWeb = false;

    @Override
    protected int bindLayout() {
        return R.layout.activity_accountmanagement;
    }

    @Override
    protected AccountManagementPresenter bindPresenter() {
        return new AccountManagementPresenter(this);
    }

    private Tencent mTencent;
    /**
     * In-memory copy of the stored profile; every bind or unbind result edits it and writes it
     * back to Preferences, so the two stay in step.
     */
    private MemberDetails memberDetails;

    @Override
    protected void onViewInit() {
        if ("HUAWEI".equals(CommonUtil.getChannelName())) {
            accountManagementHuaweiLine.setVisibility(View.VISIBLE);
            accountManagementHuaweiLayout.setVisibility(View.VISIBLE);
        }
        // Registers the Weibo app key, redirect URL and scopes before any SsoHandler is built in
        // onViewInit's later click path.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email," +
                "direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write," +
                "statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        // Every row label and click branch below reads this object.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        initToolBar(toolbar);
        mActionBar.reset()
                .setTitle("帐号管理")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Shows the bound number, or a blank label when the phone is null or empty.
        accountManagementPhone.setText((memberDetails.getPhone()) != null && !"".equals(memberDetails.getPhone()) ? memberDetails.getPhone() : "");
        // Null and empty ids are treated alike: a wechat_id of "" shows the unbound label, and any
        // other text shows the bound one.
        accountManagementWeixin.setText((memberDetails.getWechat_id()) != null && !"".equals(memberDetails.getWechat_id()) ? "已绑定" : "未绑定");
        accountManagementQq.setText((memberDetails.getQq_id()) != null && !"".equals(memberDetails.getQq_id()) ? "已绑定" : "未绑定");
        accountManagementSina.setText((memberDetails.getWeibo_id()) != null && !"".equals(memberDetails.getWeibo_id()) ? "已绑定" : "未绑定");
        accountManagementHuawei.setText((memberDetails.getHuawei_id()) != null && !"".equals(memberDetails.getHuawei_id()) ? "已绑定" : "未绑定");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // Gives WXEntryActivity this screen's presenter, so that activity can pass the WeChat auth
        // response on for binding.
        WXEntryActivity.setAccountManagementPresenter(getPresenter(), 2);
    }

    @OnClick({R.id.account_management_phone_layout, R.id.account_management_weixin_layout, R.id.account_management_qq_layout,
            R.id.account_management_sina_layout, R.id.account_management_updatapassword_layout, R.id.account_management_huawei_layout,
            R.id.account_management_signout_layout})
    public void onViewClicked(View view) {
        // Every platform row follows one pattern: with a non-empty id, confirm and unbind;
        // otherwise start that platform's authorization.
        switch (view.getId()) {
            case R.id.account_management_phone_layout:
                if ((memberDetails.getPhone()) != null && !"".equals(memberDetails.getPhone())) {
                    DialogHelper.showIOSDialog(this, "更换已绑定的手机号码？", "当前绑定的手机号码为 " + memberDetails.getPhone(),
                            new DialogHelper.DialogHelperCallback() {
                                @Override
                                public void onConfirm() {
                                    // A bound number is changed by first verifying the old one.
                                    StartIntentActivity.init().StartUpdateBindInputOldInputAuthCodeActivity(memberDetails.getPhone());
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // With no phone bound, tapping the row goes straight to binding one.
                    StartIntentActivity.init().StartBindInputPhoneNumActivity(2);
                }
                break;
            case R.id.account_management_weixin_layout:
                if ((memberDetails.getWechat_id()) != null && !"".equals(memberDetails.getWechat_id())) {
                    DialogHelper.showIOSDialog(this, "解除绑定",
                            "解除绑定后您将无法使用微信登录，需要再次授权绑定",
                            new DialogHelper.DialogHelperCallback() {
                                @Override
                                public void onConfirm() {
                                    // Unbind codes passed to the presenter are "1" WeChat, "2" QQ,
                                    // "3" Weibo and "4" Huawei, and UnBindWechatQqReturn reads
                                    // them the same way.
                                    getPresenter().UnBindWechatQq("1");
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // Without the WeChat app no request can be sent, so the tap ends here after
                    // the toast.
                    if (!api.isWXAppInstalled()) {
                        MyToast.getInstance().show("您还未安装微信客户端", 0);
                        return;
                    }
                    // Asks WeChat for user-info scope; WeChat echoes the state string back in its
                    // response.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    api.sendReq(req);
                }
                break;
            case R.id.account_management_qq_layout:
                if ((memberDetails.getQq_id()) != null && !"".equals(memberDetails.getQq_id())) {
                    DialogHelper.showIOSDialog(this, "解除绑定",
                            "解除绑定后您将无法使用QQ登录，需要再次授权绑定",
                            new DialogHelper.DialogHelperCallback() {
                                @Override
                                public void onConfirm() {
                                    getPresenter().UnBindWechatQq("2");
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // The login result comes back through onActivityResult, which hands it to a
                    // new BaseUiListener.
                    mTencent.login(this, "all", new BaseUiListener());
                }
                break;
            case R.id.account_management_sina_layout:
                if ((memberDetails.getWeibo_id()) != null && !"".equals(memberDetails.getWeibo_id())) {
                    DialogHelper.showIOSDialog(this, "解除绑定",
                            "解除绑定后其他用户将无法访问你的微博",
                            new DialogHelper.DialogHelperCallback() {
                                @Override
                                public void onConfirm() {
                                    getPresenter().UnBindWechatQq("3");
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    mSsoHandler = new SsoHandler(this);
                    // The Weibo result reaches SelfWbAuthListener once onActivityResult forwards
                    // it to this handler.
                    mSsoHandler.authorize(new SelfWbAuthListener());
                }
                break;
            case R.id.account_management_updatapassword_layout:
                // Changing the password goes through phone verification, so without a bound phone
                // the user is first offered phone binding.
                if ((memberDetails.getPhone()) != null && !"".equals(memberDetails.getPhone())) {
                    StartIntentActivity.init().StartForgetInputPhoneNumActivity((memberDetails.getPhone()) == null ? "" : memberDetails.getPhone(), 2);
                } else {
                    DialogHelper.showIOSDialog(this, "温馨提示",
                            "修改密码需要先绑定手机号码", new DialogHelper.DialogHelperCallback() {
                                @Override
                                public void onConfirm() {
                                    StartIntentActivity.init().StartBindInputPhoneNumActivity(2);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
                break;
            case R.id.account_management_huawei_layout:
                if ((memberDetails.getHuawei_id()) != null && !"".equals(memberDetails.getHuawei_id())) {
                    DialogHelper.showIOSDialog(this, "解除绑定",
                            "解除绑定后您将无法使用华为登录，需要再次授权绑定",
                            new DialogHelper.DialogHelperCallback() {
                                @Override
                                public void onConfirm() {
                                    getPresenter().UnBindWechatQq("4");
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // A return code of 0 with a non-null result counts as success; any other
                    // outcome only shows a toast.
                    HMSAgent.Hwid.signIn(true, new SignInHandler() {
                        @Override
                        public void onResult(int rtnCode, SignInHuaweiId signInResult) {
                            if (0 == rtnCode && signInResult != null) {
                                Log.d("HMSAgent.signIn", "登录成功=========");
                                Log.d("HMSAgent.signIn", "昵称:" + signInResult.getDisplayName());
                                Log.d("HMSAgent.signIn", "openid:" + signInResult.getOpenId());
                                Log.d("HMSAgent.signIn", "头像url:" + signInResult.getPhotoUrl());
                                // Kept in the shared field, which the QQ listener also writes.
                                openidString = signInResult.getOpenId();
                                // On the bind path Huawei is code "3", which BindWechatQqReturn
                                // maps to the Huawei id, while the unbind path uses "4" for
                                // Huawei.
                                getPresenter().BindWechatQq(openidString, "3");
                            } else {
                                MyToast.getInstance().show("取消绑定", 0);
                            }
                        }
                    });
                }
                break;
            case R.id.account_management_signout_layout:
                // Sign-out takes two steps: fetch the notice here, then IndexSignoutMsgReturn
                // shows it and asks for the actual sign-out.
                getPresenter().getIndexSignoutMsg();
                break;
            default:
                break;
        }
    }

    @Override
    public void BindWeiBoReturn(String weibo_id, String weibo_name) {
        // Stores the Weibo id and nickname together, saves the profile and marks the row bound.
        memberDetails.setWeibo_id(weibo_id);
        memberDetails.setWeibo_name(weibo_name);
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        accountManagementSina.setText("已绑定");
        MyToast.getInstance().show("新浪微博绑定成功", 1);
    }

    @Override
    public void UnBindWechatQqReturn(String type, String message) {
        // Each known code clears its id or ids and resets the label; an unknown code clears
        // nothing, but the profile is still saved and the server message still shown.
        if ("1".equals(type)) {
            memberDetails.setWechat_id("");
            accountManagementWeixin.setText("未绑定");
            MyToast.getInstance().show("微信已取消绑定", 1);
        } else if ("2".equals(type)) {
            memberDetails.setQq_id("");
            accountManagementQq.setText("未绑定");
            MyToast.getInstance().show("QQ已取消绑定", 1);
        } else if ("3".equals(type)) {
            memberDetails.setWeibo_id("");
            memberDetails.setWeibo_name("");
            accountManagementSina.setText("未绑定");
            MyToast.getInstance().show("新浪微博已取消绑定", 1);
        } else if ("4".equals(type)) {
            memberDetails.setHuawei_id("");
            accountManagementHuawei.setText("未绑定");
            MyToast.getInstance().show("华为已取消绑定", 1);
        }
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        MyToast.getInstance().show(message, 1);
    }

    @Override
    public void BindWechatQqReturn(String message, String opend_id, String type) {
        // The server's message is shown first, then the platform's success toast.
        MyToast.getInstance().show(message, 1);
        if ("1".equals(type)) {
            // Saving before the label refresh keeps Preferences in line with the label, since the
            // label is derived from the stored id.
            memberDetails.setWechat_id(opend_id);
            Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
            accountManagementWeixin.setText((memberDetails.getWechat_id()) != null && !"".equals(memberDetails.getWechat_id()) ? "已绑定" : "未绑定");
            MyToast.getInstance().show("微信绑定成功", 1);
        } else if ("2".equals(type)) {
            memberDetails.setQq_id(opend_id);
            Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
            accountManagementQq.setText((memberDetails.getQq_id()) != null && !"".equals(memberDetails.getQq_id()) ? "已绑定" : "未绑定");
            MyToast.getInstance().show("QQ绑定成功", 1);
        } else if ("3".equals(type)) {
            memberDetails.setHuawei_id(opend_id);
            Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
            accountManagementHuawei.setText((memberDetails.getHuawei_id()) != null && !"".equals(memberDetails.getHuawei_id()) ? "已绑定" : "未绑定");
            MyToast.getInstance().show("华为绑定成功", 1);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the views after the base class's
        // creation work.
        ButterKnife.bind(this);
    }

    /**
     * Receives the Weibo SSO result; only a success goes on to the presenter.
     */
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // Posts the bind call to the main thread, since the presenter's answer updates views.
            AccountManagementActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The uid becomes the Weibo id; the nickname is read from the token's bundle
                    // extra.
                    getPresenter().BindWeiBo(token.getUid(), token.getBundle().getString("com.sina.weibo.intent.extra.NICK_NAME"));
                }
            });
        }

        @Override
        public void cancel() {
            MyToast.getInstance().show("取消授权", 0);
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            MyToast.getInstance().show(errorMessage.getErrorMessage(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Weibo SSO flow never reaches SelfWbAuthListener.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Request 1 with result 2 means the phone was changed elsewhere, so the profile is
        // reloaded from Preferences and only the phone label is refreshed.
        if (requestCode == 1 && resultCode == 2) {
            memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
            accountManagementPhone.setText((memberDetails.getPhone()) != null && !"".equals(memberDetails.getPhone()) ? memberDetails.getPhone() : "");
        }
        // Request 2 with result 1 means the password was reset: the user must log in again.
        if (requestCode == 2 && resultCode == 1) {
            DialogHelper.showIOSDialog(AccountManagementActivity.this, "重置成功", "请重新登录",
                    "确认",
                    new DialogHelper.DialogHelperCallback() {
                        @Override
                        public void onConfirm() {
                            // commit clears every stored preference synchronously before the NIM
                            // logout, the push stop and the jump back to the start screen.
                            Preferences.getSharedPreferences().edit().clear().commit();
                            NIMClient.getService(AuthService.class).logout();
                            JPushInterface.stopPush(AccountManagementActivity.this);
                            StartIntentActivity.init().StartStartActivity();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
        // QQ login result
        if (requestCode == Constants.REQUEST_LOGIN) {
            // Hands the QQ login intent to the SDK, which calls back into a new BaseUiListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
            if (requestCode == Constants.REQUEST_API) {
                if (resultCode == Constants.REQUEST_LOGIN) {
                    Tencent.handleResultData(data, new BaseUiListener());
                }
            }
        }
    }

    /**
     * Handles the QQ login result: it stores the openid and token on mTencent, fetches the user's
     * profile, and only then asks for the bind.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            try {
                // The openid, token and expiry must be on mTencent before getQQToken below,
                // because UserInfo authenticates with that token.
                openidString = ((JSONObject) response).getString("openid");
                mTencent.setOpenId(openidString);
                mTencent.setAccessToken(((JSONObject) response).getString("access_token"),
                        ((JSONObject) response).getString("expires_in"));
                Log.v("TAG", "-------------" + openidString);
            } catch (JSONException e) {
                // A parse failure is only printed; the user-info request below still runs.
                e.printStackTrace();

            }
            QQToken qqToken = mTencent.getQQToken();
            UserInfo info = new UserInfo(getApplicationContext(), qqToken);
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    try {
                        Log.i("qq", ((JSONObject) o).getString("nickname") + ((JSONObject) o).getString("gender"));
                        Log.v("UserInfo", o.toString());
                        // Runs only when both nickname and gender parse, since getString throws
                        // for a missing key and skips this line; "2" is the QQ bind code.
                        getPresenter().BindWechatQq(openidString, "2");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    Log.v("UserInfo", "onError");
                }

                @Override
                public void onCancel() {
                    Log.v("UserInfo", "onCancel");
                }
            });
        }

        @Override
        public void onError(UiError uiError) {
            MyToast.getInstance().show(uiError.errorMessage, 0);
        }

        @Override
        public void onCancel() {
            MyToast.getInstance().show("取消登录", 0);
        }
    }

    /**
     * Holds the last openid from either QQ or Huawei sign-in; both callbacks overwrite it before
     * binding.
     */
    private String openidString;

    @Override
    public void IndexSignoutMsgReturn(IndexSignoutMsgResult indexSignoutMsgResult) {
        // Shows the server's title and notice; only the dialog's right button goes on to the real
        // sign-out request.
        DialogIndexSignout.getNewInstance(indexSignoutMsgResult.getTitle(), indexSignoutMsgResult.getNotice())
                .setiDialogIndexNotice(new DialogIndexSignout.IDialogIndexSignout() {
                    @Override
                    public void rightClickListener() {
                        getPresenter().getIndexSignout();
                    }
                })
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void IndexSignoutReturn(String message) {
        // The sign-out result is only toasted, and the screen stays open.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
