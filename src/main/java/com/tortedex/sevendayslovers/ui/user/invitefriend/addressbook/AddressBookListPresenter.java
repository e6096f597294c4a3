/*
 * Sends the invite request for the address-book screen and passes the server's reply text back to
 * its view.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriend.addressbook;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.SendInviteMsgRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class AddressBookListPresenter extends BasePresenter<AddressBookListContract.View> implements AddressBookListContract.Presenter {

    private SendInviteMsgRequestImpl sendInviteMsgRequest;

    public AddressBookListPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void SendInviteMsg(String phone) {
        // Each call creates a new request object, overriding only requestOnSuccess to forward the
        // reply to the view. The lifecycle provider given to the constructor goes along with the
        // request, so it is bound to the screen's lifecycle.
        sendInviteMsgRequest = new SendInviteMsgRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().SendInviteMsgReturn(data);
            }
        };
        sendInviteMsgRequest.SendInviteMsg(getProvider(),phone);
    }
}
