/*
 * Two-sided contract for the invite screen: the presenter submits a code, and the view receives
 * the server's reply message.
 */
package com.tortedex.sevendayslovers.ui.custommade.invite;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class InviteContract {
    interface Presenter extends IPresenter<View> {

        void inputFillInviteCode(String inviteCode);
    }

    interface View extends IView {

        void inputFillInviteCodeReturn(String message);
    }
}
