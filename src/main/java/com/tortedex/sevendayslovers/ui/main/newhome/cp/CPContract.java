/*
 * Pairs each request the CP screen's presenter can start with a View callback named after it plus
 * Return, which receives that request's result.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.cp;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.NewCpDetail;
import com.tortedex.sevendayslovers.bean.Task;

import java.util.List;

public class CPContract {

    /**
     * Each call here leads, on success, to the like-named Return method on the View.
     */
    interface Presenter extends IPresenter<View> {
        void NewCpDetail(String cp_id);

        void RemoveCp(String by_user_id, String typ);

        void IsKeepOnCp(String cp_id, int is_keep_on);

        void RemindPunch(String cp_id);

        void TaskList();
    }

    interface View extends IView {
        void NewCpDetailReturn(NewCpDetail newCpDetail);

        void RemoveCpReturn(String data);

        void IsKeepOnCpReturn(String data);

        void RemindPunchReturn(String data);

        void TaskListReturn(List<Task> data);
    }
}
