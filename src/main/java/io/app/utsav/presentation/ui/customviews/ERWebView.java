package io.app.utsav.presentation.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Every constructor chains to the three-argument super constructor, passing null attributes and
 * the default web view style where none are given.
 */
public class ERWebView extends WebView {

    public ERWebView(Context context) {
        this(context, null);
    }

    public ERWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public ERWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
