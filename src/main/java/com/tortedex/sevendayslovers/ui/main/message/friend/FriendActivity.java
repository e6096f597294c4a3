package com.tortedex.sevendayslovers.ui.main.message.friend;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.CustomPagerAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.ui.main.message.friend.applylist.ApplyListFragment;
import com.tortedex.sevendayslovers.ui.main.message.friend.list.FriendListFragment;
import com.tortedex.sevendayslovers.view.FriendActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends screen: the friend list and the incoming friend applications as two tabs in the action
 * bar. It takes no extras (it is also opened from a notification).
 */
public class FriendActivity extends BaseActivity<FriendContract.View, FriendPresneter> implements FriendContract.View {

    @BindView(R.id.activity_friend_actionbar)
    FriendActionBar activityFriendActionbar;
    @BindView(R.id.activity_friend_pager)
    ViewPager activityFriendPager;

    private static final String[] TITLES = {"好友", "好友申请"};

    private ApplyListFragment applyListFragment;

    @Override
    protected int bindLayout() {
        return R.layout.activity_friend;
    }

    @Override
    protected FriendPresneter bindPresenter() {
        return new FriendPresneter(this);
    }

    @Override
    protected void onViewInit() {
        activityFriendActionbar.setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FriendListFragment());
        applyListFragment = new ApplyListFragment();
        fragments.add(applyListFragment);
        activityFriendPager.setOffscreenPageLimit(fragments.size() - 1);
        activityFriendPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), fragments));
        activityFriendActionbar.getTab().setupWithViewPager(activityFriendPager);
        for (int i = 0; i < TITLES.length && i < activityFriendActionbar.getTab().getTabCount(); i++) {
            activityFriendActionbar.getTab().getTabAt(i).setText(TITLES[i]);
        }
    }

    /**
     * The application detail screen is started from the activity with request code 1, so its
     * result is passed on to the application list, which updates the row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of requests a fragment started itself carry its index in the upper bits and were
        // already delivered by super.
        if ((requestCode >> 16) == 0 && applyListFragment != null && applyListFragment.isAdded()) {
            applyListFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
