/*
 * Robolectric tests of IndexActivity's bottom navigation, with a server started per test in setUp
 * and stopped in tearDown. They check that each of the six tabs shows its fragment type, how the
 * back key is handled on home and on the 9.9 tab, and how push intents carrying a category id
 * switch the home pager. Several checks read static fields, IndexHomeFragment.viewPager and
 * IndexActivity.isFromPush, which belong to whichever activity last set them.
 */
package com.lanrolia.shoppingguide.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.AppTestSupport;
import com.lanrolia.shoppingguide.page.index.aindex.IndexActivity;
import com.lanrolia.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.lanrolia.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.lanrolia.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.lanrolia.shoppingguide.page.index.home.IndexHomeFragment;
import com.lanrolia.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.lanrolia.shoppingguide.page.index.personal.IndexPersonalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachBottomTabShowsItsPage() {
        IndexActivity activity = AppTestSupport.startApp();
        // This order must match bottom tab positions 0 to 5, because position i is checked against
        // pages[i].
        Class<?>[] pages = {IndexHomeFragment.class, IndexNineNewFragment.class, IndexDdqNewFragment.class,
                IndexEditorSayFragment.class, IndexCollectFragment.class, IndexPersonalFragment.class};
        ViewPager pager = activity.findViewById(R.id.viewpager_index);
        for (int i = 0; i < pages.length; i++) {
            AppTestSupport.selectTab(activity, i);
            assertEquals(i, pager.getCurrentItem());
            // The page is found by FragmentPagerAdapter's tag "android:switcher:<pager
            // id>:<position>" for the outer pager.
            Fragment shown = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager_index + ":" + i);
            assertEquals(pages[i], shown.getClass());
            // Both the visible hint and isShown must hold, so a page that exists but is off screen
            // fails.
            assertTrue(shown.getUserVisibleHint() && shown.getView().isShown());
        }
    }

    @Test
    public void backKeyGoesToTheShownTabThenCloses() {
        IndexActivity activity = AppTestSupport.startApp();
        // A non-null adapter on the static home pager means the categories have loaded and the
        // pop-up can be opened.
        AppTestSupport.idleUntil(() -> IndexHomeFragment.viewPager.getAdapter() != null);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        View pop = activity.findViewById(R.id.layout_today_pop);
        assertTrue(pop.isShown());
        // 首页先收起分类弹出框，再按返回才关闭
        back(activity);
        // The first back is consumed by closing the pop-up. Idling a second lets it finish hiding
        // before the check.
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(pop.isShown());
        // With the pop-up gone, back finishes the activity.
        back(activity);
        assertTrue(activity.isFinishing());
        // 9.9 页不拦截返回键
        IndexActivity again = AppTestSupport.startApp();
        AppTestSupport.selectTab(again, 1);
        back(again);
        assertTrue(again.isFinishing());
    }

    private static void back(IndexActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void pushSwitchesHomeToTheStoredCategory() {
        // 冷启动：分类到达后切换
        Robolectric.buildActivity(IndexActivity.class, push("3")).setup();
        // Cold start with a push for cid "3": the switch can happen only after the categories
        // arrive, so this polls for both the adapter and page 3.
        AppTestSupport.idleUntil(() -> IndexHomeFragment.viewPager.getAdapter() != null
                && IndexHomeFragment.viewPager.getCurrentItem() == 3);
        assertEquals("美食", IndexHomeFragment.viewPager.getAdapter().getPageTitle(3));
        // The flag is cleared once the push is applied, so a later start without extras does not
        // switch again.
        assertFalse(IndexActivity.isFromPush);
        // 运行中再收到推送
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        AppTestSupport.idleUntil(() -> IndexHomeFragment.viewPager.getAdapter() != null);
        AppTestSupport.selectTab(controller.get(), 5); // 在“我的”时收到，回到首页
        // newIntent delivers the push to the running activity through onNewIntent, here with cid
        // "5".
        controller.newIntent(push("5"));
        AppTestSupport.idleUntil(() -> IndexHomeFragment.viewPager.getCurrentItem() == 5);
        // The bottom pager goes back to home (0) while the home category pager moves to 5.
        assertEquals(0, ((ViewPager) controller.get().findViewById(R.id.viewpager_index)).getCurrentItem());
        assertFalse(IndexActivity.isFromPush);
    }

    /**
     * Builds a push intent with the from-push flag and the category id as a string.
     */
    private static Intent push(String cid) {
        return new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra(IndexActivity.EXTRA_FROM_PUSH, true).putExtra(IndexActivity.EXTRA_CID, cid);
    }
}
