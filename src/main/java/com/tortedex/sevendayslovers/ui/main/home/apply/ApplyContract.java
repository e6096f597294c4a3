/*
 * Pairs the friend-request view and presenter: ApplyFriend sends the request, and
 * ApplyFriendRetuen receives the server's reply.
 */
package com.tortedex.sevendayslovers.ui.main.home.apply;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class ApplyContract {

    interface View extends IView {

        void ApplyFriendRetuen(String data);
    }

    interface Presenter extends IPresenter<View> {
       void ApplyFriend(String by_user_id,String message);
    }


}
