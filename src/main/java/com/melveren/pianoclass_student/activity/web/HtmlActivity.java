package com.melveren.pianoclass_student.activity.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.databinding.ActivityHtml2Binding;
import com.melveren.pianoclass_student.h5.CommonJavaScriptImp;

/**
 * Web page screen. The "remarks" extra is the page's address; with "tag" 1 it is the page's HTML
 * itself (an ad's detail text), shown as is. The back arrow and Back step back through the page's
 * history before closing the screen. The page reaches the app through the "android" and
 * "CarodApp" bridges.
 */
@Route(path = "/web/HtmlActivity")
public class HtmlActivity extends BaseActivity {

    private ActivityHtml2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHtml2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> onBackPressed());

        WebView webView = binding.wvJianjie;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        addBridges(webView);

        String remarks = getPageExtra();
        if (TextUtils.isEmpty(remarks)) {
            return;
        }
        if (getIntent().getIntExtra("tag", 0) == 1) {
            webView.loadDataWithBaseURL(null, remarks, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(remarks);
        }
    }

    /**
     * The app's pages (agreements, account deletion, statistics) read the session through
     * getRequestData and report a finished account deletion through unRegisterSuccess.
     */
    protected void addBridges(WebView webView) {
        CommonJavaScriptImp bridge = new CommonJavaScriptImp(this);
        webView.addJavascriptInterface(bridge, "android");
        webView.addJavascriptInterface(bridge, "CarodApp");
    }

    /** The URL or HTML the page was opened with. */
    protected String getPageExtra() {
        return getIntent().getStringExtra("remarks");
    }

    @Override
    public void onBackPressed() {
        if (binding.wvJianjie.canGoBack()) {
            binding.wvJianjie.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        binding.wvJianjie.destroy();
        super.onDestroy();
    }
}
