/*
 * Stand-in for Huawei HMS (HMSAgent + HMS SDK: Huawei ID sign-in and Huawei pay), written for this project: only the
 * members the app calls.
 *
 * HMS can't exist here (no HMS Core, no Huawei servers): connecting fails, sign-in answers "not signed in" and pay
 * answers "not paid" (HMSAgent calls answer HMSAgent.RESULT_HMS_NOT_AVAILABLE). Only a test's own call to a
 * setAnswerForTests method changes that.
 */
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.OrderResult;

/** Answer of HMSAgent.Pay.getOrderDetail: 0 and the signed order state, or an error code (and null). */
public interface GetOrderHandler {
    void onResult(int rtnCode, OrderResult resultInfo);
}
