/*
 * Robolectric tests that start the app, select pager position 3 and check the editor fragment's
 * WebView against a local ShopServer. One test covers the page load, the progress bar,
 * pull-to-refresh and the view teardown; the other covers the error layout, its reload button and
 * the cached page shown while the server is unreachable.
 */
package com.lanrolia.shoppingguide.editor;

import static com.lanrolia.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.page.index.aindex.IndexActivity;
import com.lanrolia.shoppingguide.page.index.editor.IndexEditorSayFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, which
     * tearDown stops.
     */
    private final ShopServer server = startServer();
    /**
     * Read before any test changes the base URL, so openTab(false) and the reload can restore it.
     */
    private final String base = ApiClient.getBaseUrl(), page = base + "pages/editor";
    private IndexEditorSayFragment tab;
    private View root;
    private WebView web;

    @After
    public void tearDown() {
        server.stop();
    }

    // down: server unreachable
    private void openTab(boolean down) {
        // Loopback port 1, where the test expects no listener, so requests to the server fail.
        ApiClient.setBaseUrl(down ? "http://127.0.0.1:1/" : base);
        IndexActivity a = startApp();
        selectTab(a, 3);
        // The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" naming
        // and only resolves after selectTab has made the pager create position 3.
        tab = (IndexEditorSayFragment) a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_index + ":3");
        root = tab.getView();
        web = root.findViewById(R.id.swipe_target);
    }

    private boolean showsPage() {
        return page.equals(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void loadsServerPageAndRefreshes() {
        openTab(false);
        idleUntil(this::showsPage);
        View progress = root.findViewById(R.id.progress_webview_editor_say);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // Switching to a blank page makes showsPage false, so the wait below can only pass once
        // the refresh has loaded the editor page again.
        web.loadUrl("about:blank");
        SwipeToLoadLayout swipe = root.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true); // as a pull
        idleUntil(() -> !swipe.isRefreshing() && showsPage());

        // Detaching destroys the fragment's view, after which the fragment must drop its WebView.
        tab.getFragmentManager().beginTransaction().detach(tab).commitNow(); // view destroyed
        assertNull(tab.getWebView());
    }

    @Test
    public void errorLayoutReloadAndCache() {
        openTab(true);
        View error = root.findViewById(R.id.linear_error_reload);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        ApiClient.setBaseUrl(base);
        root.findViewById(R.id.btn_error_reload).performClick();
        idleUntil(() -> error.getVisibility() == View.GONE && showsPage());
        // The server is unreachable again, yet the earlier page must appear at once.
        openTab(true); // cached page at once, kept when the fresh load fails
        assertTrue(showsPage());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, web.getSettings().getCacheMode());
        SwipeToLoadLayout swipe = root.findViewById(R.id.swipeToLoadLayout);
        // A refresh that fails must still end, and the error layout must stay hidden over the
        // cached page.
        swipe.setRefreshing(true);
        idleUntil(() -> !swipe.isRefreshing());
        assertEquals(View.GONE, root.findViewById(R.id.linear_error_reload).getVisibility());
    }
}
