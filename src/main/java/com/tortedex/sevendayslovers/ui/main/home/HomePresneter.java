/*
 * Presenter for the home screen that turns each view request into one HTTP request and hands the
 * parsed result back to HomeContract.View. Every public method follows the same pattern: it builds
 * a fresh anonymous request object whose success callback calls the matching view method, stores
 * that object in its field, then starts the request with the LifecycleProvider from getProvider().
 * Only three methods (getFlashWithRecommended, SignIn, inputFillInviteCode) override
 * requestOnError to forward the message to the view as a Throwable. The class keeps no state of
 * its own between calls apart from the latest request object of each kind.
 */
package com.tortedex.sevendayslovers.ui.main.home;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Banner;
import com.tortedex.sevendayslovers.bean.CPTaskInfo;
import com.tortedex.sevendayslovers.bean.FlashWithRecommended;
import com.tortedex.sevendayslovers.bean.GetCommitmentCp;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.NewCpDetail;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.bean.TodayRecommendResult;
import com.tortedex.sevendayslovers.bean.UserTaskInfo;
import com.tortedex.sevendayslovers.http.impl.AllowChattingRequestImpl;
import com.tortedex.sevendayslovers.http.impl.CPTaskInfoRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FillInviteCodeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FlashWithRecommendedRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetBannerRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetCommitmentCpRequestImpl;
import com.tortedex.sevendayslovers.http.impl.IsActivityRequestImpl;
import com.tortedex.sevendayslovers.http.impl.IsKeepOnCpRequestImpl;
import com.tortedex.sevendayslovers.http.impl.NewCpDetailRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PersonalInfoRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemindPunchRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveCpRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SetIsCoupleRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SignInRequestImpl;
import com.tortedex.sevendayslovers.http.impl.TodayRecommendRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UsePrivilegeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UserTaskInfoRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

/**
 * Holds no data of its own; each result goes straight to the view supplied by BasePresenter, so
 * this presenter has no cache or merging of responses.
 */
