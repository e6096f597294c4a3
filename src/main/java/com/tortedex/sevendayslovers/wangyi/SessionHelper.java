/*
 * Wires the chat screen's event callbacks into the messaging UI kit and registers view holders for
 * two custom attachment types, then handles the paid actions those callbacks start: service price
 * purchases, gift sending, contact (phone, WeChat, QQ) lookups and Huawei SDK payment. Shared
 * static fields carry state between steps. canToSend is filled by AllowChatting and read by
 * canToSend. manager is set through setFragmentManager and used later to show every dialog.
 * mMemberDetails is stored before the contact click listeners read it. payHuaWei must be stored
 * before createPayReq reads it. Most callbacks parse AppStart or MemberDetails from Preferences
 * again on each call instead of keeping a cached copy.
 */
package com.tortedex.sevendayslovers.wangyi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.PayManager;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.ServicePriceAdapter;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.CPTaskInfo;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.MoneyList;
import com.tortedex.sevendayslovers.bean.PayHuaWei;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.impl.GetWechatTelQqRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GiftListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.HuaWeiRechargeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.InviteAddInfoRequestImpl;
import com.tortedex.sevendayslovers.http.impl.MemberContactRequestImpl;
import com.tortedex.sevendayslovers.http.impl.MoneyListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PayDiamondContactRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SendGiftRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UpdataYxUserRequestImpl;
import com.tortedex.sevendayslovers.popupwindow.DialogGetWechatTelQq;
import com.tortedex.sevendayslovers.result.GetWechatTelQqResult;
import com.tortedex.sevendayslovers.result.GiftListResult;
import com.tortedex.sevendayslovers.result.MemberContactResult;
import com.tortedex.sevendayslovers.ui.user.setting.help.HelpActivity;
import com.tortedex.sevendayslovers.ui.utils.MerchantsInActivity;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogGiftActivity;
import com.tortedex.sevendayslovers.view.LookContractInformationDialog;
import com.tortedex.sevendayslovers.view.PayDialog;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.lzy.okgo.model.HttpParams;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.viewholder.ContentAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderSticker;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderView;
import com.netease.nim.uikit.business.session.viewholder.model.SetcontentResult;
import com.netease.nim.uikit.business.session.viewholder.sticket.StickerAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * 会话窗口消息列表的一些点击事件
 */
public class SessionHelper {

    /**
     * Set only by AllowChatting's success callback: true when the allow_chatting status is 1,
     * otherwise false. It stays false until that response arrives, and canToSend(u_id) forwards
     * whatever value it holds at that moment.
     */
    public static boolean canToSend = false;
    public static int already_task_num = 0;

    /**
     * Overwritten from Preferences JSON at the start of each listener method that reads it, so it
     * always holds the most recently parsed copy and never a cached one.
     */
    private static AppStart appStart;

    /**
     * Set through the listener's setFragmentManager. The pay dialog, contact dialogs and purchase
     * dialog are all shown with it, so it must be set before any of them can open.
     */
    public static FragmentManager manager;
    /**
     * Assigned in showGiftYXContactRequest just before the contact request, and read later by that
     * request's click listeners, so a tap uses the member state parsed at the last request.
     */
    public static MemberDetails mMemberDetails;

    public static CPTaskInfo cpTaskInfo;

