/*
 * Turns a message's attachment JSON into a CustomAttachment chosen by its integer type. Type 3
 * gives a StickerAttachment filled from the nested data object, and any other value gives a
 * ContentAttachment filled from the whole object. The static packData only serializes a
 * JSONObject.
 */
package com.netease.nim.uikit.business.session.viewholder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.viewholder.model.SetcontentResult;
import com.netease.nim.uikit.business.session.viewholder.sticket.CustomAttachment;
import com.netease.nim.uikit.business.session.viewholder.sticket.StickerAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";
    public SetcontentResult setcontentResult;
    JSONObject data;

    @Override
    public MsgAttachment parse(String json) {
        JSONObject object = JSON.parseObject(json);
        CustomAttachment attachment = null;

        // fastjson's getIntValue yields 0 when type is absent, so such payloads take the
        // ContentAttachment branch.
        if (object.getIntValue(KEY_TYPE) == 3) {
            // Kept in a field, so the parser instance retains the last sticker payload it parsed.
            data = object.getJSONObject(KEY_DATA);
            attachment = new StickerAttachment();
            attachment.fromJson(data);

        } else {
            attachment = new ContentAttachment();
            // The whole object is passed, not just data, because ContentAttachment reads both the
            // type and data keys itself.
            attachment.fromJson(JSONObject.parseObject(json));
        }

        return attachment;
    }

    public static String packData(JSONObject data) {
        return data.toJSONString();
    }
}
