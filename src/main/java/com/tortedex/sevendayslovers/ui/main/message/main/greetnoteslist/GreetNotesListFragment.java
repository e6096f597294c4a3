/*
 * Shows one paged list of greeting notes in a list fragment whose toolbar is hidden. The type read
 * from the arguments goes with every page request. It also decides what tapping a row does and
 * which empty text appears. The base list class calls getData with a page number, and the
 * presenter loads that page. GreetNotesListReturn then replaces the adapter data on page 1 or
 * appends it on later pages, ends or completes load-more, and stops the refresh spinner.
 */
package com.tortedex.sevendayslovers.ui.main.message.main.greetnoteslist;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.GreetNotesListAdapter;
import com.tortedex.sevendayslovers.base.BaseListFragment;
import com.tortedex.sevendayslovers.bean.GreetNotesList;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.EmptyView;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;

import java.util.List;

public class GreetNotesListFragment extends BaseListFragment<GreetNotesListContract.View, GreetNotesListPresenter> implements GreetNotesListContract.View {

    private GreetNotesListAdapter greetNotesListAdapter;

    /**
     * Stays 1 until setArguments runs; a bundle without a "type" key gives 0 through
     * Bundle.getInt, and 0 takes the same path as any type other than 1.
     */
    private int type = 1;
    /**
     * Parsed from preferences in setTitle; the row click handler reads its gender for type 1, so
     * setTitle has to run before such a row is tapped.
     */
    private MemberDetails mMemberDetails;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        type = args.getInt("type");
    }

    @Override
    protected GreetNotesListPresenter bindPresenter() {
        return new GreetNotesListPresenter(this);
    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        fragmentListToolbar.setVisibility(View.GONE);
        mMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        greetNotesListAdapter = new GreetNotesListAdapter(getActivity());
        greetNotesListAdapter.setiMessageAdapter(new GreetNotesListAdapter.IMessageAdapter() {

            @Override
            public void UpdataYxUser(int i, String user_id, String nickname) {

            }

            @Override
            public void OnClickListener(GreetNotesList notesList) {
                if (type == 1) {
                    // Chat is allowed only when the stored gender string equals "2"; the flag is
                    // set on the shared launcher right before each launch.
                    ChatLauncher.init().setCanToChat("2".equals(mMemberDetails.getGender()));
                    ChatLauncher.init().launchChat(getActivity(), notesList.getYx_user_id(), notesList.getUser_id());
                } else {
                    StartIntentActivity.init().StartUserDetailActivity(notesList.getUser_id(), notesList.getNick_name());
                }
            }
        });
        return greetNotesListAdapter;
    }

    @Override
    public void getData(int page) {
        getPresenter().GreetNotesList(type, page);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void GreetNotesListReturn(List<GreetNotesList> greetNotesListList) {
        // On page 1 the result replaces the list, and a null or empty result installs the empty
        // view, whose text depends on the type; later pages are appended.
        if (mPage == 1) {
            greetNotesListAdapter.setNewData(greetNotesListList);
            if (greetNotesListList == null || greetNotesListList.size() == 0) {
                EmptyView emptyView = new EmptyView(getActivity());
                emptyView.setContentResource(R.mipmap.icon_no_invite, type == 1 ? "暂无邀请" : "暂未发起邀请");//默认显示无内容
                greetNotesListAdapter.setEmptyView(emptyView);
            }
        } else {
            greetNotesListAdapter.addData(greetNotesListList);
        }

        // A null or empty page, on any page number, tells the adapter there is nothing more to
        // load.
        if (greetNotesListList == null || greetNotesListList.size() == 0) {
            greetNotesListAdapter.loadMoreEnd();
        } else {
            greetNotesListAdapter.loadMoreComplete();
        }

        // Re-enables pull-to-refresh and stops its spinner after every page, first or later.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }
}
