package com.tortedex.sevendayslovers.ui.utils;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Shows a web page (agreements, notices, banner links): the intent's "title" goes in the action
 * bar and its "url" is loaded in the WebView. Links open inside the same WebView, and back goes
 * back through the visited pages before closing the screen.
 */
public class MerchantsInActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.merchants_in_web)
    WebView merchantsInWeb;

    @Override
    protected int bindLayout() {
        return R.layout.activity_merchants_in;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.reset()
                .setTitle(getIntent().getStringExtra("title"))
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(v -> onBackPressed());

        merchantsInWeb.getSettings().setJavaScriptEnabled(true);
        merchantsInWeb.getSettings().setDomStorageEnabled(true);
        merchantsInWeb.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            merchantsInWeb.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (merchantsInWeb.canGoBack()) {
            merchantsInWeb.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BaseActivity handles the back key itself (closing the screen), so going back in the page
        // has to be caught here first.
        if (keyCode == KeyEvent.KEYCODE_BACK && merchantsInWeb.canGoBack()) {
            merchantsInWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        merchantsInWeb.destroy();
        super.onDestroy();
    }
}
