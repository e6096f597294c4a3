/*
 * Sends the rename request for UpdataCPNameActivity. It wraps UpdataCpNameRequestImpl in an
 * anonymous subclass whose success callback passes the server's message and the captured cp_name
 * to the view. requestOnError is not overridden, so failures are left to the request class.
 */
package com.tortedex.sevendayslovers.ui.main.message.updata_cp_name;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.UpdataCpNameRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class UpdataCPNamePresneter extends BasePresenter<UpdataCPNameContract.View> implements UpdataCPNameContract.Presenter {

    public UpdataCPNamePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    private UpdataCpNameRequestImpl updataCpNameRequest;

    @Override
    public void UpdataCpName(String cp_name) {
        updataCpNameRequest = new UpdataCpNameRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().UpdataCpNameReturn(data, cp_name);
            }
        };
        updataCpNameRequest.UpdataCpName(getProvider(), cp_name);
    }
}
