/*
 * Turns each request into an anonymous request object. Its success callback forwards the parsed
 * result to the matching view method, but only while getBaseView still yields a view.
 * PayDiamondContact is the only one that also overrides requestOnError: the message "成功" still
 * counts as success, and any other message reaches onError. Four requests keep their callback
 * object in a field that each call replaces; ChaoticDry and PayDiamondContact create a new one per
 * call. SelfGiftSendReceive, IncomeExpensesList and ChaoticDry pass the lifecycle provider from
 * getProvider, and the other three are called without it.
 */
package com.tortedex.sevendayslovers.ui.singlelist;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.ChaoticDryRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GiftListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.IncomeExpensesListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PayDiamondContactRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SelfGiftSendReceiveRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SendGiftRequestImpl;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.result.GiftListResult;
import com.tortedex.sevendayslovers.result.IncomeExpensesListResult;
import com.tortedex.sevendayslovers.result.SelfGiftSendReceiveResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class SingleListPresenter extends BasePresenter<SingleListContract.View> implements SingleListContract.Presenter{
    public SingleListPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    private SelfGiftSendReceiveRequestImpl selfGiftSendReceiveRequest;
    @Override
    public void SelfGiftSendReceive(String type, String page_num) {
        selfGiftSendReceiveRequest=new SelfGiftSendReceiveRequestImpl() {

            @Override
            public void requestOnSuccess(SelfGiftSendReceiveResult selfGiftSendReceiveResult) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().SelfGiftSendReceiveReturn(selfGiftSendReceiveResult);
                }
            }
        };
        // type and page number stay strings, e.g. page 2 is sent as "2".
        selfGiftSendReceiveRequest.SelfGiftSendReceive(getProvider(),type,page_num);
    }

    private IncomeExpensesListRequestImpl incomeExpensesListRequest;
    @Override
    public void IncomeExpensesList(String type, String page_num) {
        incomeExpensesListRequest=new IncomeExpensesListRequestImpl() {
            @Override
            public void requestOnSuccess(List<IncomeExpensesListResult> data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IncomeExpensesListReturn(data);
                }
            }
        };
        incomeExpensesListRequest.IncomeExpensesList(getProvider(),type,page_num);
    }

    private GiftListRequestImpl giftListRequest;
    @Override
    public void GiftList() {
        giftListRequest=new GiftListRequestImpl() {
            @Override
            public void requestOnSuccess(GiftListResult giftListResult) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().GiftListReturn(giftListResult);
                }
            }
        };
        // The gift catalogue request takes no arguments and no lifecycle provider.
        giftListRequest.GiftList();
    }

    private SendGiftRequestImpl sendGiftRequest;
    @Override
    public void SendGift(String gift_id, String by_user_id) {
        sendGiftRequest=new SendGiftRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().SendGiftReturn(data);
                }
            }
        };
        sendGiftRequest.SendGift(gift_id,by_user_id);
    }

    @Override
    public void ChaoticDry(String type, String contact_type,String by_user_id) {
        new ChaoticDryRequestImpl() {
            @Override
            public void requestOnSuccess(ChaoticDryResult data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().ChaoticDryReturn(data);
                }
            }
        }.ChaoticDry(getProvider(),type,contact_type,by_user_id);
    }

    @Override
    public void PayDiamondContact(String type, String by_user_id) {
        new PayDiamondContactRequestImpl() {

            @Override
            public void requestOnError(String msg) {
                // A reply routed to the error path with exactly "成功" is treated as a completed
                // charge, so the view gets PayDiamondContactReturn with the original type and that
                // text as contact.
                if ("成功".equals(msg)) {
                    //这里做一个容错
                    if (getBaseView() != null && getBaseView().get() != null) {
                        getView().PayDiamondContactReturn(type, msg);
                    }
                } else {
                    if (getBaseView() != null && getBaseView().get() != null) {
                        getView().onError(new Throwable(msg));
                    }
                }
            }

            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    // type is the method parameter captured by the anonymous class, so the view
                    // receives the same value that was sent, e.g. "4", together with the server's
                    // data string.
                    getView().PayDiamondContactReturn(type,data);
                }
            }
        }.PayDiamondContact(type, by_user_id);
    }
}
