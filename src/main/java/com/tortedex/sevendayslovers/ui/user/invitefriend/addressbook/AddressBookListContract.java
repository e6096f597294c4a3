/*
 * Declares the two interfaces through which the address-book screen asks for an invite to be sent
 * and gets the server's reply.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriend.addressbook;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class AddressBookListContract {
    interface Presenter extends IPresenter<View> {
        void SendInviteMsg(String phone);
    }

    interface View extends IView {
        void SendInviteMsgReturn(String data);
    }
}
