/*
 * Fetches the banner list for one placement type from the "get_banner" endpoint and delivers the
 * JSON array reply as Banner beans. The user parameters plus type form the request under an
 * HTTPCallback bound to the lifecycle provider, and only success is handled.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.Banner;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class GetBannerRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<Banner>> {


    /**
     *     获取banner 下载APP   VIP  充值
     * @param type type 1.启动页   2 下载APP页  3 VIP轮播  4 充值轮播
     * @param mProvider
     *
     */
    public void GetBanner(LifecycleProvider mProvider,
                          String type){
        params = API.getUserParams();
        params.put("type", type);
        API.buildRequest(params, "get_banner").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // The static JSONArray calls are inherited from fastjson's JSON class, so the
                // array is written out as text and read back as Banners.
                List<Banner> bannerList= JSONArray.parseArray(JSONArray.toJSONString(data), Banner.class);
                requestOnSuccess(bannerList);
            }
        });
    }


}
