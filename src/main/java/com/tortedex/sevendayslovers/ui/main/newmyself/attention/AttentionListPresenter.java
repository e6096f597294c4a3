/*
 * Turns each contract request into one network call and forwards its success result to the
 * matching View callback. Every method builds a fresh anonymous request object whose
 * requestOnSuccess calls getView(), stores it in its field, then starts it. A new call replaces
 * the earlier object in that field. The list and follow calls receive the LifecycleProvider given
 * to the constructor, while the gift-list and send-gift calls are started without it.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.attention;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.AttentionList;
import com.tortedex.sevendayslovers.http.impl.AttentionListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.AttentionRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FanListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GiftListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.OtherGiftReceiveRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SendGiftRequestImpl;
import com.tortedex.sevendayslovers.result.GiftListResult;
import com.tortedex.sevendayslovers.result.OtherGiftReceiveResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class AttentionListPresenter extends BasePresenter<AttentionListContract.View> implements AttentionListContract.Presenter {

    /**
     * Each field holds only the latest request of its kind. Only requestOnSuccess is overridden
     * here, so no other outcome reaches the view through this class.
     */
    private AttentionListRequestImpl attentionListRequest;
    private FanListRequestImpl fanListRequest;
    private OtherGiftReceiveRequestImpl otherGiftReceiveRequest;
    private AttentionRequestImpl attentionRequest;
    private GiftListRequestImpl giftListRequest;
    private SendGiftRequestImpl sendGiftRequest;

    /**
     * The fragment passes itself as this provider, and the list and follow requests receive
     * getProvider().
     */
    public AttentionListPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void AttentionList(String by_user_id, int page_num) {
        attentionListRequest=new AttentionListRequestImpl() {
            @Override
            public void requestOnSuccess(List<AttentionList> attentionListList) {
                getView().AttentionListReturn(attentionListList);
            }
        };
        attentionListRequest.AttentionList(getProvider(),by_user_id,page_num);
    }

    @Override
    public void FanList(String by_user_id, int page_num) {
        fanListRequest=new FanListRequestImpl() {
            @Override
            public void requestOnSuccess(List<AttentionList> attentionListList) {
                getView().FanListReturn(attentionListList);
            }
        };
        fanListRequest.FanList(getProvider(),by_user_id,page_num);
    }

    @Override
    public void Attention(String by_user_id, int type) {
        // type comes from the fragment: 2 when the row is already followed and 1 otherwise. The
        // view gets only the server message and flips the row's flag itself.
        attentionRequest=new AttentionRequestImpl() {
            @Override
            public void requestOnSuccess(String message) {
                getView().AttentionReturn(message);
            }
        };
        attentionRequest.Attention(getProvider(),by_user_id,type);
    }

    @Override
    public void OtherGiftReceive(String by_user_id, int page_num) {
        otherGiftReceiveRequest=new OtherGiftReceiveRequestImpl() {
            @Override
            public void requestOnSuccess(List<OtherGiftReceiveResult> otherGiftReceiveResultList) {
                getView().OtherGiftReceiveReturn(otherGiftReceiveResultList);
            }
        };
        otherGiftReceiveRequest.OtherGiftReceive(getProvider(),by_user_id,page_num);
    }

    @Override
    public void GiftList() {
        giftListRequest=new GiftListRequestImpl() {
            @Override
            public void requestOnSuccess(GiftListResult giftListResult) {
                getView().GiftListReturn(giftListResult);
            }
        };
        giftListRequest.GiftList();
    }

    @Override
    public void SendGift(String gift_id, String by_user_id) {
        sendGiftRequest=new SendGiftRequestImpl() {
            @Override
            public void requestOnSuccess(String message) {
                getView().SendGiftReturn(message);
            }
        };
        // The gift id is the one the fragment read from Config.giftListBean, and success makes the
        // fragment reload received gifts from page 1.
        sendGiftRequest.SendGift(gift_id,by_user_id);
    }
}
