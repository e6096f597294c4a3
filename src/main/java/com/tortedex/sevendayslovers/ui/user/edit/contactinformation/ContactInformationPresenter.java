/*
 * Submits phone, WeChat and QQ values through a contact-info request and passes the success text
 * to the view's ContactInfoReturn. The request object is rebuilt on each call and kept in a field.
 */
package com.tortedex.sevendayslovers.ui.user.edit.contactinformation;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.ContactInfoRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class ContactInformationPresenter extends BasePresenter<ContactInformationContract.View> implements ContactInformationContract.Presenter {
    private ContactInfoRequestImpl contactInfoRequest;

    public ContactInformationPresenter(LifecycleProvider provider) {
        super(provider);
    }

    @Override
    public void ContactInfo(String tel, String wechat, String qq) {
        // Only success is handled in this override; the view's onError is not called from here.
        contactInfoRequest = new ContactInfoRequestImpl() {
            @Override
            public void requestOnSuccess(String success) {
                getView().ContactInfoReturn(success);
            }
        };
        contactInfoRequest.ContactInfo(getProvider(), tel, wechat, qq);
    }
}
