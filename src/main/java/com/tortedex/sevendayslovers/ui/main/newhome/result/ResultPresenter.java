/*
 * Sends the two requests for the result screen and hands each reply to the view. Each call builds
 * a one-off request object whose requestOnSuccess forwards the parsed data. getProvider passes
 * along the LifecycleProvider given to the constructor.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.result;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.impl.HomeIndexCPStatusRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SignInRequestImpl;
import com.tortedex.sevendayslovers.result.HomeIndexCPStatusResult;
import com.trello.rxlifecycle.LifecycleProvider;

public class ResultPresenter extends BasePresenter<ResultContract.View> implements ResultContract.Presenter {
    public ResultPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void HomeIndexCPStatus() {
        new HomeIndexCPStatusRequestImpl() {
            @Override
            public void requestOnSuccess(HomeIndexCPStatusResult data) {
                // A status reply that arrives after the view reference is gone or cleared is
                // dropped, so a closed screen is not asked to route again.
                if (getBaseView() ==null||getBaseView().get()==null){
                    return;
                }
                getView().HomeIndexCPStatusReturn(data);
            }
        }.HomeIndexCPStatus(getProvider());
    }

    @Override
    public void SignIn(String by_user_id, String type, String other_side_code) {
        new SignInRequestImpl() {
            @Override
            public void requestOnSuccess(StatusBean data) {
                getView().SignInRetuen(data);
            }
            @Override
            public void requestOnError(String msg) {
                // The error text is wrapped in a Throwable and passed to the view's onError.
                getView().onError(new Throwable(msg));
            }
        }.SignIn(getProvider(),by_user_id,type,other_side_code);
    }
}
