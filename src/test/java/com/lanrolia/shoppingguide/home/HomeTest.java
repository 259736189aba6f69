/*
 * Robolectric tests of the home tab on a 360x640dp screen, each starting and stopping its own
 * server. RankTest imports the static helpers page, title and text. page finds a category page by
 * its pager tag and gives null until that page exists, and title gives null for an item not yet
 * laid out, so callers poll with idleUntil. The first test covers category tabs, pick counts, the
 * banner and floating ad, the category pop-up and sorting. The second covers the error view when
 * the server is unreachable, and reloading.
 */
package com.lanrolia.shoppingguide.home;

import static com.lanrolia.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.page.index.aindex.IndexActivity;
import com.lanrolia.shoppingguide.page.web.WebPageActivity;
import com.lanrolia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest {
    // 首页的第 index 页，-1：首页
    public static View page(IndexActivity a, int index) {
        // The home fragment is taken as the first fragment in the activity's manager, so this
        // depends on it being added before any other.
        Fragment home = a.getSupportFragmentManager().getFragments().get(0);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". The lookup
        // finds a page only after the pager has created it.
        Fragment f = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
        // Index -1 gives the home fragment's own view. Any other index gives null until that page
        // exists.
        return index < 0 ? home.getView() : f == null ? null : f.getView();
    }

    public static String title(View page, int i) {
        // findViewByPosition gives null for a position that is not laid out, so title gives null
        // instead of throwing.
        View item = ((RecyclerView) page.findViewById(R.id.swipe_target)).getLayoutManager().findViewByPosition(i);
        return item == null ? null : text(item.findViewById(R.id.tv_goods_title));
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void showsCategoriesPickGoodsSwitchesByPopAndSorts() {
        // The server type is fully qualified because it is not imported here.
        server.ShopServer server = startServer();
        IndexActivity a = startApp();
        View root = page(a, -1);
        CustomTabLayout tabs = root.findViewById(R.id.custom_smart_text_tab);
        // This waits for seven category tabs and for page 0's second item before reading any
        // label, because the data arrives asynchronously.
        idleUntil(() -> tabs.getTabCount() == 7 && page(a, 0) != null && "秋冬新款韩版加厚毛呢大衣女".equals(title(page(a, 0), 1)));
        assertEquals("女装", text(tabs.getTitleView(1)));
        assertEquals("共 9 件，立省 ¥360", text(page(a, 0).findViewById(R.id.tv_pick_subtitle)));
        assertEquals("连衣裙", text(root.findViewById(R.id.tv_search_keyword)));
        assertEquals("今日已领券 5800 张", text(root.findViewById(R.id.tv_home_coupon_times)));
        ArrayList<View> banner = new ArrayList<>(); // 网址入口与悬浮广告打开应用内网页
        // findViewsWithText appends to banner on every poll, and the loop ends once any view
        // containing "双12返场" appears. Only the first match is used.
        idleUntil(() -> { page(a, 0).findViewsWithText(banner, "双12返场", View.FIND_VIEWS_WITH_TEXT); return !banner.isEmpty(); });
        banner.get(0).performClick();
        // Each getNextStartedActivity pops an intent, so the next check sees only the floating
        // ad's intent.
        assertEquals("https://shop.example/sale", shadowOf(a).getNextStartedActivity().getStringExtra(WebPageActivity.EXTRA_URL));
        idleUntil(root.findViewById(R.id.drag_float_view_index_ad)::isShown);
        root.findViewById(R.id.image_float_index_ad).performClick();
        assertEquals("https://shop.example/redpacket", shadowOf(a).getNextStartedActivity().getStringExtra(WebPageActivity.EXTRA_URL));
        root.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = root.findViewById(R.id.grid_today_deploy_pop);
        idleUntil(() -> grid.isShown() && "美食".equals(text(grid.getChildAt(3))));
        // Position 3 of the pop-up grid is "美食". Idling a second lets the pop-up finish hiding
        // before isShown is checked.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(grid.isShown());
        // Choosing that category is expected to move the home pager to page 3.
        View page = page(a, 3);
        idleUntil(() -> "三只松鼠每日坚果零食大礼包".equals(title(page, 0)));
        ViewGroup order = page.findViewById(R.id.order_by_classify);
        // The same sort option is clicked twice. The first click puts "休闲零食海苔脆片" first, and the
        // second brings back the original first item.
        order.getChildAt(2).performClick();
        idleUntil(() -> "休闲零食海苔脆片".equals(title(page, 0)));
        order.getChildAt(2).performClick();
        idleUntil(() -> "三只松鼠每日坚果零食大礼包".equals(title(page, 0)));
        assertEquals("共 6 件", text(page.findViewById(R.id.tv_classify_subtitle)));
        server.stop();
    }

    @Test
    public void showsErrorWhenServerDownAndReloads() {
        server.ShopServer server = startServer();
        // The dead port is set before the app starts, so the very first home load fails.
        ApiClient.setBaseUrl("http://127.0.0.1:1/");
        IndexActivity a = startApp();
        View error = page(a, -1).findViewById(R.id.linear_error_reload);
        idleUntil(error::isShown);
        // The URL is rebuilt from the running server's port, since no saved base exists in this
        // test.
        ApiClient.setBaseUrl("http://127.0.0.1:" + server.getPort() + "/");
        error.findViewById(R.id.btn_error_reload).performClick();
        CustomTabLayout tabs = page(a, -1).findViewById(R.id.custom_smart_text_tab);
        // A successful reload shows as all seven tabs and the error view hidden again.
        idleUntil(() -> tabs.getTabCount() == 7 && !error.isShown());
        server.stop();
    }
}
