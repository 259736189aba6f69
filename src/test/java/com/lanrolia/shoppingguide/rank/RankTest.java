/*
 * A Robolectric test of the ranking screen, reached from the "实时榜单" entry on home page 0. Because
 * Robolectric does not launch started activities, the test builds SnapUpNewActivity from the
 * intent that home started. It checks the list order, the to-top button, an empty category and an
 * error-then-reload category. Lists are found by category id through list, and HomeTest's page,
 * title and text are reused.
 */
package com.lanrolia.shoppingguide.rank;

import static com.lanrolia.shoppingguide.AppTestSupport.*;
import static com.lanrolia.shoppingguide.home.HomeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.page.index.aindex.IndexActivity;
import com.lanrolia.shoppingguide.page.rank.*;
import com.lanrolia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RankTest {
    static View list(SnapUpNewActivity a, int cid) { // 榜单分类 cid 的列表页
        // Every fragment is cast to SnapUpListFragment, so another fragment type here would throw.
        // It gives null until the list for that cid exists.
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> ((SnapUpListFragment) f).getCid() == cid)
                .findFirst().map(f -> f.getView()).orElse(null);
    }

    static boolean shown(View v, int id) {
        // A null page gives false, so idleUntil can poll before the list is created.
        return v != null && v.findViewById(id).isShown();
    }

    @Test
    public void opensFromHomeWithRankedListsEmptyAndError() {
        server.ShopServer server = startServer();
        IndexActivity home = startApp();
        ArrayList<View> item = new ArrayList<>();
        idleUntil(() -> {
            // Home page 0 may not exist yet, so it is checked before searching for the entry.
            if (page(home, 0) != null) page(home, 0).findViewsWithText(item, "实时榜单", View.FIND_VIEWS_WITH_TEXT);
            return !item.isEmpty();
        });
        item.get(0).performClick();
        // The intent home started is popped and used to build and set up the rank activity by
        // hand.
        SnapUpNewActivity a = Robolectric.buildActivity(SnapUpNewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("实时榜单", text(a.findViewById(R.id.tv_snap_up_new_title)));
        CustomTabLayout tabs = a.findViewById(R.id.custom_smart_text_tab);
        String top = "麻辣辣条网红零食小包装";
        // The wait is for five tabs and for the cid 0 list's first item.
        idleUntil(() -> tabs.getTabCount() == 5 && top.equals(title(list(a, 0), 0)));
        assertEquals("厨房多用途清洁湿巾", title(list(a, 0), 1));
        ((RecyclerView) list(a, 0).findViewById(R.id.swipe_target)).scrollBy(0, 3000);
        View toTop = a.findViewById(R.id.linear_float_btn_to_top);
        assertTrue(toTop.isShown());
        toTop.performClick();
        assertFalse(a.findViewById(R.id.relative_float_btn).isShown());
        idleUntil(() -> top.equals(title(list(a, 0), 0)));
        // Tab positions differ from cids: tab 4 shows cid 7, expected empty, and tab 2 shows cid
        // 3.
        tabs.getTitleView(4).performClick();
        idleUntil(() -> shown(list(a, 7), R.id.relative_empty_base));
        // With the dead port set, opening cid 3 ends in its error view.
        ApiClient.setBaseUrl("http://127.0.0.1:1/");
        tabs.getTitleView(2).performClick();
        idleUntil(() -> shown(list(a, 3), R.id.linear_error_reload));
        // After the URL is restored, reload shows the same top item as cid 0.
        ApiClient.setBaseUrl("http://127.0.0.1:" + server.getPort() + "/");
        list(a, 3).findViewById(R.id.btn_error_reload).performClick();
        idleUntil(() -> top.equals(title(list(a, 3), 0)));
        server.stop();
    }
}
