package com.netease.nim.uikit.session.viewholder;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.SetcontentResult;

public class ContentAttachment extends CustomAttachment {

    public SetcontentResult setcontentResult;


    @Override
    protected void parseData(JSONObject data) {
        // After parsing, getData() is never null. A missing "type" becomes 0, and a missing "data"
        // becomes an empty DataBean.
        setcontentResult = new SetcontentResult();
        if (data.containsKey("type")) {
            setcontentResult.setType(data.getInteger("type"));
        } else {
            setcontentResult.setType(0);
        }
        if (data.containsKey("data")) {
            // Round-trips through a JSON string to map the nested object onto DataBean.
            SetcontentResult.DataBean dataBean = JSONObject.parseObject(data.getJSONObject("data").toJSONString(), SetcontentResult.DataBean.class);
            setcontentResult.setData(dataBean);
        } else {
            setcontentResult.setData(new SetcontentResult.DataBean());
        }
        Log.i("ContentAttachment", JSONObject.toJSONString(setcontentResult));
    }

    @Override
    protected JSONObject packData() {
        Log.i("ContentAttachment", JSONObject.toJSONString(setcontentResult));
        // Serializes the bean and parses it back, to hand a JSONObject to the caller.
        return JSONObject.parseObject(JSONObject.toJSONString(setcontentResult));
    }

}
