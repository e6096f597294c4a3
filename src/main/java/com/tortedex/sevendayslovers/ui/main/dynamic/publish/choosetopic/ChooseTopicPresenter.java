/*
 * Turns each contract request into one network call and routes its success result to the matching
 * view method. Each method builds an anonymous request object whose requestOnSuccess forwards the
 * data, then starts it with the lifecycle provider from the base class. GetAllTopic and
 * DelHistoryTopic first check that getBaseView still holds a view before calling back.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.choosetopic;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.http.impl.DelHistoryTopicRequsetImpl;
import com.tortedex.sevendayslovers.http.impl.GetAllTopicRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetTopicListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.HistoryTopicRequsetImpl;
import com.tortedex.sevendayslovers.http.impl.SearchTopicRequsetImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class ChooseTopicPresenter extends BasePresenter<ChooseTopicContract.View> implements ChooseTopicContract.Presenter {
    /**
     * 生命周期
     */
    public static LifecycleProvider provider;
    /**
     * 获取历史话题的接口
     */
    private HistoryTopicRequsetImpl historyTopicRequset;
    /**
     * 获取话题列表的接口
     */
    private GetTopicListRequestImpl getTopicListRequest;

    /**
     * 获取搜索话题列表的接口
     */
    private SearchTopicRequsetImpl searchTopicRequset;

    public ChooseTopicPresenter(LifecycleProvider mProvider) {
        super(mProvider);
        ChooseTopicPresenter.provider = this.getProvider();
    }

    @Override
    public void HistoryTopic() {
        // Each call replaces the stored request object, so the field keeps only the latest.
        historyTopicRequset = new HistoryTopicRequsetImpl() {
            @Override
            public void requestOnSuccess(List<Topic> data) {
                getView().HistoryTopicReturn(data);
            }
        };
        historyTopicRequset.HistoryTopic(getProvider());
    }

    @Override
    public void GetTopicList(String type) {
        getTopicListRequest = new GetTopicListRequestImpl() {
            @Override
            public void requestOnSuccess(List<Topic> data) {
                getView().GetTopicListReturn(data);
            }
        };
        getTopicListRequest.GetTopicList(getProvider(),type);
    }

    @Override
    public void SearchTopic(String key) {
        searchTopicRequset = new SearchTopicRequsetImpl() {
            @Override
            public void requestOnSuccess(List<Topic> data) {
                getView().SearchTopicReturn(data);
            }
        };
        searchTopicRequset.SearchTopic(getProvider(),key);
    }

    @Override
    public void GetAllTopic(int  page_num) {
        // The page number is sent as a string, for example 2 becomes "2".
        new GetAllTopicRequestImpl() {
            @Override
            public void requestOnSuccess(List<Topic> data) {
                //仅在页面仍存在时回调
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().GetAllTopicReturn(data);
                }
            }
        }.GetAllTopic(getProvider(),""+page_num);
    }

    @Override
    public void DelHistoryTopic() {
        new DelHistoryTopicRequsetImpl() {
            @Override
            public void requestOnSuccess(String data) {
                //仅在页面仍存在时回调
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().DelHistoryTopicReturn(data);
                }
            }
        }.DelHistoryTopic(getProvider());
    }
}
