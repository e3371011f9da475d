/*
 * Renders an HTML string handed to loadContent.
 */
package com.calvera.baseresource.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that shows rich-text (HTML) content.
 */
public class ContentWebView extends WebView {

    public ContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadContent(String html) {
        // With a null base URL, relative links in the HTML have nothing to resolve against.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
