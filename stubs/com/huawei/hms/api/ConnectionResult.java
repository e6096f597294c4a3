/*
 * Stand-in for Huawei HMS (HMSAgent + HMS SDK: Huawei ID sign-in and Huawei pay), written for this project: only the
 * members the app calls.
 *
 * HMS can't exist here (no HMS Core, no Huawei servers): connecting fails, sign-in answers "not signed in" and pay
 * answers "not paid" (HMSAgent calls answer HMSAgent.RESULT_HMS_NOT_AVAILABLE). Only a test's own call to a
 * setAnswerForTests method changes that.
 */
package com.huawei.hms.api;

/** Why a {@link HuaweiApiClient} could not connect. */
public class ConnectionResult {
    /** HMS Core is not installed on the device. */
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
