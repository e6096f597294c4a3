/*
 * Requests a recharge order through "alipay_recharge" and converts the returned JSONObject into an
 * AlipayRecharge bean for requestOnSuccess. Six of the seven identifiers are always sent, and only
 * diamond_id is conditional.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.AlipayRecharge;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class AlipayRechargeRequestImpl extends BaseRequestImpl implements IRequestSuccess<AlipayRecharge> {


    public void AlipayRecharge(LifecycleProvider mProvider,String cp_id,String amount_id ,String money, String recharge_type, String wish_id,String money_id,String diamond_id){
        params = API.getUserParams();
        params.put("cp_id",cp_id);
        params.put("amount_id",amount_id);
        params.put("money",money);
        params.put("recharge_type",recharge_type);
        params.put("wish_id",wish_id);
        params.put("money_id",money_id);
        // diamond_id is left out when it is the empty string. For example, "" omits the key while
        // "3" sends diamond_id=3. A null value is not equal to "" and is still put.
        if(!"".equals(diamond_id)){
            params.put("diamond_id",diamond_id);
        }
        API.buildRequest(params, "alipay_recharge").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {

                // toJSONString re-serializes the parsed payload so that fastjson can bind it to
                // the bean's properties.
                AlipayRecharge alipayRecharge = JSON.parseObject(data.toJSONString(),AlipayRecharge.class);
                requestOnSuccess(alipayRecharge);
            }
        });
    }
}
