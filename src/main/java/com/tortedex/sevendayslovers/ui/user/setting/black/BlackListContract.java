/*
 * Pairs the block-list view callbacks with the presenter calls: a page number as a string, and
 * removal by by_user_id.
 */
package com.tortedex.sevendayslovers.ui.user.setting.black;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.MemberDetails;

import java.util.List;

public class BlackListContract {

    interface View extends IView {
        void getMineBlackList(List<MemberDetails> memberDetailsList);

        /**
         * BlackListPresneter passes the removed member's by_user_id here.
         */
        void RemoveBlackListRetuen(String message);
    }

    interface Presenter extends IPresenter<View> {
        void getMineBlackList(String page_num);

        void RemoveBlackList(String by_user_id);
    }

}
