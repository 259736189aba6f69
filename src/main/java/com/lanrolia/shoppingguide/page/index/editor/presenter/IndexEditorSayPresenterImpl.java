/*
 * Drives an embedded web page whose address comes from the server and is remembered between runs.
 * loadCache runs first: it wires the WebView, the progress bar and the reload button, then shows
 * any saved address cache-first. loadData and refresh fetch a new address, save it, and load it
 * with normal caching. end is called by both request outcomes to stop the spinner and choose the
 * error layout. The shared state is one saved address in private preferences: it decides what
 * loadCache shows and whether a failure needs the error layout.
 */
package com.lanrolia.shoppingguide.page.index.editor.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.page.index.editor.IndexEditorSayView;
import com.lanrolia.shoppingguide.util.log.LogUtil;

import java.util.Map;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayPresenterImpl implements IndexEditorSayPresenter {
    /**
     * Preferences file and key that hold the last address the server returned.
     */
    private static final String PREFS = "editor_say";
    private static final String KEY_URL = "url";
    private final IndexEditorSayView view;

    public IndexEditorSayPresenterImpl(IndexEditorSayView view) {
        this.view = view;
    }

    /**
     * Resolved on every call through the host activity, so it needs the view to still have one.
     */
    private SharedPreferences prefs() {
        return view.getHostActivity().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void loadCache() {
        // loadCache 在视图就绪后最先调用，这里设置 WebView 与重新加载按钮
        AdvancedWebView webView = view.getWebView();
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView v, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
                // The bar stays visible below 100 and hides at 100. For example, 40 shows it and
                // 100 hides it.
                view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // Null means no address was ever saved, so nothing loads here until loadData succeeds.
        String url = prefs().getString(KEY_URL, null);
        if (url != null) {
            // 上次加载的页面：优先用设备上的缓存
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.loadUrl(url);
        }
    }

    @Override
    public void loadData() {
        ApiClient.get("api/editor/page", null, new TypeToken<ApiResponse<Map<String, String>>>() {
        }.getType(), new ApiCallback<ApiResponse<Map<String, String>>>() {
            @Override
            public void onSuccess(ApiResponse<Map<String, String>> result) {
                // The address is saved and loaded only when end reports the view is still there.
                if (end(false)) {
                    String url = result.getData().get("url");
                    // Saved before loading, so a later failure keeps the error layout hidden and
                    // the next loadCache shows this page.
                    prefs().edit().putString(KEY_URL, url).apply();
                    // Switches back from the cache-first mode set in loadCache, so the new address
                    // is fetched normally.
                    view.getWebView().getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    view.getWebView().loadUrl(url);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error("IndexEditorSayPresenterImpl-->" + e);
                end(true);
            }
        });
    }

    // 结束刷新；出错且没有保留的页面时显示错误布局。视图已销毁时返回 false
    private boolean end(boolean error) {
        if (view.getSwipeToLoadLayout() == null) {
            return false;
        }
        view.getSwipeToLoadLayout().setRefreshing(false);
        // With error true and a saved address, the layout is hidden and the kept page stays on
        // screen. With error true and nothing saved, the layout is shown. On success it is always
        // hidden.
        boolean nothingKept = error && prefs().getString(KEY_URL, null) == null;
        view.getErrorReloadLayout().setVisibility(nothingKept ? View.VISIBLE : View.GONE);
        return true;
    }

    @Override
    public void refresh() {
        // Pull-to-refresh is the same request as the reload button. The spinner is stopped in end.
        loadData();
    }
}
