/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (content of the app's content-card custom message: a type code and its data), written for this project: only
 * the members the app calls. Read and written with fastjson ("type", "data" and the DataBean field names).
 */
package com.netease.nim.uikit.business.session.viewholder.model;

public class SetcontentResult {

    private int type;
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String cp_id;
        public String user_id;
        public String user_commit_return;
        public String by_user_id;
        public String by_user_commit_return;
        public String SDL_CP_name_img;
        public String SDL_CP_name_title;
        public String SDL_TaskHelper_img;
        public String SDL_TaskHelper_title;
        public String SDL_TaskHelper_h5;
        public String SDLTips;
    }
}
