/*
 * Declares an empty view interface and a presenter interface typed to that view, for the friend
 * package.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class FriendContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<FriendContract.View> {

    }
}
