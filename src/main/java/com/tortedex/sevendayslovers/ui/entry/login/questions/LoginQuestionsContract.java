/*
 * Pairs the login-help view and presenter through the base IView and IPresenter, adding no methods
 * to either.
 */
package com.tortedex.sevendayslovers.ui.entry.login.questions;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class LoginQuestionsContract {

    interface  View extends IView{
    }

    interface Presenter extends IPresenter<View>{
    }
}
