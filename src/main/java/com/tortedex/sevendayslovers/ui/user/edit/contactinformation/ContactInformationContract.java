/*
 * Pairs the contact-info presenter, which submits phone, WeChat and QQ values, with the view that
 * receives the server's reply text.
 */
package com.tortedex.sevendayslovers.ui.user.edit.contactinformation;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class ContactInformationContract {
    interface Presenter extends IPresenter<View> {
        void ContactInfo(String tel, String wechat, String qq);
    }

    interface View extends IView {
        void ContactInfoReturn(String result);
    }
}
