package com.netease.nim.uikit.session.viewholder;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.SetcontentResult;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    public SetcontentResult setcontentResult;


    @Override
    public MsgAttachment parse(String s) {
        // Every custom payload becomes a ContentAttachment, whatever its type value.
        CustomAttachment attachment = new ContentAttachment();
        attachment.fromJson(JSONObject.parseObject(s));
        return attachment;
    }

    /**
     * Writes the object out as its JSON string, with no wrapping or extra fields.
     */
    public static String packData(JSONObject data) {
        return data.toJSONString();
    }

}
