/*
 * Runs this screen's four network requests. Each request method creates a fresh anonymous request
 * object whose success callback forwards the data to the matching view method, then starts it with
 * the lifecycle provider given to the constructor. Only success is overridden here, so this class
 * sends nothing to the view when a request fails. Each field holds the latest request object of
 * its kind and is replaced on every call.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.one;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.http.impl.GetAddressRequsetImpl;
import com.tortedex.sevendayslovers.http.impl.GetTopicListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.HistoryTopicRequsetImpl;
import com.tortedex.sevendayslovers.http.impl.SearchTopicRequsetImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class DynamicPublishOnePresenter extends BasePresenter<DynamicPublishOneContract.View> implements DynamicPublishOneContract.Presenter {

    private HistoryTopicRequsetImpl historyTopicRequset;
    private GetTopicListRequestImpl getTopicListRequest;
    private GetAddressRequsetImpl getAddressRequset;
    private SearchTopicRequsetImpl searchTopicRequset;

    /**
     * The activity passes itself as the provider, so requests can be tied to its lifecycle through
     * rxlifecycle.
     */
    public DynamicPublishOnePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void HistoryTopic() {
        historyTopicRequset = new HistoryTopicRequsetImpl() {
            @Override
            public void requestOnSuccess(List<Topic> data) {
                // getView() is the view attached by the base presenter, here the activity.
                getView().HistoryTopicReturn(data);
            }
        };
        // The callback is set before the request is sent, so a fast response still reaches the
        // view.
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
        getTopicListRequest.GetTopicList(getProvider(), type);
    }

    @Override
    public void GetAddress(String lat, String lng, String type) {
        getAddressRequset = new GetAddressRequsetImpl() {
            @Override
            public void requestOnSuccess(List<String> data) {
                getView().GetAddressReturn(data);
            }
        };
        getAddressRequset.GetAddress(getProvider(), lat, lng, type);
    }

    @Override
    public void SearchTopic(String key) {
        searchTopicRequset = new SearchTopicRequsetImpl() {
            @Override
            public void requestOnSuccess(List<Topic> data) {
                getView().SearchTopicReturn(data);
            }
        };
        searchTopicRequset.SearchTopic(getProvider(), key);
    }
}
