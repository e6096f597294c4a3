/*
 * Defines the calls between the apply list screen and its presenter: the presenter fetches a page
 * of members or answers one request, and the view receives each result.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend.applylist;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.MemberDetails;

import java.util.List;

public class ApplyListContract {

    interface View extends IView {

        void getFriendListRetuen(List<MemberDetails> data);

        void AgreeAddFriendRetuen(String data);

    }

    interface Presenter extends IPresenter<View> {

        void getFriendList(String is_attention, String page_num);

        void AgreeAddFriend(String by_user_id, String type);

    }
}
