/*
 * Submits friend-matching customisation to the "new_customized" endpoint through one of two
 * overloads: a profile form with eleven fields or a preference form with three. Both build the
 * inherited params field from API.getUserParams() and add only the arguments that are not the
 * empty string. Each then calls send, which issues the request and routes the server message to
 * requestOnSuccess or the error text to requestOnError. Because send reads params, it must run
 * after the fields are added.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 交友定制
 */
public abstract class CustomizedRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>,IRequestError {

    public void Customized(LifecycleProvider mProvider, String nick_name, String gender, String birthday,String province,
                           String city,String area,String wechat,String tel,String qq,String self_info,String other_info) {

        params = API.getUserParams();
        // A null argument passes this test because "".equals(null) is false, so its key is put
        // with a null value. Only an exact empty string is left out, and the same rule holds for
        // every field below.
        if (!"".equals(nick_name)){
            params.put("nick_name", nick_name);
        }
        if (!"".equals(gender)){
            params.put("gender", gender);
        }
        if (!"".equals(birthday)){
            params.put("birthday", birthday);
        }
        if (!"".equals(province)){
            params.put("province", province);
        }
        if (!"".equals(city)){
            params.put("city", city);
        }
        if (!"".equals(area)){
            params.put("area", area);
        }
        if (!"".equals(wechat)){
            params.put("wechat", wechat);
        }
        if (!"".equals(tel)){
            params.put("tel", tel);
        }
        if (!"".equals(qq)){
            params.put("qq", qq);
        }
        if (!"".equals(self_info)){
            params.put("self_info", self_info);
        }
        if (!"".equals(other_info)){
            params.put("other_info", other_info);
        }
        send(mProvider);
    }

    /**
     * The partner preferences (edit/preference): only the codes that are not "" are sent to "new_customized".
     */
    public void Customized(LifecycleProvider mProvider, String cp_type, String tendency_area, String tendency_age) {
        params = API.getUserParams();
        if (!"".equals(cp_type)){
            params.put("cp_type", cp_type);
        }
        if (!"".equals(tendency_area)){
            params.put("tendency_area", tendency_area);
        }
        if (!"".equals(tendency_age)){
            params.put("tendency_age", tendency_age);
        }
        send(mProvider);
    }

    /**
     * Both overloads share this method, so they hit the same endpoint with the same success and
     * error handling. It sends whatever params holds at the moment of the call.
     */
    private void send(LifecycleProvider mProvider) {
        API.buildRequest(params, "new_customized").execute(new HTTPCallback<JSONArray>(mProvider) {

            @Override
            public void onSuccess(JSONArray jsonArray, String msg) {
                    CustomizedRequestImpl.this.requestOnSuccess(msg);
            }

            @Override
            public void onError(String message) {
                CustomizedRequestImpl.this.requestOnError(message);
            }
        });
    }

}
