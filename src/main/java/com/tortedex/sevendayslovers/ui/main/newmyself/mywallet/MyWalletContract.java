/*
 * Declares the view and presenter pair for the wallet screen; each presenter request answers
 * through the view's matching Return callback.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.mywallet;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.PayHuaWei;
import com.tortedex.sevendayslovers.result.DiamondListResult;

public class MyWalletContract {

	interface View extends IView {

		void DiamondListReturn(DiamondListResult data);

		void HuaWeiRechargeReturn(PayHuaWei data);

	}

	interface Presenter extends IPresenter<View> {

		void DiamondList();

		/**
		 * All seven values are strings, given in this order and handed on unchanged to the
		 * recharge request.
		 */
		void HuaWeiRecharge(String cp_id,String amount_id,String money,String recharge_type,String wish_id,String money_id,String diamond_id);

	}

}
