/*
 * Pairs the get-VIP screen with its presenter: one call submits an invite code, the other loads a
 * page of the user's invitees, each answered by a matching view callback.
 */
package com.tortedex.sevendayslovers.ui.getvip;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.MemberDetails;

import java.util.List;

public class GetVipContract {
    interface View extends IView {
        void inputFillInviteCodeReturn(String data);

        void getMineInviteRetuen(List<MemberDetails> memberDetailsList);
    }

    interface Presenter extends IPresenter<View> {
        void inputFillInviteCode(String invite_code);

        void getMineInvite(String page_num);
    }
}
