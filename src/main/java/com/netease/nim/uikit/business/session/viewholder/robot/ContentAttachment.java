/*
 * Holds one custom message payload as a SetcontentResult. parseData builds it from a JSON object,
 * and packData turns it back into one, so both follow SetcontentResult's fields.
 */
package com.netease.nim.uikit.business.session.viewholder.robot;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.viewholder.model.SetcontentResult;

public class ContentAttachment extends CustomAttachment {


    public SetcontentResult setcontentResult;

    @Override
    protected void parseData(JSONObject data) {
        setcontentResult = new SetcontentResult();
        // An absent type becomes 0. The view holder treats 0 as a type that blanks the card and
        // hides the tips line.
        if (data.containsKey("type")) {
            setcontentResult.setType(data.getInteger("type"));
        } else {
            setcontentResult.setType(0);
        }

        if (data.containsKey("data")) {
            // The nested object is serialized and bound to DataBean by field name. Without a data
            // key an empty DataBean is stored, so getData() still returns an object.
            SetcontentResult.DataBean dataBean = JSONObject.parseObject(data.getJSONObject("data").toJSONString(), SetcontentResult.DataBean.class);

            setcontentResult.setData(dataBean);
        } else {
            setcontentResult.setData(new SetcontentResult.DataBean());
        }
        android.util.Log.i("ContentAttachment", JSONObject.toJSONString(setcontentResult));
    }

    @Override
    protected JSONObject packData() {
        android.util.Log.i("ContentAttachment", JSONObject.toJSONString(setcontentResult));

        // The bean is turned into a JSON string and parsed back, which gives a JSONObject of its
        // properties.
        return JSONObject.parseObject(JSONObject.toJSONString(setcontentResult));
    }


}
