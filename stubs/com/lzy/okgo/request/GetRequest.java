// Stand-in for OkGo 2.x (HTTP client on top of OkHttp), written for this project: only the members the app calls.
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Plain GET; any text params are appended to the url query. */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder createRequest() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                httpUrl.addQueryParameter(entry.getKey(), value);
            }
        }
        return new Request.Builder().url(httpUrl.build()).get();
    }
}
