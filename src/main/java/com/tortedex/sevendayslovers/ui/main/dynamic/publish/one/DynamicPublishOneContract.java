/*
 * Defines the two sides of this screen's MVP pair, where each of the four Presenter requests has
 * one View callback that receives its result list, for example HistoryTopic and
 * HistoryTopicReturn.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.one;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Topic;

import java.util.List;

public class DynamicPublishOneContract {
    interface View extends IView {
        void HistoryTopicReturn(List<Topic> data);

        void GetTopicListReturn(List<Topic> data);

        void GetAddressReturn(List<String> data);

        void SearchTopicReturn(List<Topic> data);
    }

    interface Presenter extends IPresenter<View> {
        void HistoryTopic();

        void GetTopicList(String type);

        /**
         * Coordinates are passed as decimal strings, built from the location fix's doubles.
         */
        void GetAddress(String lat, String lng, String type);

        void SearchTopic(String key);
    }
}