    /**
     * Installs the session listener first, then maps each custom attachment class to its view
     * holder. Chat events reach the handlers below only after this has run.
     */
    public static void init() {
        // 设置会话中点击事件响应处理
        setSessionListener();

        // 注册消息项点击侦听
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);
        // Messages that carry a ContentAttachment, such as the local tip built in
        // commitmentReturn, are drawn by MsgViewHolderView.
        NimUIKit.registerMsgItemViewHolder(ContentAttachment.class, MsgViewHolderView.class);

    }

    /**
     * ***************************************** 会话窗口消息列表的一些点击事件 *******************************************
     */

    private static void setSessionListener() {
        // Listener methods with empty bodies accept the event and do nothing.
        SessionEventListener listener = new SessionEventListener() {

            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
            }

            // The u_id argument is ignored. The decision comes entirely from the static canToSend
            // flag that AllowChatting last set.
            @Override
            public void canToSend(String u_id) {
                // When no send-message hook is registered with the UI kit, the call is skipped and
                // nothing is sent.
                if (NimUIKit.getSendMessage() != null) {
                    NimUIKit.getSendMessage().SendMessage(canToSend,false);
                }

            }

            @Override
            public void startIntentActivity() {
                StartIntentActivity.init().StartUpdataCPNameActivity();
            }

            @Override
            public void startPullWiresActivity(Activity activity, int cp_id, String buid, String name, FragmentManager fragmentManager) {
            }

            @Override
            public void startUserJisuActivity(Activity activity, int cp_id) {
            }

            @Override
            public void startHelpActivity(Activity activity) {
                activity.startActivity(new Intent(activity, HelpActivity.class));
            }

            @Override
            public void startMerchantsInActivity(Activity activity, String title, String url) {
                activity.startActivity(new Intent(activity, MerchantsInActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", url));
            }

            @Override
            public void setImageView(Context context, String url, ImageView view) {
                Glide.with(context).load(url).into(view);
            }

            @Override
            public void initMessageTool(String yx_user_id) {
                // yx_user_id must be non-null because equals is called on it.
                appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);

                // Passes true only when the peer is the getXiaoqi_yx_id account or the
                // getSystem_msg_id account. For example, a chat with the system message id yields
                // messageToolResult(true).
                NimUIKit.getMessageToolResult().messageToolResult(yx_user_id.equals(appStart.getXiaoqi_yx_id()) || yx_user_id.equals(appStart.getSystem_msg_id()));
            }

            @Override
            public void toMemberDetails(String yx_user_id) {
                appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);

                // Tapping on the getXiaoqi_yx_id account opens nothing.
                if (!yx_user_id.equals(appStart.getXiaoqi_yx_id())) {
                    final NimUserInfo user = ((NimUserInfo) NIMClient.getService(UserService.class).getUserInfo(yx_user_id));
                    // The local user_id extension is used only when it exists, is not empty and is
                    // not the text "false". For example, {"user_id":"false"} falls through to the
                    // server lookup below, which returns the user id.
                    if (user.getExtensionMap() != null && user.getExtensionMap().get("user_id") != null && !"".equals(user.getExtensionMap().get("user_id").toString()) && !"false".equals(user.getExtensionMap().get("user_id").toString())) {
                        StartIntentActivity.init().StartUserDetailActivity(user.getExtensionMap().get("user_id").toString(), user.getName());
                    } else {
                        UpdataYxUserRequestImpl mUpdataYxUserRequest = new UpdataYxUserRequestImpl() {
                            @Override
                            public void requestOnSuccess(String data) {
                                // The server's reply string is used directly as the user id, and
                                // the name comes from the locally cached NIM user.
                                StartIntentActivity.init().StartUserDetailActivity(data, user.getName());
                            }
                        };
                        mUpdataYxUserRequest.UpdataYxUser(null, yx_user_id);
                    }
                }
            }

            @Override
            public boolean hintAvatar(String yx_user_id) {
                appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
                // Only the getXiaoqi_yx_id account gets true.
                return yx_user_id.equals(appStart.getXiaoqi_yx_id());
            }

            @Override
            public void AllowChatting(String u_id) {
                // Sends the peer id as by_user_id. The result arrives asynchronously, so canToSend
                // reflects it only after onSuccess runs.
                HttpParams params = API.getUserParams();
                params.put("by_user_id", u_id);
                API.buildRequest(params, "allow_chatting").execute(new HTTPCallback<JSONObject>(null) {
                    @Override
                    public void onSuccess(JSONObject jsonData, String status) {
                        StatusBean mStatusBean = JSON.parseObject(String.valueOf(jsonData), StatusBean.class);
                        // A status of 1 gives true, and any other status gives false.
                        canToSend=mStatusBean.getStatus() == 1 ? true : false;
                    }
                });
            }

            @Override
            public void showCnj(TextView nim_message_fragment_recommended_cnj) {
            }

            @Override
            public void toCommitmentMoneyActivity() {
                StartIntentActivity.init().StartCommitmentMoneyActivity();
            }

            @Override
            public void commitmentReturn(String cp_id, String cp_return) {
                // Reports the commitment outcome to the server. On success it writes a tip message
                // into the local history of the current chat instead of sending one.
                HttpParams params = API.getUserParams();
                params.put("cp_id", cp_id);
                params.put("cp_return", cp_return);
                API.buildRequest(params, "commitment_return").execute(new HTTPCallback<JSONArray>(null) {
                    @Override
                    public void onSuccess(JSONArray jsonData, String status) {
                        /**
                         * 情侣关系解除后，由系统提示：
                         * “情侣关系已经解除，恋爱承诺金将在1-3个工作日返回原账户”或是
                         * “情侣关系已经解除，恋爱承诺金将在1-3个工作日存入对方账户”
                         */
                        ContentAttachment mContentAttachment = new ContentAttachment();

                        SetcontentResult mSetcontentResult = new SetcontentResult();

                        SetcontentResult.DataBean mDataBean = new SetcontentResult.DataBean();
                        // cp_return "1" selects the text saying the money goes to the other
                        // party's account. Any other value, including null, selects the text
                        // saying it returns to the original account.
                        mDataBean.SDLTips = "1".equals(cp_return) ? "情侣关系已经解除，恋爱承诺金将在1-3个工作日存入对方账户" : "情侣关系已经解除，恋爱承诺金将在1-3个工作日返回原账户";
                        mSetcontentResult.setData(mDataBean);

                        mSetcontentResult.setType(7);

                        mContentAttachment.setcontentResult = mSetcontentResult;
                        // 生成Message并保存到本地
                        IMMessage message = MessageBuilder.createCustomMessage(ChatLauncher.m_yx_user_id, SessionTypeEnum.P2P, mContentAttachment);
                        CustomMessageConfig config = new CustomMessageConfig();
                        // Disabling the unread count keeps this locally inserted tip from raising
                        // the unread badge.
                        config.enableUnreadCount = false;
                        // Marking the message as successful makes the list show it as delivered
                        // rather than as pending or failed.
                        message.setStatus(MsgStatusEnum.success);
                        message.setConfig(config);
                        // The second argument (notify) tells message observers about the insert,
                        // which lets an open chat display the tip right away.
                        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
                    }
                });
            }

            @Override
            public String getUserId() {
                // Parses member details on every call into a local variable that shadows the
                // static mMemberDetails, so the static field is not changed here.
                MemberDetails mMemberDetails = JSONObject.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
                return mMemberDetails.getId();
            }

            @Override
            public void setFragmentManager(FragmentManager fragmentManager) {
                // Stores the manager that PayDialog, LookContractInformationDialog and
                // DialogGetWechatTelQq use later.
                manager = fragmentManager;
            }

            @Override
            public void showServicePrice(final Activity activity, RecyclerView recyclerView, final TextView pay, LinearLayout nim_message_activity_text_layout_item, LinearLayout nim_message_activity_text_layout_pay_layout) {
                // 初始化价格列表适配器
                final ServicePriceAdapter servicePriceAdapter = new ServicePriceAdapter(activity);
                // The adapter is attached before any data exists, so the list is empty until
                // MoneyList succeeds.
                recyclerView.setAdapter(servicePriceAdapter);


                /**
                 * 对方会员价购买
                 */
                MoneyListRequestImpl mMoneyListRequestImpl = new MoneyListRequestImpl() {
                    @Override
                    public void requestOnSuccess(final List<MoneyList> data) {
                        servicePriceAdapter.setNewData(data);

                        // The pay button gets its listener only after the price list has arrived,
                        // so a tap before that does nothing here.
                        pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Scans for the first item whose is_selected is "1", handles it,
                                // then returns, so one tap starts at most one purchase. If no item
                                // is selected, the tap does nothing.
                                for (int i = 0; data.size() > i; i++) {
                                    if ("1".equals(data.get(i).getIs_selected())) {
                                        // The "HUAWEI" channel goes through the server order plus
                                        // the Huawei pay SDK, and every other channel goes through
                                        // PayDialog. Both paths get the same arguments, for
                                        // example money "30" becomes "30元" with recharge_type "4".
                                        if ("HUAWEI".equals(CommonUtil.getChannelName())) {
                                            HuaWeiRecharge("0", "0", servicePriceAdapter.getData().get(i).getMoney() + "元", "4", "0", servicePriceAdapter.getData().get(i).getId(), "");
                                        } else {
                                            PayDialog mPayDialog = PayDialog.getNewInstance("0", "0", data.get(i).getMoney() + "元", "4", "0", data.get(i).getId(), "");
                                            mPayDialog.showZhye(false);
                                            mPayDialog.setPayListener(activity, new PayManager.PayListener() {
                                                @Override
                                                public void onPayStart() {

                                                }

                                                @Override
                                                public void onPaySuccess() {
                                                    MyToast.getInstance().show("支付成功", 1);
                                                }

                                                @Override
                                                public void onPayFailure(String error_msg) {
                                                    MyToast.getInstance().show(error_msg, 1);
                                                }
                                            });
                                            // Uses the static manager, so setFragmentManager must
                                            // have run before the tap.
                                            mPayDialog.show(manager, null);
                                        }
                                        return;
                                    }

                                }
                            }


                        });

                        // The layouts swap only after the price list loads: the item layout is
                        // hidden and the pay layout is shown.
                        nim_message_activity_text_layout_item.setVisibility(View.GONE);
                        nim_message_activity_text_layout_pay_layout.setVisibility(View.VISIBLE);

                    }
                };
                mMoneyListRequestImpl.MoneyList(null, 2);
            }

            @Override
            public void showGiveGift(final AppCompatActivity activity) {
                /**
                 * 发送礼物
                 */
                GiftListRequestImpl mGiftListRequestImpl = new GiftListRequestImpl() {
                    @Override
                    public void requestOnSuccess(GiftListResult giftListResult) {

                        // The dialog is built from the fetched gift list. GiftGive reads
                        // Config.giftListBean and Config.buid when it is tapped, not when the
                        // dialog is created.
                        DialogGiftActivity.getNewInstance(giftListResult).setiDialogGiftActivity(new DialogGiftActivity.IDialogGiftActivity() {
                            @Override
                            public void GiftGive() {
                                SendGiftRequestImpl mSendGiftRequestImpl = new SendGiftRequestImpl() {
                                    @Override
                                    public void requestOnSuccess(String data) {
                                        MyToast.getInstance().show(data, 1);
                                    }
                                };
                                // The toast shows the server's reply text for the sent gift.
                                mSendGiftRequestImpl.SendGift(Config.giftListBean.getId(), Config.buid);
                            }
                        }).show(activity.getSupportFragmentManager(), null);
                    }

                };
                // Only starts the request. The gift dialog opens only if the list request
                // succeeds.
                mGiftListRequestImpl.GiftList();
            }

            @Override
            public void showGiftYXContactRequest(final AppCompatActivity activity, final String buid, String yx_u_id, LinearLayout include_nim_message_fragment_contact, final LinearLayout include_nim_message_fragment_contact_phone, final LinearLayout include_nim_message_fragment_contact_wechat, final LinearLayout include_nim_message_fragment_contact_qq, final TextView include_nim_message_fragment_contact_phone_status, final TextView include_nim_message_fragment_contact_wechat_status, final TextView include_nim_message_fragment_contact_qq_status) {

                SessionHelper.appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
                // No contact bar is set up for the getXiaoqi_yx_id account.
                if (!yx_u_id.equals(SessionHelper.appStart.getXiaoqi_yx_id())) { // 小奇非请排除
                    /**
                     * 会员获取微信、电话、QQ
                     */
                    mMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
                    // The contact bar is configured and made visible only inside this success
                    // callback.
                    MemberContactRequestImpl mMemberContactRequestImpl = new MemberContactRequestImpl() {

                        @Override
                        public void requestOnSuccess(final MemberContactResult mMemberContactResult) {
                            // The label reads "邀请添加" when the user is a VIP ("1") or has a diamond
                            // count above 0 AND the peer's is_tel is "0". Otherwise it reads
                            // "立即查看". For example, is_vip "0", diamond "5" and is_tel "0" give the
                            // invite label, while is_vip "0" with diamond "0" always gives the
                            // view label. Integer.parseInt throws if diamond is not numeric.
                            include_nim_message_fragment_contact_phone_status.setText(("1".equals(mMemberDetails.getIs_vip()) || Integer.parseInt(mMemberDetails.getDiamond()) > 0) && "0".equals(mMemberContactResult.getIs_tel()) ? "邀请添加" : "立即查看");
                            include_nim_message_fragment_contact_wechat_status.setText(("1".equals(mMemberDetails.getIs_vip()) || Integer.parseInt(mMemberDetails.getDiamond()) > 0) && "0".equals(mMemberContactResult.getIs_wechat()) ? "邀请添加" : "立即查看");
                            include_nim_message_fragment_contact_qq_status.setText(("1".equals(mMemberDetails.getIs_vip()) || Integer.parseInt(mMemberDetails.getDiamond()) > 0) && "0".equals(mMemberContactResult.getIs_qq()) ? "邀请添加" : "立即查看");

                            /**
                             * 获取手机号
                             */
                            include_nim_message_fragment_contact_phone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Uses the same test as the phone label, so the action matches
                                    // the label shown. The invite branch sends type code 1 and the
                                    // view branch requests type "1". Both target Config.buid, not
                                    // the buid parameter.
                                    if (("1".equals(mMemberDetails.getIs_vip()) || Integer.parseInt(mMemberDetails.getDiamond()) > 0) && "0".equals(mMemberContactResult.getIs_tel())) {
                                        InviteAddInfoRequestImpl mInviteAddInfoRequestImpl = new InviteAddInfoRequestImpl() {
                                            @Override
                                            public void requestOnSuccess(String data) {
                                                MyToast.getInstance().show(data, 1);
                                            }
                                        };
                                        mInviteAddInfoRequestImpl.InviteAddInfo(1, Config.buid);
                                    } else {
                                        GetWechatTelQqRequest("1", Config.buid);
                                    }
                                }
                            });

                            /**
                             * 获取微信
                             */
                            include_nim_message_fragment_contact_wechat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same rule as the phone entry, applied to is_wechat, with
                                    // type code 2.
                                    if (("1".equals(mMemberDetails.getIs_vip()) || Integer.parseInt(mMemberDetails.getDiamond()) > 0) && "0".equals(mMemberContactResult.getIs_wechat())) {
                                        InviteAddInfoRequestImpl mInviteAddInfoRequestImpl = new InviteAddInfoRequestImpl() {
                                            @Override
                                            public void requestOnSuccess(String data) {
                                                MyToast.getInstance().show(data, 1);
                                            }
                                        };
                                        mInviteAddInfoRequestImpl.InviteAddInfo(2, Config.buid);
                                    } else {
                                        GetWechatTelQqRequest("2", Config.buid);
                                    }
                                }
                            });

                            /**
                             * 获取QQ
                             */
                            include_nim_message_fragment_contact_qq.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same rule as the phone entry, applied to is_qq, with type
                                    // code 3.
                                    if (("1".equals(mMemberDetails.getIs_vip()) || Integer.parseInt(mMemberDetails.getDiamond()) > 0) && "0".equals(mMemberContactResult.getIs_qq())) {
                                        InviteAddInfoRequestImpl mInviteAddInfoRequestImpl = new InviteAddInfoRequestImpl() {
                                            @Override
                                            public void requestOnSuccess(String data) {
                                                MyToast.getInstance().show(data, 1);
                                            }
                                        };
                                        mInviteAddInfoRequestImpl.InviteAddInfo(3, Config.buid);
                                    } else {
                                        GetWechatTelQqRequest("3", Config.buid);
                                    }
                                }
                            });

                            // The contact bar becomes visible only after the member contact
                            // response has been handled.
                            include_nim_message_fragment_contact.setVisibility(View.VISIBLE);
                        }

                    };
                    mMemberContactRequestImpl.MemberContact(yx_u_id);
                }
            }
        };
        NimUIKit.setSessionListener(listener);
    }

    private static void chatlimit(String u_id, String buid) {
    }

    public static void saveBuid(String u_id, String buid, boolean isHave, String num) {
    }

    /********************
     * 华为充值
     *******/

    // 发起华为充值请求
    public static void HuaWeiRecharge(String buid, String amount_id, String money, String recharge_type, String wish_id, String money_id, String diamond_id) {
        // The server creates the order, and the returned PayHuaWei is passed to
        // HuaWeiRechargeReturn, which starts the SDK payment. Nothing happens on the client if the
        // request does not succeed.
        HuaWeiRechargeRequestImpl mHuaWeiRechargeRequestImpl = new HuaWeiRechargeRequestImpl() {

            @Override
            public void requestOnSuccess(PayHuaWei payHuaWei) {
                SessionHelper.HuaWeiRechargeReturn(payHuaWei);
            }

        };
        mHuaWeiRechargeRequestImpl.HuaWeiRecharge(null, buid, amount_id, money, recharge_type, wish_id, money_id, diamond_id);
    }

    /**
     * Holds the order between HuaWeiRechargeReturn and createPayReq. Each recharge overwrites it.
     */
    private static PayHuaWei payHuaWei;

    public static void HuaWeiRechargeReturn(PayHuaWei mPayHuaWei) {
        // Must be assigned before createPayReq runs, because createPayReq reads every order field
        // from this static.
        payHuaWei = mPayHuaWei;
        HMSAgent.Pay.pay(createPayReq(), new PayHandler() {

            @Override
            public void onResult(int rtnCode, PayResultInfo payResultInfo) {
                // A result is verified only when rtnCode is 0 and payResultInfo is non-null. A
                // failed verification shows "支付失败0", because rtnCode is 0 in this branch. Code 0
                // with a null result, and codes -1005, 30005, 30002 or any unlisted code, show
                // nothing to the user.
                if (rtnCode == 0) {
                    if (payResultInfo != null) {
                        // 支付结果成功
                        String publicKey = "YOUR_HUAWEI_PAY_PUBLIC_KEY";
                        // The signature of the returned result is checked against the public key,
                        // and only a passing check shows the success toast.
                        boolean retFlag = PaySignUtil.checkSign(payResultInfo, publicKey);
                        if (retFlag) {

                            MyToast.getInstance().show("支付成功", 1);
                        } else {
                            // 验签失败
                            MyToast.getInstance().show("支付失败" + rtnCode, 0);
                        }
                    }
                } else if (rtnCode == 30000) {
                    // 取消支付
                    // Pay canceled.
                    MyToast.getInstance().show("取消支付", 0);
                } else if (rtnCode == -1005) {
                    // 支付结果确认中
                    // The payment result is to be confirmed.
                } else if (rtnCode == -1006) {
                    // 操作频繁，请稍候再试或联系开发者
                    // Payment Error. Try again later or contact the developer.
                    MyToast.getInstance().show("请勿重复请求", 0);
                } else if (rtnCode == 30005) {
                    // 网络异常
                    // Network connection error.
                } else if (rtnCode == 30002) {
                    // 网络连接超时
                    // Network connection timeout.
                } else {
                    // 其他支付错误
                    // to Other error.
                }
            }
        });
    }

    private static PayReq createPayReq() {
        // Copies the server-supplied order fields, then fixes sdkChannel, urlVer, serviceCatalog
        // and extReserved to constant values.
        PayReq payReq = new PayReq();
        payReq.productName = payHuaWei.getProductName();
        payReq.productDesc = payHuaWei.getProductDesc();
        payReq.merchantId = payHuaWei.getMerchantId();
        payReq.applicationID = payHuaWei.getApplicationID();
        payReq.amount = payHuaWei.getAmount();
        payReq.requestId = payHuaWei.getRequestId();
        payReq.country = payHuaWei.getCountry();
        payReq.currency = payHuaWei.getCurrency();
        payReq.sdkChannel = 1;
        payReq.urlVer = "2";
        payReq.merchantName = payHuaWei.getMerchantName();
        payReq.serviceCatalog = "X5";
        payReq.extReserved = "Here to fill in the Merchant reservation information";

        String privateKey = "YOUR_HUAWEI_PAY_PRIVATE_KEY";
        // Signing comes last because getStringForSign serializes the fields already set. A field
        // changed after this line would not be covered by the signature.
        payReq.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(payReq), privateKey);
        return payReq;
    }

    /**
     * Type "1", "2" and "3" choose the phone, WeChat and QQ dialog titles. Any other type shows
     * nothing. The dialog is shown with the static manager.
     */
    public static void PayDiamondContactReturn(String type, String contact) {
        if ("1".equals(type)) {
            LookContractInformationDialog.getNewInstance("手机号", contact).show(manager, null);
        } else if ("2".equals(type)) {
            LookContractInformationDialog.getNewInstance("微信号", contact).show(manager, null);
        } else if ("3".equals(type)) {
            LookContractInformationDialog.getNewInstance("QQ号", contact).show(manager, null);
        }
    }

    /**
     * 获取微信、电话、QQ
     */
    public static void GetWechatTelQqRequest(final String type, final String uid) {
        // When the reply's contact is an empty string, a purchase dialog opens with the price
        // (getDiamond_contact) and the balance (getDiamond). Otherwise the contact is shown
        // directly.
        GetWechatTelQqRequestImpl mGetWechatTelQqRequestImpl = new GetWechatTelQqRequestImpl() {
            @Override
            public void requestOnSuccess(final GetWechatTelQqResult getWechatTelQqResult) {

                if ("".equals(getWechatTelQqResult.getContact())) {
                    DialogGetWechatTelQq.getNewInstance(getWechatTelQqResult.getDiamond_contact(), getWechatTelQqResult.getDiamond()).setiDialogHomeSetting(new DialogGetWechatTelQq.IDialogHomeSetting() {
                        @Override
                        public void GetWechatTelQqPay() {
                            StartIntentActivity.StartMyWalletActivity();
                        }

                        @Override
                        public void GetWechatTelQqPayDiamond() {
                            // A price above the balance opens the wallet instead of paying. For
                            // example, price 20 with balance 15 opens the wallet, while price 20
                            // with balance 20 pays, because the test is strictly greater.
                            if (Integer.parseInt(getWechatTelQqResult.getDiamond_contact()) > Integer.parseInt(getWechatTelQqResult.getDiamond())) {
                                StartIntentActivity.StartMyWalletActivity();
                            } else {
                                PayDiamondContactRequestImpl mPayDiamondContactRequestImpl = new PayDiamondContactRequestImpl() {

                                    @Override
                                    public void requestOnError(String msg) {
                                        MyToast.getInstance().show(msg, 0);
                                        // After the error toast, this exact balance message also
                                        // opens the wallet. Other errors only show the toast.
                                        if ("账号余额不足！".equals(msg)) {
                                            StartIntentActivity.StartMyWalletActivity();
                                        }
                                    }

                                    @Override
                                    public void requestOnSuccess(String data) {
                                        // The success data is the purchased contact, shown under
                                        // the same type code that started the request.
                                        SessionHelper.PayDiamondContactReturn(type, data);
                                    }
                                };
                                mPayDiamondContactRequestImpl.PayDiamondContact(type, uid);
                            }
                        }

                        @Override
                        public void GetWechatTelQqPayVip() {
                            // The VIP option opens ServiceFragment for the current user id instead
                            // of paying with diamonds.
                            StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "星级服务", Preferences.getUserId());
                        }
                    }).show(manager, null);
                } else {
                    SessionHelper.PayDiamondContactReturn(type, getWechatTelQqResult.getContact());
                }
            }
        };
        mGetWechatTelQqRequestImpl.GetWechatTelQq(type, uid);
    }

}
