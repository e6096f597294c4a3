/*
 * Bridges the two start-screen requests to the view. Each method builds a request object whose
 * callbacks forward results to the view, then starts it with the base presenter's lifecycle
 * provider. Results are dropped when the view reference or its target is null, so a screen that is
 * no longer attached receives nothing.
 */
package com.tortedex.sevendayslovers.ui.start;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.impl.AppStartRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PersonalInfoRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class StartPresneter extends BasePresenter<StartContract.View> implements StartContract.Presenter {

    private AppStartRequestImpl appStartRequest;
    private PersonalInfoRequestImpl personalInfoRequest;

    /**
     * StartActivity passes itself as the provider. The base presenter keeps it and hands it to
     * each request through getProvider.
     */
    public StartPresneter(LifecycleProvider provider) {
        super(provider);
    }

    @Override
    public void getAppStart() {
        appStartRequest = new AppStartRequestImpl() {
            @Override
            public void requestOnSuccess(AppStart data) {
                if (null != StartPresneter.this.getBaseView() && null != StartPresneter.this.getBaseView().get()) {
                    getView().setAppStart(data);
                }
            }

            @Override
            public void requestOnError(String message) {
                if (null != StartPresneter.this.getBaseView() && null != StartPresneter.this.getBaseView().get()) {
                    // Errors reach the view as a Throwable that wraps the message; StartActivity
                    // counts this as a finished step.
                    getView().onError(new Throwable(message));
                }
            }
        };
        appStartRequest.AppStart(getProvider());
    }

    @Override
    public void getPersonalInfo() {
        // Only success is overridden here, so this presenter forwards no error from this request
        // to the view.
        personalInfoRequest = new PersonalInfoRequestImpl() {
            @Override
            public void requestOnSuccess(MemberDetails data) {
                if (null != StartPresneter.this.getBaseView() && null != StartPresneter.this.getBaseView().get()) {
                    getView().setPersonalInfo(data);
                }
            }
        };
        personalInfoRequest.PersonalInfo(getProvider());
    }
}
