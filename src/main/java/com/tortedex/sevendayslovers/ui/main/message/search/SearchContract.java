/*
 * Declares the search screen's calls to its presenter and the replies it gets back: a paged member
 * search answered with a member list, and a sign-in on a chosen member answered with a StatusBean.
 */
package com.tortedex.sevendayslovers.ui.main.message.search;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.StatusBean;

import java.util.List;

public class SearchContract {
    interface View extends IView {
        void toSearchReturn(List<MemberDetails> memberDetailsList);

        void SignInReturn(StatusBean statusBean);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * All three arguments are strings; the page number is passed in decimal form.
         */
        void toSearch(String key, String type, String pageNum);

        void SignIn(String byUserId, String type, String otherSideCode);
    }
}
