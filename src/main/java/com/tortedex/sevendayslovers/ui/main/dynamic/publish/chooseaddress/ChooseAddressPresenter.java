/*
 * Sends a coordinate lookup through the address request helper and passes its successful list of
 * names back to the view. The presenter is created with the activity as its lifecycle provider,
 * and that provider goes with each request.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.chooseaddress;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.GetAddressRequsetImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class ChooseAddressPresenter extends BasePresenter<ChooseAddressContract.View> implements ChooseAddressContract.Presenter {
    private GetAddressRequsetImpl getAddressRequset;
    public static LifecycleProvider provider;
    public ChooseAddressPresenter(LifecycleProvider mProvider) {
        super(mProvider);
        // The provider is kept in a static field, so every instance shares the value set by the
        // most recently created presenter.
        this.provider = getProvider();
    }

    @Override
    public void GetAddress(String Lat, String Lon, String Street) {
        // Each call builds a new request object, and only its success callback is overridden here
        // to forward the data to the view.
        getAddressRequset = new GetAddressRequsetImpl() {
            @Override
            public void requestOnSuccess(List<String> data) {
                getView().GetAddressReturn(data);
            }
        };
        getAddressRequset.GetAddress(getProvider(),Lat,Lon,Street);
    }

}
