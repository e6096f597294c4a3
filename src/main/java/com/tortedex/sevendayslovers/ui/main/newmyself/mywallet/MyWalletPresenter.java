/*
 * Starts the wallet screen's network requests and hands each successful result to the bound view.
 * Each call builds a new request object whose requestOnSuccess override forwards the data to the
 * matching view callback. The lifecycle provider from the constructor is passed to every request.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.mywallet;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.PayHuaWei;
import com.tortedex.sevendayslovers.http.impl.DiamondListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.HuaWeiRechargeRequestImpl;
import com.tortedex.sevendayslovers.result.DiamondListResult;
import com.trello.rxlifecycle.LifecycleProvider;

public class MyWalletPresenter extends BasePresenter<MyWalletContract.View> implements MyWalletContract.Presenter {

	private DiamondListRequestImpl diamondListRequest;

	private HuaWeiRechargeRequestImpl huaWeiRechargeRequest;

	public MyWalletPresenter(LifecycleProvider mProvider) {
		super(mProvider);
	}


	@Override
	public void DiamondList() {
		diamondListRequest = new DiamondListRequestImpl() {
			@Override
			public void requestOnSuccess(DiamondListResult data) {
				// getView() is read when the response arrives, not when the request starts.
				getView().DiamondListReturn(data);
			}
		};
		diamondListRequest.DiamondList(getProvider());
	}

	@Override
	public void HuaWeiRecharge(String cp_id, String amount_id, String money, String recharge_type, String wish_id, String money_id, String diamond_id) {
		// This local shadows the field of the same name, so the field is never assigned by this
		// method.
		HuaWeiRechargeRequestImpl huaWeiRechargeRequest = new HuaWeiRechargeRequestImpl() {
			@Override
			public void requestOnSuccess(PayHuaWei data) {
				getView().HuaWeiRechargeReturn(data);
			}
		};
		huaWeiRechargeRequest.HuaWeiRecharge(getProvider(),cp_id,amount_id,money,recharge_type,wish_id,money_id,diamond_id);
	}
}
