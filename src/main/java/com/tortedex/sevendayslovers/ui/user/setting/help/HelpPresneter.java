/*
 * Fetches the help list with one request tied to the activity's lifecycle, and passes a successful
 * result straight to the view. Each getHelp call builds a new request object and replaces the
 * previous one in the field.
 */
package com.tortedex.sevendayslovers.ui.user.setting.help;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Help;
import com.tortedex.sevendayslovers.http.impl.HelpRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class HelpPresneter extends BasePresenter<HelpContract.View> implements HelpContract.Presenter {

    private HelpRequestImpl helpRequest;

    public HelpPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void getHelp() {
        helpRequest = new HelpRequestImpl() {
            @Override
            public void requestOnSuccess(List<Help> data) {
                getView().getHelpReturn(data);
            }
        };
        helpRequest.help(getProvider());
    }


}
