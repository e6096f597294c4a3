/*
 * Connects the new-password screen to the password-update request. Each call builds a request
 * object whose success callback passes the returned Login to the view.
 */
package com.tortedex.sevendayslovers.ui.entry.forget.inputpassword;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Login;
import com.tortedex.sevendayslovers.http.impl.UpdataUserPasswordRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class InputPasswordPresneter extends BasePresenter<InputPasswordContract.View> implements InputPasswordContract.Presenter {


    private UpdataUserPasswordRequestImpl updataUserPasswordRequest;




    public InputPasswordPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void toUpdateUserPassword(String phone, String password,String phone_code) {
        // A new anonymous request replaces the field on every call. Only success is overridden
        // here, and it reaches the view through getView. The activity's lifecycle provider is
        // passed along with the request.
        updataUserPasswordRequest = new UpdataUserPasswordRequestImpl() {
            @Override
            public void requestOnSuccess(Login data) {
                getView().updateUserPasswordReturn(data);
            }
        };
        updataUserPasswordRequest.UpdataUserPassword(getProvider(),phone,password,phone_code);

    }
}
