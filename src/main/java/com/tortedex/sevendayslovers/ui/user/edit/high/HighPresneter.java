/*
 * Sends the twelve free-text profile fields to the server through PersonalInfoEditRequestImpl and
 * passes the server's reply string on to the view's personalInfoEditReturn.
 */
package com.tortedex.sevendayslovers.ui.user.edit.high;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.PersonalInfoEditRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class HighPresneter extends BasePresenter<HighContract.View> implements HighContract.Presenter {

    private PersonalInfoEditRequestImpl personalInfoEditRequest;

    @Override
    public void personalInfoEdit(String growth_experience, String recently_busy, String future_want, String features,
                                 String been_to_city, String like_music, String like_movie, String like_book,
                                 String like_food, String like_sports, String like_pets, String self_info) {
        // A new anonymous request is built on every call; its success callback looks up the view
        // with getView() only when the reply arrives.
        personalInfoEditRequest = new PersonalInfoEditRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().personalInfoEditReturn(data);
            }
        };

        // Arguments go in the same order as this method's parameters, with the lifecycle provider
        // from the base presenter first.
        personalInfoEditRequest.PersonalInfoEdit(getProvider(), growth_experience, recently_busy, future_want, features, been_to_city,
                like_music, like_movie, like_book, like_food, like_sports, like_pets, self_info);
    }

    public HighPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
}
