/*
 * Defines the member detail screen's MVP contract: Presenter lists the user actions and lookups
 * that DetailPresneter turns into requests, and View lists the callbacks it invokes with each
 * result.
 */
package com.tortedex.sevendayslovers.ui.main.home.detail;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.result.GetWechatTelQqResult;
import com.tortedex.sevendayslovers.result.GiftListResult;

import java.util.List;

public class DetailContract {

    /**
     * Most callbacks receive the String a request reports on success; GetWechatTelQqReturn and
     * PayDiamondContactReturn also get back the type their request was started with.
     */
    interface View extends IView {

        void getDynamicListReturn(List<Dynamic> dynamicList);

        void getMemberDetailsReturn(MemberDetails memberDetails);

        void AgreeAddFriendReturn(String message);

        void RemoveFriendReturn(String message);

        void RemoveCpReturn(String message);

        void AddBlackListReturn(String message);

        void RemoveBlackListReturn(String message);

        void ZanRetuen(String message);

        void RemoveZanRetuen(String message);

        void DeleteDynamicRetuen(String message);

        void SendGreetNotesReturn(String message);

        void AttentionReturn(String message);

        void InviteAddInfoReturn(String message);

        void OnlineRemindReturn(String message);

        void FeedBackReturn(String message);

        void GetWechatTelQqReturn(String type, GetWechatTelQqResult getWechatTelQqResult);

        void PayDiamondContactReturn(String type, String message);

        void GiftListReturn(GiftListResult giftListResult);

        void SendGiftReturn(String message);

        void setDataList(List<Topic> highList);

    }

    /**
     * Identifiers are passed as Strings except Attention's type, InviteAddInfo's type and
     * OnlineRemind's now, which are ints and reach the request objects unchanged.
     */
    interface Presenter extends IPresenter<View> {

        void getDynamicList(String type, String by_user_id, String page_num);

        void getMemberDetails(String by_user_id);

        void AgreeAddFriend(String by_user_id, String type);

        void RemoveFriend(String by_user_id);

        void RemoveCp(String by_user_id, String type);

        void AddBlackList(String by_user_id);

        void RemoveBlackList(String by_user_id);

        void Zan(String zan_id, String type);

        void RemoveZan(String zan_id, String type);

        void DeleteDynamic(String data_type, String d_id);

        void SendGreetNotes(String by_user_id);

        void Attention(String by_user_id, int type);

        void InviteAddInfo(int type, String unique_id);

        void OnlineRemind(int now, String by_user_id);

        void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img);

        /**
         * The type given here is echoed back to GetWechatTelQqReturn together with the result.
         */
        void GetWechatTelQq(String type, String unique_id);

        void PayDiamondContact(String type, String au_aq_id);

        void GiftList();

        /**
         * DetailPresneter implements this with the parameters gift_id and by_user_id and forwards
         * them in that order to SendGiftRequestImpl.
         */
        void SendGift(String sd_id, String by_user_id);
    }
}
