/*
 * Declares the detail screen's single request, which answers an application with a type code, and
 * the view callback that receives the reply.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend.applylist.applydetail;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class ApplyDetailContract {

    interface View extends IView {
        void AgreeAddFriendRetuen(String data);
    }

    interface Presenter extends IPresenter<View> {
        void AgreeAddFriend(String by_user_id, String type);
    }
}