public class HomePresneter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Each field holds only the request object from the most recent call of its method; a repeated
     * call overwrites it, and nothing here reads these fields after the request is started.
     */
    private FillInviteCodeRequestImpl fillInviteCodeRequest;
    private FlashWithRecommendedRequestImpl flashWithRecommendedRequest;
    private GetBannerRequestImpl getBannerRequest;
    private PersonalInfoRequestImpl personalInfoRequest;
    private SetIsCoupleRequestImpl setIsCoupleRequest;
    private TodayRecommendRequestImpl todayRecommendRequest;
    private UserTaskInfoRequestImpl userTaskInfoRequest;
    private IsActivityRequestImpl isActivityRequest;
    private IsKeepOnCpRequestImpl isKeepOnCpRequest;
    private NewCpDetailRequestImpl newCpDetailRequest;
    private RemindPunchRequestImpl remindPunchRequest;
    private RemoveCpRequestImpl removeCpRequest;
    private SignInRequestImpl signInRequest;
    private UsePrivilegeRequestImpl usePrivilegeRequest;
    private AllowChattingRequestImpl allowChattingRequest;
    private CPTaskInfoRequestImpl cpTaskInfoRequest;
    private GetCommitmentCpRequestImpl getCommitmentCpRequest;


    /**
     * The provider is passed to BasePresenter and handed to every request through getProvider(),
     * so each request is given the host's lifecycle provider.
     */
    public HomePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    /**
     * The only method here that checks both getBaseView() and the object its get() returns for
     * null before calling the view, on success and on error alike.
     */
    @Override
    public void getFlashWithRecommended() {
        // The callback is defined before the request starts, so a response can always find its
        // handler; the same order holds in every method below.
        flashWithRecommendedRequest = new FlashWithRecommendedRequestImpl() {
            @Override
            public void requestOnSuccess(FlashWithRecommended data) {
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().FlashWithRecommendedRetuen(data);
            }

            @Override
            public void requestOnError(String message) {
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().onError(new Throwable(message));
            }
        };
        flashWithRecommendedRequest.FlashWithRecommended(getProvider());
    }

    @Override
    public void GetCommitmentCp(String cp_id) {
        getCommitmentCpRequest = new GetCommitmentCpRequestImpl() {
            @Override
            public void requestOnSuccess(GetCommitmentCp data) {
                getView().GetCommitmentCpReturn(data);

            }
        };
        getCommitmentCpRequest.GetCommitmentCp(getProvider(), cp_id);
    }

    @Override
    public void SignIn(String by_user_id, String type, String other_side_code) {
        signInRequest = new SignInRequestImpl() {
            @Override
            public void requestOnSuccess(StatusBean data) {
                getView().SignInRetuen(data);
            }

            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }
        };
        signInRequest.SignIn(getProvider(), by_user_id, type, other_side_code);
    }

    @Override
    public void UsePrivilege() {
        usePrivilegeRequest = new UsePrivilegeRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().UsePrivilegeRetuen(data);
            }
        };
        usePrivilegeRequest.Useprivilege(getProvider());
    }

    @Override
    public void AllowChatting(String by_user_id) {
        allowChattingRequest = new AllowChattingRequestImpl() {
            @Override
            public void requestOnSuccess(StatusBean data) {
                getView().AllowChattingRetuen(data);
            }
        };
        allowChattingRequest.AllowChatting(getProvider(), by_user_id);
    }

    @Override
    public void CPTaskInfo(String few_days) {
        cpTaskInfoRequest = new CPTaskInfoRequestImpl() {
            @Override
            public void requestOnSuccess(CPTaskInfo data) {
                getView().CPTaskInfoRetuen(data);
            }
        };
        cpTaskInfoRequest.UserTaskInfo(getProvider(), few_days);
    }

    @Override
    public void GetBanner(String type) {
        getBannerRequest = new GetBannerRequestImpl() {
            @Override
            public void requestOnSuccess(List<Banner> data) {
                getView().SetBanner(data);
            }
        };
        getBannerRequest.GetBanner(getProvider(), type);
    }

    @Override
    public void getPersonalInfo() {
        personalInfoRequest = new PersonalInfoRequestImpl() {
            @Override
            public void requestOnSuccess(MemberDetails data) {
                getView().setPersonalInfo(data);
            }
        };
        personalInfoRequest.PersonalInfo(getProvider());
    }

    @Override
    public void UserTaskInfo(String few_days) {
        userTaskInfoRequest = new UserTaskInfoRequestImpl() {
            @Override
            public void requestOnSuccess(UserTaskInfo data) {
                getView().UserTaskInfoRetuen(data);
            }
        };
        userTaskInfoRequest.UserTaskInfo(getProvider(), few_days);
    }

    @Override
    public void IsActivity() {
        isActivityRequest = new IsActivityRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().IsActivityReturn(data);
            }
        };
        isActivityRequest.IsActivity(getProvider());
    }

    @Override
    public void TodayRecommend(int type, int limit_num) {
        todayRecommendRequest = new TodayRecommendRequestImpl() {
            @Override
            public void requestOnSuccess(TodayRecommendResult todayRecommendResult) {
                getView().TodayRecommendReturn(todayRecommendResult);
            }
        };
        todayRecommendRequest.TodayRecommend(getProvider(), type, limit_num);
    }

    @Override
    public void IsKeepOnCp(String cp_id, int keep_on) {
        isKeepOnCpRequest = new IsKeepOnCpRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().IsKeepOnCpReturn(data);
            }
        };
        isKeepOnCpRequest.IsKeepOnCp(getProvider(), cp_id, keep_on);
    }

    @Override
    public void inputFillInviteCode(String invite_code) {
        fillInviteCodeRequest = new FillInviteCodeRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().inputFillInviteCodeReturn(data);
            }

            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }
        };
        fillInviteCodeRequest.FillInviteCode(getProvider(), invite_code);
    }

    @Override
    public void SetIsCouple(String is_couple) {
        setIsCoupleRequest = new SetIsCoupleRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                try {
                    getView().SetIsCoupleReturn(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        setIsCoupleRequest.SetIsCouple(getProvider(), is_couple);
    }


    @Override
    public void NewCpDetail(String cp_id) {
        newCpDetailRequest = new NewCpDetailRequestImpl() {
            @Override
            public void requestOnSuccess(NewCpDetail newCpDetail) {
                getView().NewCpDetailReturn(newCpDetail);
            }
        };
        newCpDetailRequest.NewCpDetail(getProvider(), cp_id);
    }

    @Override
    public void RemindPunch(String cp_id) {
        remindPunchRequest = new RemindPunchRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().RemindPunchReturn(data);
            }
        };
        remindPunchRequest.RemindPunch(getProvider(), cp_id);
    }

    @Override
    public void RemoveCp(String by_user_id, String type) {
        removeCpRequest = new RemoveCpRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().RemoveCpReturn(data);
            }
        };
        removeCpRequest.RemoveCp(getProvider(), by_user_id, type);
    }
}
