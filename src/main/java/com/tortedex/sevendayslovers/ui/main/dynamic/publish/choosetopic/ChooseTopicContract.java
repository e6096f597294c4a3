/*
 * Pairs each presenter request with the view callback that receives its result: HistoryTopic with
 * HistoryTopicReturn, GetTopicList with GetTopicListReturn, SearchTopic with SearchTopicReturn,
 * GetAllTopic with GetAllTopicReturn, and DelHistoryTopic with DelHistoryTopicReturn. Both
 * interfaces are package-private.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.choosetopic;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Topic;

import java.util.List;

public class ChooseTopicContract {
    interface View extends IView {
        /**
         * 历史话题
         * @param historyTopicList
         */
        void HistoryTopicReturn(List<Topic> historyTopicList);

        /**
         * 标签列表
         * @param topicList
         */
        void GetTopicListReturn(List<Topic> topicList);

        /**
         * 搜索标签列表
         * @param topicList
         */
        void SearchTopicReturn(List<Topic> topicList);

        /**
         * 所有标签列表
         * @param topicList
         */
        void GetAllTopicReturn(List<Topic> topicList);
        /**
         * 删除历史标签
         * @param message
         */
        void DelHistoryTopicReturn(String message);
    }

    /**
     * The activity passes page_num starting at 1 and type as "1".
     */
    interface Presenter extends IPresenter<View> {

        /**
         * 获取历史标签
         */
        void HistoryTopic();

        /**
         * 获取标签列表
         * @param type
         */
        void GetTopicList(String type);

        /**
         * 搜索标签列表
         * @param key
         */
        void SearchTopic(String key);

        /**
         * 所有标签列表
         * @param page_num
         */
        void GetAllTopic(int  page_num);
        /**
         * 删除历史标签
         */
        void DelHistoryTopic();

    }
}
