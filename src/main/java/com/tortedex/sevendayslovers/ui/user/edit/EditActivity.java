package com.tortedex.sevendayslovers.ui.user.edit;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.CustomPagerAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.ui.user.edit.basics.BasicsFragment;
import com.tortedex.sevendayslovers.ui.user.edit.contactinformation.ContactInformationFragment;
import com.tortedex.sevendayslovers.ui.user.edit.high.HighFragment;
import com.tortedex.sevendayslovers.ui.user.edit.preference.PreferenceFragment;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile editing in four tabs: basics, advanced info, partner preference and contact information.
 * The int extra "type" (StartEditActivity) says where the caller came from: 3 (add contact
 * information) opens the contact tab, 5 (task reward) the advanced tab, any other code the basics
 * tab; the basics tab also gets the code (6 scrolls it down to its contact rows).
 */
public class EditActivity extends BaseActivity<EditContract.View, EditPresneter> implements EditContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.activity_edit_tab)
    TabLayout activityEditTab;
    @BindView(R.id.activity_edit_pager)
    ViewPager activityEditPager;

    private static final String[] TITLES = {"基本资料", "高级资料", "择偶偏好", "联系方式"};

    private BasicsFragment basicsFragment;
    private HighFragment highFragment;
    private ContactInformationFragment contactInformationFragment;

    @Override
    protected int bindLayout() {
        return R.layout.activity_edit;
    }

    @Override
    protected EditPresneter bindPresenter() {
        return new EditPresneter(this);
    }

    @Override
    protected void onViewInit() {
        int type = getIntent().getIntExtra("requestCode", -1);

        initToolBar(toolbar);
        mActionBar.reset().setTitle("编辑资料").setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        basicsFragment = new BasicsFragment();
        // BasicsFragment reads the code as "requestCode" in setArguments, so the bundle must be
        // non-null.
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", type);
        basicsFragment.setArguments(bundle);
        highFragment = new HighFragment();
        contactInformationFragment = new ContactInformationFragment();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(basicsFragment);
        fragments.add(highFragment);
        fragments.add(new PreferenceFragment());
        fragments.add(contactInformationFragment);
        // All pages are kept alive, so an editor's result always finds its page with views.
        activityEditPager.setOffscreenPageLimit(fragments.size() - 1);
        activityEditPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), fragments));
        activityEditTab.setupWithViewPager(activityEditPager);
        for (int i = 0; i < TITLES.length && i < activityEditTab.getTabCount(); i++) {
            activityEditTab.getTabAt(i).setText(TITLES[i]);
        }

        if (type == 3) {
            activityEditPager.setCurrentItem(fragments.indexOf(contactInformationFragment));
        } else if (type == 5) {
            activityEditPager.setCurrentItem(fragments.indexOf(highFragment));
        }
    }

    /**
     * The editors and the picture picker are started from the activity, so their results come here
     * and go to the page that asked: request codes 1 (single/multi editor, avatar mask) and 188
     * (picture picker) to basics, 2 (multi editor) to advanced info, 3 (single editor) to contact
     * information.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests a fragment started itself carry its index in the upper bits and are delivered
        // to it by super.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 188:
                basicsFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 2:
                highFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 3:
                contactInformationFragment.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
