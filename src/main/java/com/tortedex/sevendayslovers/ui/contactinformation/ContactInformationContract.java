/*
 * Defines the contact-information screen's two requests, saving phone, wx and qq values or
 * recording a jump with a type code, and the view callbacks that receive each request's string
 * result.
 */
package com.tortedex.sevendayslovers.ui.contactinformation;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class ContactInformationContract {
    interface View extends IView {
        void ContactInfoReturn(String result);

        void JumpContactReturn(String result);
    }

    interface Presenter extends IPresenter<ContactInformationContract.View> {

        void ContactInfo(String phone, String wx, String qq);

        void JumpContact(String type);
    }
}
