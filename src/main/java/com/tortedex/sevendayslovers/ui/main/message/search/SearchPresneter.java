/*
 * Turns the search screen's calls into network request objects whose callbacks forward results to
 * the view. Each call builds a new request, stores it in a field over the previous one and runs it
 * with the lifecycle provider given to the constructor. The search passes on only its successes.
 * The sign-in also wraps its error message in a Throwable and passes it to the view's onError.
 */
package com.tortedex.sevendayslovers.ui.main.message.search;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.impl.SearchRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SignInRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class SearchPresneter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    private SearchRequestImpl searchRequest;
    private SignInRequestImpl signInRequest;

    public SearchPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }


    @Override
    public void toSearch(String key, String type, String page_num) {
        // The result list is forwarded unchanged; the view decides whether to replace the list,
        // append to it or drop it.
        searchRequest = new SearchRequestImpl() {
            @Override
            public void requestOnSuccess(List<MemberDetails> data) {
                getView().toSearchReturn(data);
            }
        };
        // The key, type and page go to the request unchanged and in the same order, so a null type
        // from the view is sent as null.
        searchRequest.Search(getProvider(), key,type, page_num);
    }

    @Override
    public void SignIn(String by_user_id, String type, String other_side_code) {
        signInRequest = new SignInRequestImpl() {
            @Override
            public void requestOnSuccess(StatusBean data) {
                getView().SignInReturn(data);
            }

            // The error text becomes the message of a new Throwable, which is the only form
            // onError accepts.
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }
        };
        signInRequest.SignIn(getProvider(), by_user_id, type, other_side_code);
    }

}
