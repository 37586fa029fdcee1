package com.melveren.pianoclass_student.activity.web;

import android.webkit.WebView;

/**
 * An outside page (a home-screen ad's own address, in "remarks"). It is shown like the app's own
 * pages but gets none of the app's bridges, so the page cannot read the session.
 */
public class CustomHtmlActivity extends HtmlActivity {

    @Override
    protected void addBridges(WebView webView) {
    }
}
