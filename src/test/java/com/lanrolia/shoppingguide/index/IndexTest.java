package com.lanrolia.shoppingguide.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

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
import org.robolectric.android.controller.ActivityController;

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
        Class<?>[] pages = {IndexHomeFragment.class, IndexNineNewFragment.class, IndexDdqNewFragment.class,
                IndexEditorSayFragment.class, IndexCollectFragment.class, IndexPersonalFragment.class};
        ViewPager pager = activity.findViewById(R.id.viewpager_index);
        for (int i = 0; i < pages.length; i++) {
            AppTestSupport.selectTab(activity, i);
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager_index + ":" + i);
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.getUserVisibleHint() && shown.getView().isShown());
        }
    }

    @Test
    public void backKeyGoesToTheShownTabThenCloses() {
        IndexActivity activity = AppTestSupport.startApp();
        AppTestSupport.selectTab(activity, 1);
        // 9.9 页不拦截返回键：应用关闭
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        IndexActivity again = AppTestSupport.startApp();
        again.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(again.isFinishing());
    }

    @Test
    public void pushSwitchesHomeToTheStoredCategory() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        AppTestSupport.idleUntil(() -> IndexHomeFragment.viewPager.getAdapter() != null);
        controller.newIntent(new Intent(controller.get(), IndexActivity.class)
                .putExtra(IndexActivity.EXTRA_FROM_PUSH, true).putExtra(IndexActivity.EXTRA_CID, "3"));
        AppTestSupport.idleUntil(() -> IndexHomeFragment.viewPager.getCurrentItem() == 3);
        assertEquals("美食", IndexHomeFragment.viewPager.getAdapter().getPageTitle(3));
        assertFalse(IndexActivity.isFromPush);
    }
}
