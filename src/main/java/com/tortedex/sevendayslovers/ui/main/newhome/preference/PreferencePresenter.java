/*
 * Saves and loads preferences by subclassing the request classes anonymously and forwarding each
 * success result to the view.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.preference;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.GetPHRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SetPHRequestImpl;
import com.tortedex.sevendayslovers.result.GetPHResult;
import com.trello.rxlifecycle.LifecycleProvider;

public class PreferencePresenter extends BasePresenter<PreferenceContract.View> implements PreferenceContract.Presenter {

    /**
     * The provider is the activity itself, passed from bindPresenter; getProvider later hands it
     * to each request.
     */
    public PreferencePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void SetCP(String cp_type, String tendency_area, int age_range_min, int age_range_max) {
        new SetPHRequestImpl() {
            @Override
            public void requestOnSuccess(String result) {
                // The result is forwarded only if both the view holder and the view inside it are
                // non-null, so a reply that arrives after the view is gone is dropped.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().SetCPReturn(result);
                }
            }
        }.SetPH(getProvider(), cp_type, tendency_area, age_range_min, age_range_max);
    }

    @Override
    public void GetPH() {
        new GetPHRequestImpl() {
            @Override
            public void requestOnSuccess(GetPHResult result) {
                // Uses the same guard as SetCP before passing the loaded preferences to
                // GetPHReturn.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().GetPHReturn(result);
                }
            }
        }.GetPH(getProvider());
    }
}
