/*
 * Generic container activity that picks one fragment by the "fragmentName" string extra and adds
 * it to the activity_fragment container. The name is read in bindPresenter, which therefore has to
 * run before onViewInit, and it also decides the status-bar flag. ServiceFragment and
 * AttentionListFragment receive the intent's "bundle" extra as their arguments, and only
 * PreferenceFragment gets a titled toolbar with a back action. Activity results whose request
 * codes were not started from a fragment are passed on to the hosted fragment.
 */
package com.tortedex.sevendayslovers.ui.base;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.ui.contactinformation.ContactInformationFragment;
import com.tortedex.sevendayslovers.ui.main.newmyself.attention.AttentionListFragment;
import com.tortedex.sevendayslovers.ui.main.newmyself.myhomepage.MyHomePageFragment;
import com.tortedex.sevendayslovers.ui.main.newmyself.service.ServiceFragment;
import com.tortedex.sevendayslovers.ui.user.edit.preference.PreferenceFragment;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class BaseFragmentActivity extends BaseActivity<BaseFragmentContract.View, BaseFragmentPresenter> implements BaseFragmentContract.View {


    /**
     * The one fragment chosen in onViewInit; onActivityResult forwards results to it.
     */
    private BaseFragment fragment;
    private String fragmentName;

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;

    @Override
    protected int bindLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    protected BaseFragmentPresenter bindPresenter() {
        fragmentName = getIntent().getStringExtra("fragmentName");
        // False only for MyHomePageFragment and true for every other name, including a missing
        // one.
        setStatusBarCompat = !"MyHomePageFragment".equals(fragmentName);
        return new BaseFragmentPresenter(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected void onViewInit() {
        if ("ContactInformationFragment".equals(fragmentName)) {
            fragment = new ContactInformationFragment();
        } else if ("MyHomePageFragment".equals(fragmentName)) {
            fragment = new MyHomePageFragment();
        } else if ("ServiceFragment".equals(fragmentName)) {
            fragment = new ServiceFragment();
            fragment.setArguments(getIntent().getBundleExtra("bundle"));
        } else if ("AttentionListFragment".equals(fragmentName)) {
            fragment = new AttentionListFragment();
            fragment.setArguments(getIntent().getBundleExtra("bundle"));
        } else if ("PreferenceFragment".equals(fragmentName)) {
            // Only this branch sets up the toolbar and makes it visible; for the other fragments
            // the toolbar keeps whatever visibility the layout gives it.
            initToolBar(toolbar);
            mActionBar.reset().setTitle("偏好设置").setLeftIcon(R.mipmap.left)
                    .addLeftIconAction(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
            toolbar.setVisibility(View.VISIBLE);
            fragment = new PreferenceFragment();
        }
        // Names compare exactly and case-sensitively, so the extra must be one of the five strings
        // above for a fragment to be created before this transaction adds and shows it.
        getSupportFragmentManager().beginTransaction().add(R.id.activity_fragment, fragment).show(fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The support FragmentActivity puts a nonzero value in the upper 16 bits of requests
        // started from a fragment and routes those itself; a code of 100 shifts to 0 and is
        // forwarded here, while 65636 shifts to 1 and is not.
        if ((requestCode >> 16) == 0) {
            fragment.onActivityResult(requestCode,resultCode,data);
        }
    }
}
