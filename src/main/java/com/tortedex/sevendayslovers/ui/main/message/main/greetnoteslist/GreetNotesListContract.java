/*
 * Pairs a view that receives one page of GreetNotesList items with a presenter that requests a
 * page for a given type and page number.
 */
package com.tortedex.sevendayslovers.ui.main.message.main.greetnoteslist;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.GreetNotesList;

import java.util.List;

public class GreetNotesListContract {

    interface View extends IView {
        void GreetNotesListReturn(List<GreetNotesList> greetNotesListList);
    }

    interface Presenter extends IPresenter<View> {
        void GreetNotesList(int type, int page_num);
    }
}
