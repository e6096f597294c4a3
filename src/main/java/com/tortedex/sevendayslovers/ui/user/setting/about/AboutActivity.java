/*
 * About screen that fills in contact email, company name and website from the app-start JSON kept
 * in Preferences. It offers two actions: opening this app's store listing and composing an email
 * to the contact address. The parsed AppStart is held in a field so the email action reuses the
 * address shown on screen.
 */
package com.tortedex.sevendayslovers.ui.user.setting.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class AboutActivity extends BaseActivity<AboutContract.View, AboutPresneter> implements AboutContract.View{
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.about_business_value)
    TextView aboutBusinessValue;
    @BindView(R.id.about_company)
    TextView aboutCompany;
    @BindView(R.id.about_website)
    TextView aboutWebsite;

    private AppStart appStart;

    @Override
    protected int bindLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected AboutPresneter bindPresenter() {
        return new AboutPresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar
                .reset()
                .setTitle("关于我们")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Parsed once each time the view is built; both the labels and the email action read this
        // same object.
        appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
        aboutBusinessValue.setText(appStart.getEmail());
        aboutCompany.setText(appStart.getCompany_name());
        aboutWebsite.setText(appStart.getCompany_website());
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.about_star_layout, R.id.about_business_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_star_layout:// 应用市场
                // getPackageName makes the store link point at this app's own listing.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // startActivity throws ActivityNotFoundException when no activity resolves the
                // intent; catching it leaves the tap with no effect.
                try {
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    // No app store is installed to handle the link.
                }
                break;
            case R.id.about_business_layout:// 商务合作
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("plain/text");
                // EXTRA_EMAIL takes an array of recipients, here the single address from AppStart.
                intent.putExtra(Intent.EXTRA_EMAIL,new String[]{appStart.getEmail()});
                // Wrapping in a chooser lets the user pick the mail app each time instead of using
                // a default.
                startActivity(Intent.createChooser(intent, "联络方式"));
                break;
        }
    }
}
