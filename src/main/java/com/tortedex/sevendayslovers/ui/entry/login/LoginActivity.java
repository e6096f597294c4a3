/*
 * Runs the sign-in screen: phone and password login, plus third-party login through QQ, WeChat
 * and, on the HUAWEI channel, Huawei ID. Every route ends in a presenter call (toLogin or
 * toLoginOpend). The presenter answers with getLogin, which saves the credentials and asks for the
 * member profile. setPersonalInfo then either sends the user to bind a phone or logs into NimUIKit
 * and routes by the member's step. The `login` field set in getLogin must exist before
 * setPersonalInfo or onActivityResult reads it. The avi_layout overlay is shown when an attempt
 * starts and hidden by each outcome handler.
 */
package com.tortedex.sevendayslovers.ui.entry.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.Login;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.result.IndexNoticeResult;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyEditTextUtils;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.DialogIndexNotice;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.wxapi.WXEntryActivity;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view. The presenter calls getLogin, setPersonalInfo, IndexNoticeReturn
 * and onError back on this activity.
 */
public class LoginActivity extends BaseActivity<LoginContract.View, LoginPresneter> implements LoginContract.View {
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_phone_clear)
    ImageView loginPhoneClear;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_password_clear)
    ImageView loginPasswordClear;
    @BindView(R.id.login_password_show)
    ImageView loginPasswordShow;
    @BindView(R.id.login_submit)
    TextView loginSubmit;
    @BindView(R.id.login_huawei)
    LinearLayout login_huawei;
    /**
     * Loading overlay. It is made visible when a login attempt starts and hidden again by the
     * success, failure and cancel paths.
     */
    @BindView(R.id.avi_layout)
    LinearLayout avi_layout;

    @Override
    protected int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresneter bindPresenter() {
        return new LoginPresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        // The right-hand toolbar text opens the login-help screen. It passes the phone field as
        // typed, still containing its grouping spaces, together with the value 1.
        mActionBar.reset().setRightText("登录遇到问题")
                .addRightTextAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartIntentActivity.init().StartLoginQuestionsActivity(loginPhone.getText().toString(), 1);
                    }
                });

        // An empty click listener still makes the overlay clickable, so taps land on it while it
        // is visible instead of reaching the form underneath.
        avi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        loginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reformats only when a single character was inserted; deletions and whole-text
                // replacements are left alone. Because setText replaces the whole text, the nested
                // onTextChanged it triggers has count greater than 1 and does not reformat again.
                // Spaces are stripped, then a space goes after the third digit. Typing "1381"
                // gives "138 1", and the cursor is always moved to the end.
                if (count == 1) {
                    String string = s.toString().replace(" ", "");
                    if (string.length() >= 3) {
                        String newString = string.substring(0, 3) + " " + string.substring(3);
                        loginPhone.setText(newString);
                        loginPhone.setSelection(newString.length());
                        string = newString;
                    }
                    // Once the text with the first space reaches 8 characters, a second space
                    // follows the next four digits. For example, digits "1381234" become "138
                    // 1234" and then "138 1234 ", which gives a 3-4-4 grouping.
                    if (string.length() >= 8) {
                        String newString = string.replace(string.substring(3, 8), string.substring(3, 8) + " ");
                        loginPhone.setText(newString);
                        loginPhone.setSelection(newString.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs after the setText calls above, so the clear icons and the submit
                // button always reflect the reformatted text.
                checkLoginSubmit();
            }
        });

        loginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkLoginSubmit();
            }
        });

        /**
         * 网易IM
         */
        NimUIKit.init(this);
        /**
         * QQ
         */
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        /**
         * 微信
         */
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        // Hands the presenter and the value 1 to WXEntryActivity, so a WeChat authorization result
        // can reach the same presenter callbacks as the other login routes.
        WXEntryActivity.setLoginPresneter(getPresenter(), 1);

        // Resets the shared show-password flag, so the eye toggle starts from the hidden state on
        // every new screen.
        MyEditTextUtils.init().passwordShow = false;

        /**
         * 注册广播
         */
        IntentFilter intentFilter = new IntentFilter();
        // The receiver listens for this action to learn the WeChat authorization outcome. It must
        // be unregistered in onDestroy.
        intentFilter.addAction("com.tortedex.sevendayslovers.wxapi.WXEntryActivity");
        broadcastWXEntryActivity = new BroadcastWXEntryActivity();
        registerReceiver(broadcastWXEntryActivity, intentFilter);

        // The HUAWEI channel also sets the global ONLY_ALIPAY flag and reveals the Huawei button.
        // It connects HMSAgent up front, and the connect result is only logged.
        if ("HUAWEI".equals(CommonUtil.getChannelName())) {

            Config.ONLY_ALIPAY = true;

            login_huawei.setVisibility(View.VISIBLE);

            /**
             * 华为
             */
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    Log.e("HMSAgent.connect", "HMS connect end:" + rst);
                }
            });
        }

        // The notice is requested only while the stored flag is "0". Pressing the dialog's right
        // button stores "1", so later launches skip the request.
        if ("0".equals(Preferences.getINDEXNOTICE())) {
            getPresenter().IndexNotice();
        }
    }

    private String openid = "";

    private DialogIndexNotice dialogIndexNotice;

    @Override
    public void IndexNoticeReturn(IndexNoticeResult indexNoticeResult) {
        String title = indexNoticeResult.getTitle();
        // Wraps every occurrence of notice_red inside the notice text in red, underlined HTML
        // before parsing it into a Spanned. For example, a notice "read the terms" with notice_red
        // "terms" renders "terms" red and underlined.
        Spanned spanned = Html.fromHtml(indexNoticeResult.getNotice().replace(indexNoticeResult.getNotice_red(), "<font color=\"#FF0000\"><u>" + indexNoticeResult.getNotice_red() + "</u></font>"));
        dialogIndexNotice = DialogIndexNotice.getNewInstance(title, spanned)
                .setiDialogIndexNotice(new DialogIndexNotice.IDialogIndexNotice() {
                    @Override
                    public void contentClickListener() {
                        StartIntentActivity.init().StartMerchantsInActivity(indexNoticeResult.getNotice_red(), Config.IMAGE_PATH + "/web/register");
                    }

                    @Override
                    public void leftClickListener() {
                        dialogIndexNotice.dismiss();
                        // The left button dismisses the dialog and clears the whole activity stack
                        // through ActivityStack.
                        ActivityStack.getInstance().clearActivity();
                    }

                    @Override
                    public void rightClickListener() {
                        // The right button only records acceptance. It does not dismiss the dialog
                        // here.
                        Preferences.saveINDEXNOTICE("1");
                    }
                });
        dialogIndexNotice.show(getSupportFragmentManager(), null);
    }

    /**
     * 微信广播
     */
    private BroadcastWXEntryActivity broadcastWXEntryActivity;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onViewInit. Without it the receiver would keep a
        // reference to this destroyed activity.
        unregisterReceiver(broadcastWXEntryActivity);
    }

    @OnClick({R.id.login_agree_text, R.id.login_phone_clear, R.id.login_password_clear, R.id.login_password_show,
            R.id.login_submit, R.id.login_register_text, R.id.login_qq, R.id.login_wx, R.id.login_huawei})
    public void onViewClicked(View view) {
        // One handler serves every bound view, dispatching on view id. Each login button shows the
        // overlay before starting its asynchronous flow.
        switch (view.getId()) {
            case R.id.login_agree_text:
                StartIntentActivity.init().StartMerchantsInActivity("7天情侣用户协议", Config.IMAGE_PATH + "/web/register");
                break;
            case R.id.login_phone_clear:
                loginPhone.setText("");
                break;
            case R.id.login_password_clear:
                loginPassword.setText("");
                break;
            case R.id.login_password_show:
                MyEditTextUtils.init().passwordDisplayHidden(loginPasswordShow, loginPassword, R.mipmap.icon_mmbkj, R.mipmap.icon_mmkj);
                break;
            case R.id.login_submit:
                avi_layout.setVisibility(View.VISIBLE);
                // Spaces added by the phone formatter are removed before sending. The button stays
                // disabled until onError or checkLoginSubmit enables it again.
                getPresenter().toLogin(loginPhone.getText().toString().replace(" ", ""), loginPassword.getText().toString().trim());
                loginSubmit.setEnabled(false);
                break;
            case R.id.login_register_text:
                StartIntentActivity.init().StartInputPhoneNumActivity(loginPhone.getText().toString());
                break;
            case R.id.login_huawei:
                avi_layout.setVisibility(View.VISIBLE);
                signIn();
                break;
            case R.id.login_qq:
                avi_layout.setVisibility(View.VISIBLE);
                // QQ login results arrive in BaseUiListener, forwarded through onActivityResult
                // with request code 11101.
                mTencent.login(this, "all", new BaseUiListener());
                break;
            case R.id.login_wx:
                Log.d("login_wx", "login_wx");
                avi_layout.setVisibility(View.VISIBLE);
                // Without the WeChat client a toast is shown and the method returns before any
                // auth request is sent.
                if (!api.isWXAppInstalled()) {
                    MyToast.getInstance().show("您还未安装微信客户端", Toast.LENGTH_SHORT);
                    return;
                }
                // 发送授权登录
                SendAuth.Req req = new SendAuth.Req();
                // Requests user-info scope. The fixed state string travels with the request to the
                // WeChat client.
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                api.sendReq(req);
                break;
        }
    }

    //华为ID
    private void signIn() {
        HMSAgent.Hwid.signIn(true, new SignInHandler() {
            @Override
            public void onResult(int rtnCode, SignInHuaweiId signInResult) {
                // A non-null result counts as success only together with return code 0. Any other
                // outcome is treated as a cancel and hides the overlay.
                if (rtnCode == 0 && signInResult != null) {
                    Log.d("HMSAgent.signIn", "登录成功=========");
                    Log.d("HMSAgent.signIn", "昵称:" + signInResult.getDisplayName());
                    Log.d("HMSAgent.signIn", "openid:" + signInResult.getOpenId());
                    Log.d("HMSAgent.signIn", "头像url:" + signInResult.getPhotoUrl());

                    openidString = signInResult.getOpenId();//openidString 华为id

                    // Type "3" marks a Huawei open-id login. The same presenter call uses "2" for
                    // QQ.
                    getPresenter().toLoginOpend("3", openidString);
                } else {
                    MyToast.getInstance().show("取消登录", Toast.LENGTH_SHORT);
                    avi_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void checkLoginSubmit() {
        // Derives all form state from the current field contents: a clear icon appears only when
        // its field is non-empty. Submit is enabled, with a matching background, only when
        // TextUtil accepts both the phone and the password formats.
        loginPhoneClear.setVisibility(TextUtil.isNull(loginPhone) ? View.INVISIBLE : View.VISIBLE);
        loginPasswordClear.setVisibility(TextUtil.isNull(loginPassword) ? View.INVISIBLE : View.VISIBLE);
        loginSubmit.setEnabled(TextUtil.isTelPhoneNumber(loginPhone) && TextUtil.isPassword(loginPassword));
        loginSubmit.setBackgroundResource(TextUtil.isTelPhoneNumber(loginPhone) && TextUtil.isPassword(loginPassword) ? R.drawable.button_enable : R.drawable.button_disable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluating on resume restores the submit button after returning from another screen,
        // for example one opened from the bind-phone or help flows.
        checkLoginSubmit();
    }

    private Login login;

    @Override
    public void getLogin(Login login) {
        // Credentials are saved before the profile request, because that request runs after them
        // and the later NimUIKit login reads the auth token back from Preferences.
        Preferences.saveUserId(login.getUser_id());
        Preferences.saveAuthToken(login.getAuth_token());
        this.login = login;
        getPresenter().getPersonalInfo();
    }

    @Override
    public void setPersonalInfo(final MemberDetails memberDetails) {
        Preferences.saveYxUserId(memberDetails.getYx_user_id());
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        // When is_bind_phone is "1", the user must bind a phone first. The bind screen gets 1 when
        // the profile has neither a QQ id nor a Huawei id, otherwise 3, and the IM login is
        // skipped.
        if (login.getIs_bind_phone() != null && "1".equals(login.getIs_bind_phone())) {
            //没绑定手机号
            StartIntentActivity.init().StartBindInputPhoneNumActivity(TextUtil.isNull(memberDetails.getQq_id()) && TextUtil.isNull(memberDetails.getHuawei_id()) ? 1 : 3);
            avi_layout.setVisibility(View.GONE);
        } else {
            // Logs into the IM SDK with the stored IM user id, using the app's auth token as the
            // IM token.
            NimUIKit.login(new LoginInfo(Preferences.getYxUserId(), Preferences.getAuthToken()),
                    new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo loginInfo) {
                            // After IM login succeeds, the push alias is set to the member id,
                            // push is resumed, and analytics sign-in uses the same id.
                            JPushInterface.setAlias(LoginActivity.this, memberDetails.getId(), null);
                            JPushInterface.resumePush(LoginActivity.this);
                            //MobclickAgent  登录
                            MobclickAgent.onProfileSignIn(memberDetails.getId());
                            /**
                             * 用户步骤
                             */
                            switch (memberDetails.getStep()) {
                                // Routes by onboarding step: 0, 1 and 2 open the matching setup
                                // screen, and 3 opens the main screen. Only step 3 finishes this
                                // activity. Any other step starts nothing but still hides the
                                // overlay.
                                case 0:
                                    StartIntentActivity.init().StartOneActivity();
                                    break;
                                case 1:
                                    StartIntentActivity.init().StartTwoActivity();
                                    break;
                                case 2:
                                    StartIntentActivity.init().StartThreeActivity();
                                    break;
                                case 3:
                                    StartIntentActivity.init().StartMainActivity();
                                    finish();
                                    break;
                            }
                            avi_layout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailed(int code) {
                            // Both IM failure paths hide the overlay and call checkLoginSubmit, so
                            // the submit button is enabled again if the fields are still valid.
                            avi_layout.setVisibility(View.GONE);
                            checkLoginSubmit();
                            if (code == 302 || code == 404) {
                                MyToast.getInstance().show("登录失败", Toast.LENGTH_SHORT);
                            } else {
                                MyToast.getInstance().show("登录失败", Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            avi_layout.setVisibility(View.GONE);
                            checkLoginSubmit();
                            MyToast.getInstance().show("登录异常", Toast.LENGTH_SHORT);
                        }
                    });
        }
    }

    @Override
    public void onError(Throwable e) {
        // Called by the presenter when a login request fails. It undoes the overlay and the
        // disabled state set when the attempt started.
        avi_layout.setVisibility(View.GONE);
        loginSubmit.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            // For request code 1, each result code means an outcome: 1 is a password change. Codes
            // 2, 3 and 4 mark the phone as bound on the kept Login and re-request the profile, so
            // setPersonalInfo continues into the IM login. Code 5 restarts forgot-password with
            // the current phone text.
            if (resultCode == 1) {
                MyToast.getInstance().show("密码修改成功", Toast.LENGTH_LONG);
            } else if (resultCode == 2) {
                //手机绑定
                login.setIs_bind_phone("0");
                MyToast.getInstance().show("手机号码绑定成功", Toast.LENGTH_LONG);
                getPresenter().getPersonalInfo();
            } else if (resultCode == 3) {
                //密码确认
                login.setIs_bind_phone("0");
                MyToast.getInstance().show("手机号码绑定成功", Toast.LENGTH_LONG);
                getPresenter().getPersonalInfo();
            } else if (resultCode == 4) {
                //手机号码修改成功
                login.setIs_bind_phone("0");
                getPresenter().getPersonalInfo();
            } else if (resultCode == 5) {
                // 重新忘记密码
                StartIntentActivity.init().StartForgetInputPhoneNumActivity(loginPhone.getText().toString(), 1);
            }
        } else if (requestCode == 11101) {
            // Forwards the QQ login activity result to the Tencent SDK, which reports through a
            // new BaseUiListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());

            if (requestCode == 10100) {
                if (resultCode == 11101) {
                    Tencent.handleResultData(data, new BaseUiListener());
                }
            }
        }
    }

    /**
     * QQ
     */
    private Tencent mTencent;
    /**
     * Holds the most recent open id from either the QQ or the Huawei flow. Both paths pass it to
     * toLoginOpend.
     */
    private String openidString;

    /**
     * Receives the QQ login result. It stores the token on mTencent, then fetches the QQ user
     * info. The backend login starts only after that second call completes.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            try {
                // Reads openid, access_token and expires_in from the result JSON. If parsing
                // throws, the stack trace is printed and the user-info fetch still runs with
                // whatever token mTencent holds.
                openidString = ((JSONObject) o).getString("openid");//openidString QQ id
                mTencent.setOpenId(openidString);
                mTencent.setAccessToken(((JSONObject) o).getString("access_token"), ((JSONObject) o).getString("expires_in"));
                Log.v("TAG", "-------------" + openidString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The user-info response is logged only. Its completion is what triggers the type "2"
            // login with the saved openidString.
            QQToken qqToken = mTencent.getQQToken();
            UserInfo info = new UserInfo(getApplicationContext(), qqToken);
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {

                    try {
                        Log.i("qq", ((JSONObject) o).getString("nickname") + ((JSONObject) o).getString("gender"));
                        Log.v("UserInfo", o.toString());

                        getPresenter().toLoginOpend("2", openidString);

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
            // Shows the SDK's error message as a toast.
            MyToast.getInstance().show(uiError.errorMessage, Toast.LENGTH_SHORT);
        }

        @Override
        public void onCancel() {
            MyToast.getInstance().show("取消登录", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 广播  微信的
     */
    class BroadcastWXEntryActivity extends BroadcastReceiver {

        /**
         * Maps the errCode extra to a toast: -4 means authorization was refused, 0 shows nothing,
         * and -2 or any other code shows a cancel message.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //解决用户半路取消
            switch (intent.getIntExtra("errCode", 0)) {
                case -4:
                    MyToast.getInstance().show("用户拒绝授权", Toast.LENGTH_SHORT);
                    break;
                case 0:

                    break;
                case -2:
                    MyToast.getInstance().show("用户取消登录", Toast.LENGTH_SHORT);
                    break;
                default:
                    MyToast.getInstance().show("用户取消登录", Toast.LENGTH_SHORT);
                    break;
            }
            // The overlay is hidden for every errCode, including 0.
            avi_layout.setVisibility(View.GONE);
        }
    }

    //微信
    private IWXAPI api;
}
