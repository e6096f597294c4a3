/*
 * Turns every incoming custom message JSON string into a ContentAttachment, whatever its type, by
 * parsing it with fastjson and passing the object to fromJson.
 */
package com.netease.nim.uikit.business.session.viewholder.robot;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.viewholder.model.SetcontentResult;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {
    public SetcontentResult setcontentResult;

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = new ContentAttachment();
        JSONObject obj = JSONObject.parseObject(json);
        attachment.fromJson(obj);
        return attachment;
    }

    /**
     * Returns the object's plain JSON text with no wrapping added.
     */
    public static String packData( JSONObject data) {
        return data.toJSONString();
    }
}
