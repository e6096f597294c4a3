/*
 * Sends the second step's five values in a customized-data request tied to the lifecycle provider,
 * and reports the outcome to TwoContract.View.
 */
package com.tortedex.sevendayslovers.ui.custommade.two;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.CustomizedRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class TwoPresneter extends BasePresenter<TwoContract.View> implements TwoContract.Presenter {
    public TwoPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void customizedTwo(String wechat, String tel, String qq, String a_self_info, String other_info) {
        // The six leading empty strings fill the request's other parameters, so this step sends
        // only the five values that follow them.
        new CustomizedRequestImpl() {
            @Override
            public void requestOnError(String data) {
                // An error is forwarded only while both the view holder and the view it holds are
                // present. Success calls the view directly.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().onError(new Throwable(data));
            }

            @Override
            public void requestOnSuccess(String data) {
                getView().customizedOneReturn(data);
            }
        }.Customized(getProvider(), "", "","","","","" ,wechat, tel, qq, a_self_info,  other_info);
    }
}
