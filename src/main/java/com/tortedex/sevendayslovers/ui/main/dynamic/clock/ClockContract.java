/*
 * Declares the requests a punch-card list screen makes to its presenter and the callbacks that
 * bring results back: list pages, liking and unliking, couple details, following, deleting and
 * reporting posts. Each Presenter request has a matching View return method that carries a list, a
 * CPDetail or a server message.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.clock;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.CPDetail;
import com.tortedex.sevendayslovers.bean.Dynamic;

import java.util.List;

public class ClockContract {

    interface View extends IView {

        void getPunchCardWallListReturn(List<Dynamic> punchCardWallList);

        void ZanRetuen(String message);

        void RemoveZanRetuen(String message);

        void CpDetailReturn(CPDetail cpDetail);

        void AttentionReturn(String message);

        void DeleteDynamicReturn(String message);

        void FeedBackReturn(String message);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * 获取打卡墙、我的打卡、CP打卡
         *
         * @param searchType
         * @param page_num
         */
        void getPunchCardWallList(String searchType, String page_num, String cp_id, String ct_id);

        void Zan(String zanDynamicId, String zanType);

        void RemoveZan(String zanDynamicId, String zanType);

        void CpDetail(String cpId);

        void Attention(String userIds, int attentionType);

        void DeleteDynamic(String deleteType, String deleteDynamicId);

        void FeedBack(String target_ids, String content_ids, String dynamic_ids, String s_report_type, String report_content, String rep_way);
    }
}
