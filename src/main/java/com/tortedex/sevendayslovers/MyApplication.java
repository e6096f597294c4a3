package com.tortedex.sevendayslovers;

import android.app.Application;

import com.netease.nim.uikit.business.session.viewholder.CustomAttachParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import cn.jpush.android.api.JPushInterface;

import com.huawei.android.hms.agent.HMSAgent;
import com.netease.nim.uikit.api.NimUIKit;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.wangyi.SessionHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * Sets up what the whole process shares before the first screen: the app's toast, the IM kit
 * (with the conversation listener and the custom message view holders), push, Huawei services and
 * analytics. Sharing (BiliShare.global()) needs no set-up.
 */
public class MyApplication extends Application {

    /** Last position the publish screen's location fix gave, sent with a published post; 0 before the first fix. */
    public static double lat;
    public static double lon;

    @Override
    public void onCreate() {
        super.onCreate();
        MyToast.getInstance().init(this);

        NimUIKit.init(this);
        NimUIKit.IMAGE_PATH = Config.IMAGE_PATH;
        SessionHelper.init();
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        JPushInterface.init(this);
        HMSAgent.init(this);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}
