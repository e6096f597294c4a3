/*
 * Fetches one page of a user's followed list through AttentionListRequestImpl and hands the result
 * to the view. Each call builds a request whose success callback passes the list to
 * AttentionListReturn on the attached view, tied to the lifecycle provider given at construction.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.at;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.AttentionList;
import com.tortedex.sevendayslovers.http.impl.AttentionListRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class AtFriendPresneter extends BasePresenter<AtFriendContract.View> implements AtFriendContract.Presenter{

    private AttentionListRequestImpl attentionListRequest;

    public AtFriendPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void AttentionList(String by_user_id, int page_num) {
        // A fresh anonymous request replaces the field on every call, so only the latest request
        // is held.
        attentionListRequest = new AttentionListRequestImpl() {
            @Override
            public void requestOnSuccess(List<com.tortedex.sevendayslovers.bean.AttentionList> data) {
                getView().AttentionListReturn(data);
            }
        };
        attentionListRequest.AttentionList(getProvider(), by_user_id, page_num);
    }
}
