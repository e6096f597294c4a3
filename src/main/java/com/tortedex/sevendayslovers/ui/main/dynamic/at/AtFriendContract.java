/*
 * Pairs the view callback and the presenter request for loading one page of a user's followed
 * accounts, so the screen and presenter talk only through these interfaces.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.at;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.AttentionList;

import java.util.List;

public class AtFriendContract {

    interface View extends IView {

        void AttentionListReturn(List<AttentionList> attentionList);

    }

    interface Presenter extends IPresenter<View> {

        void AttentionList(String userId, int pageNum);
    }
}
