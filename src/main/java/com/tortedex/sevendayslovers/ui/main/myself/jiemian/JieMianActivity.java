package com.tortedex.sevendayslovers.ui.main.myself.jiemian;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.CustomPagerAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.ui.main.myself.jiemian.fragment.JieMianListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Unmask records ("揭面") in two tabs: type "1" lists the people who unmasked me, type "2" the
 * people I unmasked. It uses the records screen's layout (back image, tab strip, pager).
 */
public class JieMianActivity extends BaseActivity<JieMianContract.View, JieMianPresneter> implements JieMianContract.View {

    @BindView(R.id.activity_records_tab)
    TabLayout activityRecordsTab;
    @BindView(R.id.activity_records_back)
    ImageView activityRecordsBack;
    @BindView(R.id.activity_records_pager)
    ViewPager activityRecordsPager;

    /**
     * Tab titles, in the same order as the list types below.
     */
    private static final String[] TITLES = {"揭过我的", "我揭过的"};
    private static final String[] TYPES = {"1", "2"};

    @Override
    protected int bindLayout() {
        return R.layout.activity_records;
    }

    @Override
    protected JieMianPresneter bindPresenter() {
        return new JieMianPresneter(this);
    }

    @Override
    protected void onViewInit() {
        activityRecordsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        for (String type : TYPES) {
            JieMianListFragment fragment = new JieMianListFragment();
            // JieMianListFragment reads "type" in setArguments, so the bundle must be non-null.
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        activityRecordsPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager builds one tab per page; the pager adapter has no titles, so they are
        // set afterwards.
        activityRecordsTab.setupWithViewPager(activityRecordsPager);
        for (int i = 0; i < TITLES.length && i < activityRecordsTab.getTabCount(); i++) {
            activityRecordsTab.getTabAt(i).setText(TITLES[i]);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
