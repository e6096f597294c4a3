/*
 * Turns the view's page and removal requests into network calls and forwards only successful
 * results back to the view. Each call builds a new anonymous request object, which replaces the
 * one in its field. Each request gets the activity's lifecycle provider, so it is tied to that
 * lifecycle.
 */
package com.tortedex.sevendayslovers.ui.user.setting.black;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.impl.MineBlackListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveBlackListRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class BlackListPresneter extends BasePresenter<BlackListContract.View> implements BlackListContract.Presenter{
    private MineBlackListRequestImpl mineBlackListRequest;
    private RemoveBlackListRequestImpl removeBlackListRequest;


    public BlackListPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void getMineBlackList(String page_num) {
        mineBlackListRequest = new MineBlackListRequestImpl(){
            @Override
            public void requestOnSuccess(List<MemberDetails> data) {
                // Only success reaches the view here; getMineBlackList itself handles a null list.
                getView().getMineBlackList(data);
            }
        };
        mineBlackListRequest.MineBlackList(getProvider(), page_num);
    }

    @Override
    public void RemoveBlackList(String by_user_id) {
        removeBlackListRequest = new RemoveBlackListRequestImpl(){
            // The response string is not used; success alone triggers the row removal.
            @Override
            public void requestOnSuccess(String data) {
                // The id of this request, so the view drops the row it belongs to.
                getView().RemoveBlackListRetuen(by_user_id);
            }
        };

        removeBlackListRequest.RemoveBlackList(getProvider(), by_user_id);
    }


}
