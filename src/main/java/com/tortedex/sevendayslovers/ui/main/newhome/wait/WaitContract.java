/*
 * Pairs each presenter request with the view callback that receives its result. MatchingRate ends
 * in MatchingRateReturn with the rate data, and DelSignUp ends in DelSignUpReturn with a message.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.wait;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.MatchingRateResult;

public class WaitContract {

    interface View extends IView {

        void MatchingRateReturn(MatchingRateResult data);

        void DelSignUpReturn(String msg);

    }

    interface Presenter extends IPresenter<View> {

        void MatchingRate();

        void DelSignUp();
    }
}
