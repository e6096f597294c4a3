/*
 * Pairs a friend-list view that receives one page of MemberDetails with a presenter that asks for
 * a page by type and page number, both as strings; the presenter is typed to this View.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend.list;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.MemberDetails;

import java.util.List;

public class FriendListContract {
    /**
     * 描述: 好友列表View层接口
     */
    interface  View extends IView{
        /**
        * describe：获取列表信息
        * @param data
        */
        void getFriendListRetuen(List<MemberDetails> data);
    }

    /**
     * 描述: 好友列表Presenter层接口
     */
    interface Presenter extends IPresenter<View> {
        /**
        * describe：获取列表信息
        * @param type
        */
        void getFriendList(String type ,String page_num);
    }
}
