/*
 * Saves the user's extended profile, one form field per answer, and reports only the server
 * message back to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class PersonalInfoEditRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    /**
     * Each of the twelve text arguments is sent under a key spelled the same as the parameter. The
     * server sees only the key strings, not the Java names, so keep the two in step when editing.
     */
    public void PersonalInfoEdit(LifecycleProvider mProvider,
                                 String growth_experience, String recently_busy, String future_want, String features, String been_to_city,
                                 String like_music, String like_movie, String like_book, String like_food, String like_sports, String like_pets,
                                 String self_info) {
        // Starting from API.getUserParams puts the user parameters into the same map as the twelve
        // profile fields added below.
        params = API.getUserParams();
        //成长经历
        params.put("growth_experience", growth_experience, new boolean[0]);
        //近期大事
        params.put("recently_busy", recently_busy, new boolean[0]);
        //未来向往
        params.put("future_want", future_want, new boolean[0]);
        //特长
        params.put("features", features, new boolean[0]);
        //曾去过的城市
        params.put("been_to_city", been_to_city, new boolean[0]);
        //认为好听的音乐
        params.put("like_music", like_music, new boolean[0]);
        //爱看的电影
        params.put("like_movie", like_movie, new boolean[0]);
        //爱看的书
        params.put("like_book", like_book, new boolean[0]);
        //偏爱的口味
        params.put("like_food", like_food, new boolean[0]);
        //热衷的运动
        params.put("like_sports", like_sports, new boolean[0]);
        //特别喜欢的宠物
        params.put("like_pets", like_pets, new boolean[0]);
        //自我介绍
        params.put("self_info", self_info, new boolean[0]);
        // The endpoint name carries a new_ prefix that the method name lacks, so the request goes
        // to new_personal_info_edit.
        API.buildRequest(params, "new_personal_info_edit")
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        // The Object payload is ignored, and only the message text reaches the
                        // subclass.
                        PersonalInfoEditRequestImpl.this.requestOnSuccess(message);
                    }

                });
    }
}
