/*
 * Custom message attachment that carries a SetcontentResult. parseData builds it from the incoming
 * JSON's type and data keys, and packData serializes it back to a JSONObject through fastjson,
 * logging the result each time.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.viewholder.model.SetcontentResult;
import com.netease.nim.uikit.business.session.viewholder.sticket.CustomAttachment;

public class ContentAttachment extends CustomAttachment {
    public SetcontentResult setcontentResult;


    public ContentAttachment() {
        // CustomAttachParser creates this class for every payload type other than 3.
        super(2);
    }

    @Override
    protected void parseData(JSONObject data) {
        setcontentResult = new SetcontentResult();
        // A missing type becomes 0, which none of the view holder's branches render, so such a
        // card shows no detail block, tip text or picker.
        if (data.containsKey("type"))
            setcontentResult.setType(data.getInteger("type"));
        else
            setcontentResult.setType(0);
        if (data.containsKey("data"))
            setcontentResult.setData(JSONObject.parseObject(data.getJSONObject("data").toJSONString(), SetcontentResult.DataBean.class));
        else
            setcontentResult.setData(new SetcontentResult.DataBean());
        Log.i("ContentAttachment", JSONObject.toJSONString(setcontentResult));
    }

    @Override
    protected JSONObject packData() {
        Log.i("ContentAttachment", JSONObject.toJSONString(setcontentResult));
        return JSONObject.parseObject(JSONObject.toJSONString(setcontentResult));
    }


}
