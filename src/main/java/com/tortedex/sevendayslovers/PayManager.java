package com.tortedex.sevendayslovers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Runs a payment that the server has already prepared (Alipay order info, or WeChat pay
 * parameters) and reports the outcome to a PayListener. Huawei payments do not come through here:
 * the screens call HMSAgent.Pay themselves.
 *
 * No payment provider can be reached from this build: there is no Alipay SDK, and the WeChat SDK
 * needs the WeChat client. So a payment answers onPayStart and then onPayFailure with the reason,
 * unless a test has chosen the outcome with setResultForTests.
 */
public class PayManager {

    private static PayManager instance;

    /** Outcome chosen by a test: null means the normal behaviour (unpaid). */
    private static Boolean testResult;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private PayManager() {
    }

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    /**
     * For tests only: true makes every later payment succeed, false makes it fail, null restores
     * the normal behaviour. No provider is contacted while a result is set.
     */
    public static void setResultForTests(Boolean paid) {
        testResult = paid;
    }

    /**
     * Pays the Alipay order described by orderInfo (the signed string from alipay_recharge).
     */
    public void startAliPay(Activity activity, String orderInfo, PayListener listener) {
        if (listener != null) {
            listener.onPayStart();
        }
        if (testResult != null) {
            answer(listener, testResult, "支付失败");
            return;
        }
        // No Alipay SDK is available here, so the order cannot be paid.
        answer(listener, false, "支付宝支付不可用");
    }

    /**
     * Sends the WeChat pay request built from the server's parameters. Without the WeChat client
     * the request cannot be sent and the payment fails.
     */
    public void startWeChatPay(Activity activity, String appId, String partnerId, String prepayId, String packageValue,
                               String nonceStr, String timeStamp, String sign, PayListener listener) {
        if (listener != null) {
            listener.onPayStart();
        }
        if (testResult != null) {
            answer(listener, testResult, "支付失败");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            answer(listener, false, "您还未安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        if (!api.sendReq(req)) {
            answer(listener, false, "微信支付请求发送失败");
        }
        // A request that was sent is answered by WeChat through its pay callback activity.
    }

    /** Reports the outcome on the main thread, after the call that started the payment has returned. */
    private void answer(final PayListener listener, final boolean paid, final String message) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onPaySuccess();
                } else {
                    listener.onPayFailure(message);
                }
            }
        });
    }

    public interface PayListener {
        void onPayStart();

        void onPaySuccess();

        void onPayFailure(String message);
    }
}
