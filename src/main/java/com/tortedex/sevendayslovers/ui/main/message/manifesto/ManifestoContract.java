/*
 * Contract for pairing sign-in: the view gets the StatusBean result, and the presenter sends the
 * target user id, a type string and the other side's code.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.StatusBean;

public class ManifestoContract {

    interface View extends IView {
        void SignInRetuen(StatusBean data);
    }

    interface Presenter extends IPresenter<View> {
        void SignIn(String by_user_id, String type, String other_side_code);
    }
}
