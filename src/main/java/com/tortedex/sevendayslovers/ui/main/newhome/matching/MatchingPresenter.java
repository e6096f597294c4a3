/*
 * Runs the matching screen's two requests, each through a one-off request object started with the
 * lifecycle provider. Successful results go to the attached view.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.matching;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.MatchingRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SignUpRequestImpl;
import com.tortedex.sevendayslovers.result.MatchingResult;
import com.trello.rxlifecycle.LifecycleProvider;

public class MatchingPresenter extends BasePresenter<MatchingContract.View> implements MatchingContract.Presenter {
    public MatchingPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void Matching() {
        new MatchingRequestImpl() {

            @Override
            public void requestOnSuccess(MatchingResult data) {
                // Both the holder and the view it holds are checked, so a result arriving after
                // the view has detached is dropped instead of calling getView.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().MatchingReturn(data);
            }
        }.Matching(getProvider());
    }

    @Override
    public void SignUp() {
        // Success yields a message string, which goes to SignUpReturn as is.
        new SignUpRequestImpl() {

            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().SignUpReturn(data);
            }
        }.SignUp(getProvider());
    }
}
