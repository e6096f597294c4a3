/*
 * Turns each contract call into one network request and forwards a successful result to the view.
 * Each method builds a one-off request object and overrides its success callback;
 * PayDiamondContact also overrides the error callback. Every callback first checks that the base
 * view reference and its referent are non-null, so results that arrive after the view is released
 * are dropped.
 */
package com.tortedex.sevendayslovers.ui.main.myself.jiemian.fragment;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.ChaoticDryRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PayDiamondContactRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UnveilMaskListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UnveilMaskRequestImpl;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.result.UnveilMaskListResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class JieMianListPresenter extends BasePresenter<JieMianListContract.View> implements JieMianListContract.Presenter {

    public JieMianListPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void UnveilMaskList(String type, int page_num) {
        new UnveilMaskListRequestImpl() {
            @Override
            public void requestOnSuccess(List<UnveilMaskListResult> data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UnveilMaskListReturn(data);
                }
            }
        }.UnveilMaskList(getProvider(), type, page_num + "");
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
    public void PayDiamondContact(String type, String by_user_id) {
        new PayDiamondContactRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    // type is the captured method parameter, passed back so the view can tell
                    // which purchase finished.
                    getView().PayDiamondContactReturn(type, data);
                }
            }

            @Override
            public void requestOnError(String message) {
                // An error whose message is exactly "成功" is treated as success and handed to the
                // view as the data. Any other message reaches the view's onError wrapped in a
                // Throwable.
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
        }.PayDiamondContact(type, by_user_id);
    }
}
