/*
 * Runs the CP screen's five server requests and hands each successful result to the attached view.
 * Every method builds a one-off request object, overrides only its success callback, and starts it
 * with the lifecycle provider given at construction. Results are forwarded only while a view is
 * still attached, so a reply that arrives after the view is gone is dropped.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.cp;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.NewCpDetail;
import com.tortedex.sevendayslovers.bean.Task;
import com.tortedex.sevendayslovers.http.impl.IsKeepOnCpRequestImpl;
import com.tortedex.sevendayslovers.http.impl.NewCpDetailRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemindPunchRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveCpRequestImpl;
import com.tortedex.sevendayslovers.http.impl.TaskListRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class CPPresenter extends BasePresenter<CPContract.View> implements CPContract.Presenter {
    /**
     * The provider given here is handed to every request this presenter starts.
     */
    public CPPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void NewCpDetail(String cp_id) {
        new NewCpDetailRequestImpl() {

            @Override
            public void requestOnSuccess(NewCpDetail newCpDetail) {
                // Checks both the holder returned by getBaseView and the object inside it, since
                // either can be null once the view has detached; only then is getView used.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().NewCpDetailReturn(newCpDetail);
            }
        }.NewCpDetail(getProvider(), cp_id);
    }

    @Override
    public void RemoveCp(String by_user_id, String typ) {
        // by_user_id and typ go to the request unchanged; no checks happen here.
        new RemoveCpRequestImpl() {

            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().RemoveCpReturn(data);
            }
        }.RemoveCp(getProvider(), by_user_id, typ);
    }

    @Override
    public void IsKeepOnCp(String cp_id, int is_keep_on) {
        // is_keep_on is passed through as given; this class puts no limits on its value.
        new IsKeepOnCpRequestImpl() {

            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().IsKeepOnCpReturn(data);
            }
        }.IsKeepOnCp(getProvider(), cp_id, is_keep_on);
    }

    @Override
    public void RemindPunch(String cp_id) {
        new RemindPunchRequestImpl() {

            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().RemindPunchReturn(data);
            }
        }.RemindPunch(getProvider(), cp_id);
    }

    @Override
    public void TaskList() {
        new TaskListRequestImpl() {

            @Override
            public void requestOnSuccess(List<Task> data) {
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().TaskListReturn(data);
            }
        }.TaskList(getProvider());
    }
}
