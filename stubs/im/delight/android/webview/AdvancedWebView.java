// Small working replacement for the AdvancedWebView library (not served): a plain android.webkit.WebView
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * onResume / onPause 由 WebView 提供；这里只打开页面常用的设置。
 */
public class AdvancedWebView extends WebView {
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
