// Stand-in for OkGo 2.x (HTTP client on top of OkHttp), written for this project: only the members the app calls.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Request callback. convertSuccess runs on the network thread and turns the response into T;
 * onSuccess and onError are then delivered on the Android main thread. onError receives transport
 * failures (response null), non-2xx replies and exceptions thrown by convertSuccess.
 */
public abstract class AbsCallback<T> {

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }
}
