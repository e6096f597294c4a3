/*
 * Declares the view and presenter pair for the service screen. The presenter asks for money
 * details, a money list for a given gender, and a recharge order, and each result returns through
 * the view's matching Return callback.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.service;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.MoneyList;
import com.tortedex.sevendayslovers.bean.MoneyMsg;
import com.tortedex.sevendayslovers.bean.PayHuaWei;

import java.util.List;

public class ServiceContract {

	interface View extends IView {

		void MoneyMsgReturn(MoneyMsg data);

		void MoneyListReturn(List<MoneyList> data);

		void HuaWeiRechargeReturn(PayHuaWei data);

	}

	interface Presenter extends IPresenter<View> {

		void MoneyMsg();

		void MoneyList(int gender);

		void HuaWeiRecharge(String cp_id,String amount_id,String money,String recharge_type,String wish_id,String money_id,String diamond_id);

	}

}
