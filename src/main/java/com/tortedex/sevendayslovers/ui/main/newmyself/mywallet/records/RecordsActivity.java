/*
 * Builds the records screen. onViewInit picks the tab titles from the "isGigt" extra and creates
 * one SingleListFragment per type code, each with its own arguments. It pages the fragments
 * through CustomPagerAdapter, then links the TabLayout to the pager before naming the tabs.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.mywallet.records;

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
import com.tortedex.sevendayslovers.ui.singlelist.SingleListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Records in two tabs of SingleListFragment. With the "isGigt" extra true it shows gift records
 * (type "1" received, type "2" sent); otherwise diamond income (type "1") and expenses (type "2").
 */
public class RecordsActivity extends BaseActivity<RecordsContract.View, RecordsPresenter> implements RecordsContract.View {

    @BindView(R.id.activity_records_tab)
    TabLayout activityRecordsTab;
    @BindView(R.id.activity_records_back)
    ImageView activityRecordsBack;
    @BindView(R.id.activity_records_pager)
    ViewPager activityRecordsPager;

    /**
     * The order fixes the tab order: page i shows type TYPES[i] and is titled titles[i].
     */
    private static final String[] TYPES = {"1", "2"};

    @Override
    protected int bindLayout() {
        return R.layout.activity_records;
    }

    @Override
    protected RecordsPresenter bindPresenter() {
        return new RecordsPresenter(this);
    }

    @Override
    protected void onViewInit() {
        // Missing extra means the income and expense records.
        boolean isGigt = getIntent().getBooleanExtra("isGigt", false);
        String[] titles = isGigt ? new String[]{"收到的礼物", "送出的礼物"} : new String[]{"收入", "支出"};

        activityRecordsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        for (String type : TYPES) {
            SingleListFragment fragment = new SingleListFragment();
            // SingleListFragment reads "type" and "isGigt" in setArguments.
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putBoolean("isGigt", isGigt);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        activityRecordsPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager rebuilds the tabs from the adapter and replaces any text set earlier,
        // so the titles are applied only after this call.
        activityRecordsTab.setupWithViewPager(activityRecordsPager);
        // Both bounds guard getTabAt, which returns null past the last tab; with two types and two
        // titles, each tab gets a title.
        for (int i = 0; i < titles.length && i < activityRecordsTab.getTabCount(); i++) {
            activityRecordsTab.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
