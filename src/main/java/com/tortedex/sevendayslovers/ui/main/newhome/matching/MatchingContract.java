/*
 * Pairs the matching screen's two presenter requests, loading matching data and signing up, with
 * View callbacks that receive each request's result.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.matching;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.MatchingResult;

public class MatchingContract {

    interface Presenter extends IPresenter<View> {
        void Matching();

        void SignUp();
    }

    interface View extends IView {

        void MatchingReturn(MatchingResult matchingResult);

        void SignUpReturn(String message);
    }
}
