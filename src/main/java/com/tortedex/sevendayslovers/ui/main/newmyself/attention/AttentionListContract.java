/*
 * Defines the two halves of the follow, fan and received-gift list screen. Presenter holds the
 * requests the fragment starts, and View holds the callbacks the presenter fires with each result.
 * Each Presenter request pairs with the View callback of the same name plus Return.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.attention;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.AttentionList;
import com.tortedex.sevendayslovers.result.GiftListResult;
import com.tortedex.sevendayslovers.result.OtherGiftReceiveResult;

import java.util.List;

public class AttentionListContract {

    interface Presenter extends IPresenter<View> {

        void AttentionList(String by_user_id, int page_num);

        void FanList(String by_user_id, int page_num);

        /**
         * type is 2 when the fragment's tapped row already has is_attention "1", and 1 otherwise.
         */
        void Attention(String by_user_id, int type);

        void OtherGiftReceive(String by_user_id,int page_num);

        void GiftList();

        void SendGift(String gift_id, String by_user_id);
    }

    interface View extends IView {

        void AttentionListReturn(List<AttentionList> attentionListList);

        void FanListReturn(List<AttentionList> attentionListList);

        void AttentionReturn(String message);

        void OtherGiftReceiveReturn(List<OtherGiftReceiveResult> otherGiftReceiveResultList);

        void GiftListReturn(GiftListResult giftListResult);

        void SendGiftReturn(String message);
    }

}
