/*
 * Robolectric tests of the search screen, opened from the home search bar, whose tab pages are
 * fragments 0 and 1. The server starts in a field initializer and stops in tearDown, and
 * openSearch keeps the controller so tests can pause and resume. results idles the main looper and
 * builds SearchResultActivity from the last started intent. It then returns the listed items
 * joined with ";", and each test compares that string against the expected goods.
 */
package com.lanrolia.shoppingguide.search;

import static com.lanrolia.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.data.cache.SearchKeywordCache;
import com.lanrolia.shoppingguide.page.index.aindex.IndexActivity;
import com.lanrolia.shoppingguide.page.search.*;
import com.lanrolia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final ShopServer server = startServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<SearchActivity> controller;

    @After
    public void tearDown() {
        server.stop();
    }

    // home's search bar; view of page tab
    private View openSearch(int tab) {
        // The stored clipboard text is reset before every open, so each test's clipboard check
        // starts from the same stored value.
        SearchKeywordCache.setLastClipboardText("");
        IndexActivity home = startApp();
        home.findViewById(R.id.linear_title_search_bac).performClick();
        controller = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // Fragment position in the manager is taken as the tab index.
        return controller.get().getSupportFragmentManager().getFragments().get(tab).getView();
    }

    // goods on the results screen
    private String results() {
        // Idling first lets pending click handling start the results activity before its intent is
        // popped.
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is read from the application's started-activity queue, not the search
        // activity's.
        ListView list = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get().findViewById(R.id.list_search_result);
        idleUntil(() -> list.getAdapter() != null);
        String items = "";
        // Each item's toString is joined with ";", giving strings like "title  ¥price;" per item.
        for (int i = 0; i < list.getCount(); i++) items += list.getItemAtPosition(i) + ";";
        return items;
    }

    private static CharSequence tag(View flow) {
        // Only the first tag of a flow layout is read.
        return ((TextView) ((ViewGroup) flow).getChildAt(0)).getText();
    }

    @Test
    public void searchShowsGoodsAndHistory() {
        View dtk = openSearch(0), history = dtk.findViewById(R.id.linear_history_list);
        ViewGroup hot = dtk.findViewById(R.id.flowlayout_search_hot);
        idleUntil(() -> hot.getChildCount() == 5);
        assertEquals(View.GONE, history.getVisibility());
        dtk.findViewById(R.id.linear_right_icon_search).performClick(); // empty box
        // Searching with an empty box must start nothing, so the queue stays empty.
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) dtk.findViewById(R.id.edt_search_keyword)).setText("耳机");
        ListView words = dtk.findViewById(R.id.list_relative_search_word);
        // Typing fills the related-words list asynchronously, and its first entry is the typed
        // word itself.
        idleUntil(() -> dtk.findViewById(R.id.layout_search_word_relative).getVisibility() == View.VISIBLE);
        assertEquals("耳机", words.getItemAtPosition(0));
        // A null view is enough for performItemClick here; position 0 searches "耳机".
        words.performItemClick(null, 0, 0);
        assertEquals("蓝牙耳机无线入耳式降噪  ¥129;头戴式耳机电竞游戏  ¥109;", results());

        // Pausing and resuming stands in for returning from the results. The history is expected
        // to show the last search then.
        controller.pause().resume(); // back to it
        assertEquals("耳机", tag(dtk.findViewById(R.id.flowlayout_search_history)));
        dtk.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(View.GONE, history.getVisibility());

        ViewGroup category = dtk.findViewById(R.id.flowlayout_search_category); // a category's goods by its name
        // The six categories load asynchronously. Clicking the second one searches by its name.
        idleUntil(() -> category.getChildCount() == 6);
        category.getChildAt(1).performClick();
        assertEquals("男士加绒加厚牛仔裤  ¥79;纯棉圆领长袖T恤男  ¥39;冬季羽绒服男短款连帽  ¥299;男士运动休闲卫衣  ¥69;商务免烫衬衫长袖  ¥99;", results());
    }

    @Test
    public void clipboardAndSearchAll() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "连衣裙"));
        // The clipboard is set before opening, so the search screen's prompt shows "连衣裙", and
        // confirming it searches that word.
        View all = openSearch(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("连衣裙", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.findViewById(R.id.btn_confirm_positive).performClick();
        assertEquals("法式复古碎花连衣裙女长款  ¥89;羊毛针织连衣裙女秋冬  ¥139;", results());

        ((CustomTabLayout) controller.get().findViewById(R.id.tablayout_search)).getTitleView(1).performClick();
        ((EditText) all.findViewById(R.id.edt_search_keyword)).setText("面膜");
        // After switching to the second tab, its own search button searches the typed word.
        all.findViewById(R.id.linear_right_icon_search_all).performClick();
        assertEquals("玻尿酸补水保湿面膜20片  ¥39;", results());
    }
}
