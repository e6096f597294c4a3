/*
 * Fetches one page of an album list for the user buid through "album_list" and parses it into
 * AlbumListResult items for requestOnSuccess. No error override is given.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.AlbumListResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class AlbumListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<AlbumListResult>> {

    public void AlbumList(LifecycleProvider mProvider,String type,String buid,int page_num){
        params = API.getUserParams();
        params.put("type",type);
        params.put("buid",buid);
        params.put("page_num",page_num);
        API.buildRequest(params, "album_list").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {

                // The payload is typed Object and is checked by its text form. Only a value whose
                // string starts with "[" and ends with "]" is parsed. A null payload, an object
                // such as "{...}" or an empty string produces no callback at all.
                if(data != null && data.toString().startsWith("[") && data.toString().endsWith("]")){
                    List<AlbumListResult> albumListResults = JSON.parseArray(data.toString(), AlbumListResult.class);
                    requestOnSuccess(albumListResults);
                }
            }
        });
    }

}
