/*
 * Declares six presenter requests for the list screen and the six view callbacks that answer them,
 * one each. The two paged lists take type and page_num as strings. GiftList and SendGift make up
 * the gifting step. ChaoticDry returns a ChaoticDryResult the view uses to decide how a chat may
 * start, and PayDiamondContact is the later charge, whose reply carries the type it was sent with.
 */
package com.tortedex.sevendayslovers.ui.singlelist;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.result.GiftListResult;
import com.tortedex.sevendayslovers.result.IncomeExpensesListResult;
import com.tortedex.sevendayslovers.result.SelfGiftSendReceiveResult;

import java.util.List;

public class SingleListContract {
    interface Presenter extends IPresenter<View>{
        //受到的礼物
        void SelfGiftSendReceive(String type,String page_num);
        //收支积分
        void IncomeExpensesList(String type,String page_num);
        //礼物列表
        void GiftList();
        //送礼物
        void SendGift(String gift_id,String by_user_id);
        //聊一聊 主要是先拿去contact_type
        void ChaoticDry(String type, String contact_type,String by_user_id);
        //聊一聊 获取愉悦值 和扣钱操作
        void PayDiamondContact(String type,String by_user_id);
    }
    interface View extends IView{
        //受到的礼物
        void SelfGiftSendReceiveReturn(SelfGiftSendReceiveResult selfGiftSendReceiveResult);
        //收支积分
        void IncomeExpensesListReturn(List<IncomeExpensesListResult> data);
        //礼物列表
        void GiftListReturn(GiftListResult giftListResult);
        //送礼物
        void SendGiftReturn(String content);
        //聊一聊 主要是拿去contact_type 来判断余额是否能聊天
        void ChaoticDryReturn(ChaoticDryResult chaoticDryResult);
        //聊一聊 主要是网易聊天之后扣钱的接口
        void PayDiamondContactReturn(String type, String contact);
    }
}
