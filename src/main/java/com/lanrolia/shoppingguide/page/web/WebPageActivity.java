/*
 * Single web page screen: open starts it with a URL extra, and onCreate loads that URL in a
 * WebView and copies each page title the WebView reports into the title bar.
 */
package com.lanrolia.shoppingguide.page.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;

/**
 * 网页：加载 Intent 中 "url" 指向的页面，标题取网页标题
 */
public class WebPageActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";

    /**
     * Starts this screen with the URL under EXTRA_URL, the key onCreate reads.
     */
    public static void open(Context context, String url) {
        context.startActivity(new Intent(context, WebPageActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        final TextView title = findViewById(R.id.tv_web_title);
        WebView webView = findViewById(R.id.web_page);
        // 页面内链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                // Runs again for each new page, so the bar follows navigation within the WebView.
                title.setText(text);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
