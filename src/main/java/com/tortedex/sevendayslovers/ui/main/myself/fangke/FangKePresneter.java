/*
 * Sends the visitor screen's four network requests and forwards each result to the view. Every
 * method builds a request object whose success callback calls the matching view method. It does so
 * only when getBaseView() and what it holds are both non-null, so a result with no view attached
 * is dropped. NewVisitList, ChaoticDry and UnveilMask pass getProvider() to their requests, while
 * PayDiamondContact also handles the error path itself.
 */
package com.tortedex.sevendayslovers.ui.main.myself.fangke;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.ChaoticDryRequestImpl;
import com.tortedex.sevendayslovers.http.impl.NewVisitListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PayDiamondContactRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UnveilMaskRequestImpl;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.result.NewVisitListResult;
import com.trello.rxlifecycle.LifecycleProvider;

public class FangKePresneter extends BasePresenter<FangKeContract.View> implements FangKeContract.Presenter {

    public FangKePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void NewVisitList(int page) {
        // The page number is sent as a string, so page 2 goes out as "2".
        new NewVisitListRequestImpl() {
            @Override
            public void requestOnSuccess(NewVisitListResult data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().NewVisitListReturn(data);
                }
            }
        }.NewVisitList(getProvider(), page + "");
    }

    @Override
    public void ChaoticDry(String type, String contact_type, String by_user_id) {
        new ChaoticDryRequestImpl() {
            @Override
            public void requestOnSuccess(ChaoticDryResult data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().ChaoticDryReturn(data);
                }
            }
        }.ChaoticDry(getProvider(), type, contact_type, by_user_id);
    }

    @Override
    public void UnveilMask(String by_user_id) {
        new UnveilMaskRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UnveilMaskReturn(data);
                }
            }
        }.UnveilMask(getProvider(), by_user_id);
    }

    @Override
    public void PayDiamondContact(final String type, String by_user_id) {
        // type is final so both callbacks can pass it back, letting the view tell which payment
        // finished, such as "4" for chat.
        new PayDiamondContactRequestImpl() {
            @Override
            public void requestOnError(String message) {
                // An error message equal to this literal counts as success and goes to
                // PayDiamondContactReturn as the contact value. Any other message is wrapped in a
                // Throwable and sent to onError.
                if ("成功".equals(message)) {
                    if (getBaseView() != null && getBaseView().get() != null) {
                        getView().PayDiamondContactReturn(type, message);
                    }
                } else {
                    if (getBaseView() != null && getBaseView().get() != null) {
                        getView().onError(new Throwable(message));
                    }
                }
            }

            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().PayDiamondContactReturn(type, data);
                }
            }
        }.PayDiamondContact(type, by_user_id);
    }
}
