/*
 * Robolectric tests of the favourites tab, which is bottom tab 4, run against a ShopServer that
 * setUp starts and tearDown stops for each test. One test checks that a signed-out user sees the
 * not-logged-in block and is sent to UserLoginActivity. The other two log in first: one checks the
 * counts and deletes the invalid item, and the other points ApiClient at a dead port, expects the
 * error view, then restores the URL and reloads.
 */
package com.lanrolia.shoppingguide.favorite;

import static com.lanrolia.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.page.index.aindex.IndexActivity;
import com.lanrolia.shoppingguide.page.personal.login.UserLoginActivity;
import com.lanrolia.shoppingguide.util.common.LoginChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 收藏页的根视图（几个 Tab 共用部分控件 id） */
    private static View openTab(IndexActivity activity) {
        selectTab(activity, 4);
        // Goes two parents up from linear_not_login to get a view whose findViewById searches only
        // this tab. If that layout nesting changes, every test here looks up views in the wrong
        // subtree.
        return (View) activity.findViewById(R.id.linear_not_login).getParent().getParent();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutOpensLogin() {
        IndexActivity activity = startApp();
        View root = openTab(activity);
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_not_login).getVisibility());
        // getNextStartedActivity pops the intent that the tab started on its own. No click is
        // needed for the redirect.
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouritesCountsAndDeleteInvalid() {
        // Logging in before startApp makes the tab load the favourites list instead of redirecting
        // to login.
        LoginChecker.login(RuntimeEnvironment.getApplication(), "test");
        View root = openTab(startApp());
        // Loading is asynchronous, so this polls until the total reads 4; at that point the
        // invalid count of 1 is already filled in.
        idleUntil(() -> text(root, R.id.tv_collect_all_num).equals("4"));
        assertEquals("1", text(root, R.id.tv_collect_invalid_num));
        assertEquals(View.GONE, root.findViewById(R.id.linear_not_login).getVisibility());

        // Manage mode, then ticking the invalid-items box, then delete. The totals go from 4 to 3
        // and the invalid count from 1 to 0.
        root.findViewById(R.id.linear_collect_manage).performClick();
        root.findViewById(R.id.checkbox_collect_invalid).performClick();
        root.findViewById(R.id.linear_collect_delete).performClick();
        idleUntil(() -> text(root, R.id.tv_collect_all_num).equals("3"));
        assertEquals("0", text(root, R.id.tv_collect_invalid_num));
    }

    @Test
    public void failedLoadShowsErrorThenReloads() {
        LoginChecker.login(RuntimeEnvironment.getApplication(), "test");
        String base = ApiClient.getBaseUrl();
        // The working base URL is saved first. Loopback port 1 refuses connections, so the tab's
        // first load fails.
        ApiClient.setBaseUrl("http://127.0.0.1:1/");
        View root = openTab(startApp());
        View error = root.findViewById(R.id.linear_error_reload);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        // The URL has to be restored before the reload click, or the reload fails again.
        ApiClient.setBaseUrl(base);
        root.findViewById(R.id.btn_error_reload).performClick();
        idleUntil(() -> text(root, R.id.tv_collect_all_num).equals("4"));
        assertEquals(View.GONE, error.getVisibility());
    }
}
