/*
 * Pairs the JieMian list screen's view and presenter: each presenter call issues one request, and
 * its reply comes back through the matching view callback. UnveilMaskList feeds
 * UnveilMaskListReturn, ChaoticDry feeds ChaoticDryReturn, UnveilMask feeds UnveilMaskReturn, and
 * PayDiamondContact feeds PayDiamondContactReturn.
 */
package com.tortedex.sevendayslovers.ui.main.myself.jiemian.fragment;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.result.UnveilMaskListResult;

import java.util.List;

public class JieMianListContract {

    interface View extends IView {

        void UnveilMaskListReturn(List<UnveilMaskListResult> unveilMaskListResultList);

        void ChaoticDryReturn(ChaoticDryResult chaoticDryResult);

        void UnveilMaskReturn(String data);

        /**
         * type is the value that was passed to PayDiamondContact, returned with the reply so the
         * view can tell which purchase finished.
         */
        void PayDiamondContactReturn(String type, String data);
    }

    interface Presenter extends IPresenter<View> {

        void UnveilMaskList(String type,  int page_num);

        void ChaoticDry(String type, String contact_type, String by_user_id);

        void UnveilMask(String by_user_id);

        void PayDiamondContact(String type, String by_user_id);
    }
}
