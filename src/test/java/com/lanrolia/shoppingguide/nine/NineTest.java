/*
 * A Robolectric test of the 9.9 tab, bottom tab 1. It reads the expected categories and goods
 * straight from the server through DdqTest's fetch. It then opens the tab with DdqTest's
 * openAfterError and checks the tabs and first item against that data. After that it drives a
 * pull-to-refresh and the top navigation row.
 */
package com.lanrolia.shoppingguide.nine;

import static com.lanrolia.shoppingguide.ddq.DdqTest.*;
import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.AppTestSupport;
import com.lanrolia.shoppingguide.model.NormGoodsBean;
import com.lanrolia.shoppingguide.model.db.Today_Classify;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineTest {
    @Test
    public void showsCategoriesGoodsAndRefreshes() throws Exception {
        server.ShopServer server = AppTestSupport.startServer();
        List<Today_Classify> cats = fetch("api/nine/category", new TypeToken<ApiResponse<List<Today_Classify>>>() {});
        // The goods query uses a 9.9 price cap and the first category's cid, matching what the
        // tab's first page is expected to show.
        List<NormGoodsBean> goods = fetch("api/goods/list?max_price=9.9&cid=" + cats.get(0).getCid(), new TypeToken<ApiResponse<List<NormGoodsBean>>>() {});
        Fragment tab = openAfterError(1);
        View root = tab.getView();
        CustomTabLayout tabs = root.findViewById(R.id.custom_smart_text_tab);
        assertEquals(cats.size(), tabs.getTabCount());
        assertEquals(cats.get(1).getName(), tabs.getTitleView(1).getText().toString());
        AppTestSupport.idleUntil(() -> goods.get(0).getTitle().equals(firstTitle(tab)));

        // pull to refresh
        SwipeToLoadLayout swipe = root.findViewById(R.id.swipeToLoadLayout);
        // Pairs of action and y: down at 10, moves to 100 and 300, up at 300, all at x 100. The
        // first move is far past touch slop with no sideways drift, and the total 290px drag
        // passes the 64dp threshold at the default density.
        int[] drag = {MotionEvent.ACTION_DOWN, 10, MotionEvent.ACTION_MOVE, 100, MotionEvent.ACTION_MOVE, 300, MotionEvent.ACTION_UP, 300};
        for (int i = 0; i < drag.length; i += 2) swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, drag[i], 100, drag[i + 1], 0));
        // Refreshing turns on at release. The wait then ends only when the page's refresh work
        // sets it back to false.
        assertTrue(swipe.isRefreshing());
        AppTestSupport.idleUntil(() -> !swipe.isRefreshing());

        // nav entry opens its category page
        TextView nav = (TextView) row(root.findViewById(R.id.recycler_nine_new_top_navigation), 1);
        assertEquals("美食", nav.getText().toString());
        nav.performClick();
        ViewPager pager = root.findViewById(R.id.viewpager);
        // Clicking it moves this tab's own category pager to the "美食" page.
        assertEquals("美食", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        server.stop();
    }
}
