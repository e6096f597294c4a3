/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (base of the app's custom message attachments), written for this project: only the members the app calls.
 * The attachment's JSON is exactly what packData() returns; the app's CustomAttachParser reads it back and hands the
 * object to fromJson, which gives it to parseData.
 */
package com.netease.nim.uikit.business.session.viewholder.robot;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {

    /** Fills the attachment from JSON; null is ignored. */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = packData();
        return data == null ? null : data.toJSONString();
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
