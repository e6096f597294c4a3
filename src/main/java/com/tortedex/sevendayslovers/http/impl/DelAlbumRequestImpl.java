/*
 * Deletes one album entry, identified by ma_id, through the "del_album" endpoint and reports the
 * server's message to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class DelAlbumRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void DelAlbum(LifecycleProvider mProvider, String ma_id) {

        params = API.getUserParams();
        params.put("ma_id", ma_id);
        // The callback takes Object because the response payload is never read; only msg is used.
        API.buildRequest(params,"del_album").execute(new HTTPCallback<Object>(mProvider) {

            @Override
            public void onSuccess(Object jsonObject, String msg) {
                DelAlbumRequestImpl.this.requestOnSuccess(msg);
            }
        });
    }
}
