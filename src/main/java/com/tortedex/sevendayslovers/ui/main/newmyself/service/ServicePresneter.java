/*
 * Runs three server requests for ServiceFragment and passes each successful result to the matching
 * view callback. Each call builds a new request object whose requestOnSuccess forwards the data to
 * getView(). It also passes the lifecycle provider given at construction. Only successful results
 * reach the view from here.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.service;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MoneyList;
import com.tortedex.sevendayslovers.bean.MoneyMsg;
import com.tortedex.sevendayslovers.bean.PayHuaWei;
import com.tortedex.sevendayslovers.http.impl.HuaWeiRechargeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.MoneyListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.MoneyMsgRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class ServicePresneter extends BasePresenter<ServiceContract.View> implements ServiceContract.Presenter {

    private HuaWeiRechargeRequestImpl huaWeiRechargeRequest;

    public ServicePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    private MoneyListRequestImpl moneyListRequest;

    @Override
    public void MoneyList(int type) {
        moneyListRequest = new MoneyListRequestImpl() {
            @Override
            public void requestOnSuccess(List<MoneyList> data) {
                getView().MoneyListReturn(data);
            }
        };
        moneyListRequest.MoneyList(getProvider(), type);
    }

    private MoneyMsgRequestImpl moneyMsgRequest;

    @Override
    public void MoneyMsg() {
        moneyMsgRequest = new MoneyMsgRequestImpl() {
            @Override
            public void requestOnSuccess(MoneyMsg data) {
                getView().MoneyMsgReturn(data);
            }
        };
        moneyMsgRequest.MoneyMsg(getProvider());

    }

    @Override
    public void HuaWeiRecharge(String cp_id, String amount_id, String money, String recharge_type, String wish_id, String money_id, String diamond_id) {
        HuaWeiRechargeRequestImpl huaWeiRechargeRequest = new HuaWeiRechargeRequestImpl() {
            @Override
            public void requestOnSuccess(PayHuaWei data) {
                getView().HuaWeiRechargeReturn(data);
            }
        };
        huaWeiRechargeRequest.HuaWeiRecharge(getProvider(), cp_id, amount_id, money, recharge_type, wish_id, money_id, diamond_id);

    }
}
