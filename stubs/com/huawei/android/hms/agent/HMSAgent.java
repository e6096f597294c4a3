/*
 * Stand-in for Huawei HMS (HMSAgent + HMS SDK: Huawei ID sign-in and Huawei pay), written for this project: only the
 * members the app calls.
 *
 * HMS can't exist here (no HMS Core, no Huawei servers): connecting fails, sign-in answers "not signed in" and pay
 * answers "not paid" (HMSAgent calls answer HMSAgent.RESULT_HMS_NOT_AVAILABLE). Only a test's own call to a
 * setAnswerForTests method changes that.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

/** Entry point of HMS: connection, update check, Huawei ID sign-in ({@link Hwid}) and pay ({@link Pay}). */
public final class HMSAgent {

    /** Answer code of every call here: HMS Core is not available. */
    public static final int RESULT_HMS_NOT_AVAILABLE = -1000;

    private HMSAgent() {
    }

    /** Sets HMS up for the app; returns false, there is no HMS Core to set up. */
    public static boolean init(Application application) {
        return false;
    }

    /** Connects to HMS Core; answers {@link #RESULT_HMS_NOT_AVAILABLE} on the main thread. */
    public static void connect(Activity activity, final ConnectHandler handler) {
        post(new Runnable() {
            @Override
            public void run() {
                handler.onConnect(RESULT_HMS_NOT_AVAILABLE);
            }
        });
    }

    /** Checks the app store for an update; answers {@link #RESULT_HMS_NOT_AVAILABLE} on the main thread. */
    public static void checkUpdate(Activity activity, final CheckUpdateHandler handler) {
        post(new Runnable() {
            @Override
            public void run() {
                handler.onResult(RESULT_HMS_NOT_AVAILABLE);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Huawei ID sign-in. */
    public static final class Hwid {
        private static int answerCode = RESULT_HMS_NOT_AVAILABLE;
        private static SignInHuaweiId answerAccount;

        private Hwid() {
        }

        /**
         * For tests only: the answer of {@link #signIn} (e.g. 0 and an account). Pass
         * ({@link #RESULT_HMS_NOT_AVAILABLE}, null) to restore the default "not signed in".
         */
        public static void setAnswerForTests(int rtnCode, SignInHuaweiId account) {
            answerCode = rtnCode;
            answerAccount = account;
        }

        /** Signs in; answers "not signed in" ({@link #RESULT_HMS_NOT_AVAILABLE}, null) on the main thread. */
        public static void signIn(boolean forceLogin, final SignInHandler handler) {
            final int code = answerCode;
            final SignInHuaweiId account = answerAccount;
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(code, account);
                }
            });
        }
    }

    /** Huawei pay. */
    public static final class Pay {
        private static int payCode = RESULT_HMS_NOT_AVAILABLE;
        private static PayResultInfo payResult;
        private static int orderCode = RESULT_HMS_NOT_AVAILABLE;
        private static OrderResult orderResult;

        private Pay() {
        }

        /**
         * For tests only: the answer of {@link #pay} (e.g. 0 and a signed result). Pass
         * ({@link #RESULT_HMS_NOT_AVAILABLE}, null) to restore the default "not paid".
         */
        public static void setAnswerForTests(int rtnCode, PayResultInfo result) {
            payCode = rtnCode;
            payResult = result;
        }

        /**
         * For tests only: the answer of {@link #getOrderDetail}. Pass ({@link #RESULT_HMS_NOT_AVAILABLE}, null) to
         * restore the default.
         */
        public static void setOrderAnswerForTests(int rtnCode, OrderResult result) {
            orderCode = rtnCode;
            orderResult = result;
        }

        /** Starts a payment; answers "not paid" ({@link #RESULT_HMS_NOT_AVAILABLE}, null) on the main thread. */
        public static void pay(PayReq request, final PayHandler handler) {
            final int code = payCode;
            final PayResultInfo result = payResult;
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(code, result);
                }
            });
        }

        /** Asks for the state of an earlier payment; answers ({@link #RESULT_HMS_NOT_AVAILABLE}, null) on the main thread. */
        public static void getOrderDetail(OrderRequest request, final GetOrderHandler handler) {
            final int code = orderCode;
            final OrderResult result = orderResult;
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(code, result);
                }
            });
        }
    }
}
