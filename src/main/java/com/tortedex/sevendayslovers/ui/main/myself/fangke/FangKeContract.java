/*
 * Declares the visitor screen's two sides: each of the presenter's four requests has a matching
 * view callback. NewVisitList feeds NewVisitListReturn, ChaoticDry feeds ChaoticDryReturn,
 * UnveilMask feeds UnveilMaskReturn and PayDiamondContact feeds PayDiamondContactReturn.
 */
package com.tortedex.sevendayslovers.ui.main.myself.fangke;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.result.NewVisitListResult;

/**
 * Desc ${访客}
 */
public class FangKeContract {
    interface View extends IView {
        void NewVisitListReturn(NewVisitListResult data);

        void ChaoticDryReturn(ChaoticDryResult chaoticDryResult);

        void UnveilMaskReturn(String message);

        void PayDiamondContactReturn(String type, String contact);

    }

    interface Presenter extends IPresenter<FangKeContract.View> {
        void NewVisitList(int page);

        void ChaoticDry(String type, String contact_type, String by_user_id);

        void UnveilMask(String by_user_id);

        void PayDiamondContact(String type, String by_user_id);
    }
}
