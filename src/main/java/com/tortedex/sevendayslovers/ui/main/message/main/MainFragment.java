package com.tortedex.sevendayslovers.ui.main.message.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.CustomPagerAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.ui.main.message.main.greetnoteslist.GreetNotesListFragment;
import com.tortedex.sevendayslovers.ui.main.message.main.message.MessageFragment;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Message tab (tab 2 of MainActivity). A tool bar with the ignore-unread action sits above three
 * pages: the conversation list, greeting notes received (type 1) and greeting notes sent (type 2).
 * MainActivity shows and hides this fragment, so tab visibility and activity results are passed on
 * to the conversation page.
 */
public class MainFragment extends BaseFragment<MainContract.View, MainPresenter> implements MainContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.fragment_message_main_tab)
    TabLayout fragmentMessageMainTab;
    @BindView(R.id.fragment_message_main_pager)
    ViewPager fragmentMessageMainPager;

    private static final String[] TITLES = {"消息", "收到的纸条", "发出的纸条"};

    private MessageFragment messageFragment;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_message_main;
    }

    @Override
    protected MainPresenter bindPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        // The ignore action clears unread state in three places: NIM recent contacts, friend
        // requests and system notices.
        mActionBar.reset()
                .setTitleZ("消息")
                .setRightText("忽略未读")
                .addRightTextAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().doIgnore();
                        getPresenter().SetReadFriend();
                        getPresenter().SetReadNotice();
                    }
                });

        List<Fragment> fragments = new ArrayList<>();
        messageFragment = new MessageFragment();
        fragments.add(messageFragment);
        fragments.add(greetNotesList(1));
        fragments.add(greetNotesList(2));

        // The pages live in the child fragment manager and are all kept, so results can always
        // reach the conversation page.
        fragmentMessageMainPager.setOffscreenPageLimit(fragments.size() - 1);
        fragmentMessageMainPager.setAdapter(new CustomPagerAdapter(getChildFragmentManager(), fragments));
        fragmentMessageMainTab.setupWithViewPager(fragmentMessageMainPager);
        for (int i = 0; i < TITLES.length && i < fragmentMessageMainTab.getTabCount(); i++) {
            fragmentMessageMainTab.getTabAt(i).setText(TITLES[i]);
        }
    }

    /**
     * GreetNotesListFragment reads "type" in setArguments: 1 lists notes received (a tap opens the
     * chat), 2 lists notes sent (a tap opens the user's page).
     */
    private GreetNotesListFragment greetNotesList(int type) {
        GreetNotesListFragment fragment = new GreetNotesListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Child fragments are not told when their parent is shown or hidden, so the conversation page
     * gets the call here (it reloads when flagged and shows its guide).
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (messageFragment != null && messageFragment.isAdded() && messageFragment.getView() != null) {
            messageFragment.onHiddenChanged(hidden);
        }
    }

    /**
     * MainActivity passes on results with request code 3; they reload the conversation page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null && messageFragment.isAdded() && messageFragment.getView() != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void SetReadFriendReturn(String data) {
        // The conversation page has no friend-request row, so there is nothing to clear here.
    }

    /**
     * The conversation page listens for this broadcast and hides its system notice dot.
     */
    @Override
    public void SetReadNoticeReturn(String data) {
        if (getActivity() != null) {
            getActivity().sendBroadcast(new Intent("com.tortedex.sevendayslovers.SetReadNoticeReturn"));
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
