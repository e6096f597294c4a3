/*
 * Pairs a list of TodayRecommend entries with next_recommend_time. The time is a primitive long,
 * so it reads 0 when never set, while the list stays null until setList is called.
 */
package com.tortedex.sevendayslovers.bean;

import java.util.List;

public class TodayRecommendResult {
   //今日推荐到list
    private long next_recommend_time;
    private List<TodayRecommend> list;



    public List<TodayRecommend> getList() {
        return list;
    }

    public void setList(List<TodayRecommend> list) {
        this.list = list;
    }

    public long getNext_recommend_time() {
        return next_recommend_time;
    }

    public void setNext_recommend_time(long next_recommend_time) {
        this.next_recommend_time = next_recommend_time;
    }
}
