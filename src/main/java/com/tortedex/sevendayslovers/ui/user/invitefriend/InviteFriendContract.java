/*
 * Pairs the invite screen's view and presenter: inputFillInviteCode submits an entered code, and
 * inputFillInviteCodeReturn receives the server's reply.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriend;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class InviteFriendContract {
    interface View extends IView {

        void inputFillInviteCodeReturn(String data);
    }

    interface Presenter extends IPresenter<View> {

        void inputFillInviteCode(String code);
    }
}
