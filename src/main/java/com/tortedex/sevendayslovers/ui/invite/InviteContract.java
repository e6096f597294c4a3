/*
 * Defines the contract between the invite screen and its presenter: the presenter methods start
 * requests for the friend list, a sign-in and a paged attention list, and each success is
 * delivered back through the matching View callback.
 */
package com.tortedex.sevendayslovers.ui.invite;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.AttentionList;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.StatusBean;

import java.util.List;

/**
 * Function: 邀请好友组成CP
 */
public class InviteContract {
    interface View extends IView {

        void getFriendListRetuen(List<MemberDetails> memberDetailsList);   // 好友列表

        void SignInReturn(StatusBean statusBean);   // 签到

        void AttentionListReturn(List<AttentionList> attentionListList);   // 关注列表

    }

    /**
     * Page numbers are strings for the friend list but an int for the attention list.
     */
    interface Presenter extends IPresenter<InviteContract.View> {
        /** 好友列表 */
        void getFriendList(String type, String page_num);

        /** 签到 */
        void SignIn(String by_user_id, String type, String other_side_code);

        /** 关注列表 */
        void AttentionList(String by_user_id, int page_num);
    }

}
