/*
 * Robolectric tests of the "my" tab, bottom tab 5, with a server started per test in setUp and
 * stopped in tearDown. The signed-in test checks the user name, the savings figure and the help
 * entry's web page. The signed-out test follows the redirect to login, logs in, and uses
 * pause/resume to bring the page back. It then checks the version text and both update entries.
 * nextStarted polls because some entries start their activity only after asynchronous work.
 */
package com.lanrolia.shoppingguide.personal;

import static com.lanrolia.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.page.index.aindex.IndexActivity;
import com.lanrolia.shoppingguide.page.personal.login.UserLoginActivity;
import com.lanrolia.shoppingguide.page.web.WebPageActivity;
import com.lanrolia.shoppingguide.util.common.LoginChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(IndexActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted(ShadowActivity shadow) {
        // peekNextStartedActivity does not consume, so this can poll. getNextStartedActivity then
        // pops, so successive calls return intents in start order.
        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void signedInShowsUserAndOpensPage() {
        // Logging in before start makes the tab show the user instead of redirecting to login.
        LoginChecker.login(RuntimeEnvironment.getApplication(), "test");
        IndexActivity activity = startApp();
        selectTab(activity, 5);
        // The savings value comes from the server, so its arrival marks the load as done.
        idleUntil(() -> text(activity, R.id.tv_personal_save_money_value).equals("¥120"));
        assertEquals("test", text(activity, R.id.tv_personal_user_name));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_personal_login_register).getVisibility());

        activity.findViewById(R.id.linear_personal_help).performClick();
        Intent page = nextStarted(shadowOf(activity));
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        // Only the URL's ending is checked, since its host depends on the test server's base URL.
        assertTrue(page.getStringExtra(WebPageActivity.EXTRA_URL).endsWith("/pages/help"));
    }

    @Test
    public void signedOutLoginAndUpdateToServerVersion() {
        // An ActivityController is kept so the test can pause and resume the same activity later.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        selectTab(activity, 5);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(UserLoginActivity.class.getName(), nextStarted(shadow).getComponent().getClassName());
        // 登录后回到本页即显示用户
        LoginChecker.login(RuntimeEnvironment.getApplication(), "test");
        // Pausing and resuming stands in for returning from the login screen. The test expects the
        // page to pick up the new login state then.
        controller.pause().resume();
        idleUntil(() -> text(activity, R.id.tv_personal_user_name).equals("test"));
        // v1.0.0 is the installed version the page shows, while v1.1.0 is the newer one the server
        // reports.
        assertEquals("v1.0.0", text(activity, R.id.tv_personal_version_name_old));

        activity.findViewById(R.id.linear_personal_update_old).performClick();
        // The plain update entry hands the APK download link to an ACTION_VIEW intent.
        Intent view = nextStarted(shadow);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/download/app.apk"));
        assertEquals("发现新版本 v1.1.0", text(activity, R.id.tv_personal_version_name_notification_old));

        activity.findViewById(R.id.linear_personal_update_pro).performClick();
        // The second update entry instead shows in-page download progress, polled until it reports
        // v1.1.0 finished.
        idleUntil(() -> text(activity, R.id.tv_personal_app_update_download_status).equals("v1.1.0 下载完成"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_download_status).getVisibility());
    }
}
