/*
 * Pairs the home screen's presenter calls with the view callbacks that receive their results. Most
 * Presenter methods have a View method of the same name ending in Return or Retuen. The two
 * exceptions are GetBanner, whose result arrives at SetBanner, and getPersonalInfo, whose result
 * arrives at setPersonalInfo. Ids are ints in some calls and strings in others.
 */
package com.tortedex.sevendayslovers.ui.main.home;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Banner;
import com.tortedex.sevendayslovers.bean.CPTaskInfo;
import com.tortedex.sevendayslovers.bean.FlashWithRecommended;
import com.tortedex.sevendayslovers.bean.GetCommitmentCp;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.NewCpDetail;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.bean.TodayRecommendResult;
import com.tortedex.sevendayslovers.bean.UserTaskInfo;

import java.util.List;

public class HomeContract {

    interface Presenter extends IPresenter<View> {
        void SignIn(String userId, String longitude, String latitude);

        void getFlashWithRecommended();

        /**
         * cpId is an int here, while RemoveCp takes its cp id as a String, so callers convert as
         * needed.
         */
        void IsKeepOnCp(String userId, int cpId);

        void AllowChatting(String userId);

        /**
         * The resulting banner list comes back through View.SetBanner, not through a Return
         * method.
         */
        void GetBanner(String position);

        void GetCommitmentCp(String userId);

        void RemindPunch(String cp_id);

        void inputFillInviteCode(String Invitation_code);

        void UsePrivilege();

        /**
         * Both ids are ints here, unlike the String user ids used elsewhere in this contract.
         */
        void TodayRecommend(int userId, int posId);

        void NewCpDetail(String userId);

        void SetIsCouple(String user);

        void IsActivity();

        void RemoveCp(String userId, String cpId);

        void CPTaskInfo(String user_id);

        void UserTaskInfo(String user_id);

        /**
         * Takes no arguments; the member details come back through View.setPersonalInfo.
         */
        void getPersonalInfo();
    }

    interface View extends IView {
        /**
         * StatusBean carries the results of both SignIn and AllowChatting.
         */
        void SignInRetuen(StatusBean data);

        void FlashWithRecommendedRetuen(FlashWithRecommended data);

        void AllowChattingRetuen(StatusBean data);

        void IsKeepOnCpReturn(String data);

        void SetBanner(List<Banner> data);

        void GetCommitmentCpReturn(GetCommitmentCp data);

        void RemindPunchReturn(String data);

        void inputFillInviteCodeReturn(String data);

        void UsePrivilegeRetuen(String data);

        void TodayRecommendReturn(TodayRecommendResult data);

        void NewCpDetailReturn(NewCpDetail data);

        void SetIsCoupleReturn(String data);

        void IsActivityReturn(String data);

        void RemoveCpReturn(String data);

        void CPTaskInfoRetuen(CPTaskInfo data);

        void UserTaskInfoRetuen(UserTaskInfo data);

        void setPersonalInfo(MemberDetails memberDetails);
    }
}
