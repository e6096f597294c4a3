/*
 * Loads a page of greeting notes and hands it to the bound view. Each GreetNotesList call builds a
 * new request object whose success callback passes the list to GreetNotesListReturn. The call
 * stores that object in the field, replacing any earlier one, and starts it with the lifecycle
 * provider given to the constructor.
 */
package com.tortedex.sevendayslovers.ui.main.message.main.greetnoteslist;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.GreetNotesList;
import com.tortedex.sevendayslovers.http.impl.GreetNotesListRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class GreetNotesListPresenter extends BasePresenter<GreetNotesListContract.View> implements GreetNotesListContract.Presenter {

    public GreetNotesListPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    private GreetNotesListRequestImpl greetNotesListRequest;

    @Override
    public void GreetNotesList(int type, int page_num) {
        greetNotesListRequest = new GreetNotesListRequestImpl() {
            @Override
            public void requestOnSuccess(List<GreetNotesList> notesLists) {
                getView().GreetNotesListReturn(notesLists);
            }
        };
        greetNotesListRequest.GreetNotesList(getProvider(), type, page_num);
    }
}
