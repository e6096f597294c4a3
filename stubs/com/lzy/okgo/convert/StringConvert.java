// Stand-in for OkGo 2.x (HTTP client on top of OkHttp), written for this project: only the members the app calls.
package com.lzy.okgo.convert;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Reads a response body as text. */
public class StringConvert {

    public static StringConvert create() {
        return new StringConvert();
    }

    public String convertSuccess(Response response) throws Exception {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
