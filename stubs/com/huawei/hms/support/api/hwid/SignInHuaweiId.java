/*
 * Stand-in for Huawei HMS (HMSAgent + HMS SDK: Huawei ID sign-in and Huawei pay), written for this project: only the
 * members the app calls.
 *
 * HMS can't exist here (no HMS Core, no Huawei servers): connecting fails, sign-in answers "not signed in" and pay
 * answers "not paid" (HMSAgent calls answer HMSAgent.RESULT_HMS_NOT_AVAILABLE). Only a test's own call to a
 * setAnswerForTests method changes that.
 */
package com.huawei.hms.support.api.hwid;

/** A signed-in Huawei account. */
public class SignInHuaweiId {
    private final String openId;
    private final String displayName;
    private final String photoUrl;

    public SignInHuaweiId(String openId, String displayName, String photoUrl) {
        this.openId = openId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
