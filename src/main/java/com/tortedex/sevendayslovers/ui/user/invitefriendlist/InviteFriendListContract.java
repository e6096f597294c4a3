/*
 * Declares the interfaces that link the invited-people screen with its presenter: the view asks
 * for one page by a numeric string and receives that page's members.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriendlist;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.MemberDetails;

import java.util.List;

public class InviteFriendListContract {
    interface Presenter extends IPresenter<View> {
        void getMineInvite(String page_num);
    }

    interface View extends IView {
        void getMineInviteRetuen(List<MemberDetails> memberDetailsList);
    }
}
