/*
 * The login-help presenter adds nothing to BasePresenter beyond passing up the lifecycle provider.
 * The activity supplies itself as that provider when it builds the presenter.
 */
package com.tortedex.sevendayslovers.ui.entry.login.questions;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class LoginQuestionsPresneter extends BasePresenter<LoginQuestionsContract.View>
        implements LoginQuestionsContract.Presenter{

    public LoginQuestionsPresneter(LifecycleProvider mProvider){
        super(mProvider);
    }
}
