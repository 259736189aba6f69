package com.lanrolia.shoppingguide.ddq;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.AppTestSupport;
import com.lanrolia.shoppingguide.net.*;
import com.lanrolia.shoppingguide.page.index.aindex.IndexActivity;
import com.lanrolia.shoppingguide.page.index.ddq.bean.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class DdqTest {
    private Fragment tab;

    // helpers shared with NineTest
    public static <T> T fetch(String path, TypeToken<ApiResponse<T>> type) throws Exception {
        return new Gson().<ApiResponse<T>>fromJson(new InputStreamReader(new URL(ApiClient.getBaseUrl() + path).openStream(), "UTF-8"), type.getType()).getData();
    }

    public static Fragment openAfterError(int index) {
        String url = ApiClient.getBaseUrl();
        ApiClient.setBaseUrl("http://127.0.0.1:1/");
        IndexActivity a = AppTestSupport.startApp();
        AppTestSupport.selectTab(a, index);
        Fragment tab = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_index + ":" + index);
        View root = tab.getView(), error = root.findViewById(R.id.linear_error_reload);
        AppTestSupport.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        ApiClient.setBaseUrl(url);
        root.findViewById(R.id.btn_error_reload).performClick();
        AppTestSupport.idleUntil(() -> ((ViewPager) root.findViewById(R.id.viewpager)).getAdapter() != null && error.getVisibility() == View.GONE);
        assertEquals(View.GONE, root.findViewById(R.id.linear_loading).getVisibility());
        return tab;
    }

    public static View row(View list, int i) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(i).itemView;
    }

    public static String firstTitle(Fragment tab) {
        Fragment page = tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":"
                + ((ViewPager) tab.getView().findViewById(R.id.viewpager)).getCurrentItem());
        return ((TextView) row(page.getView(), 0).findViewById(R.id.tv_goods_title)).getText().toString();
    }

    private View round(int i) {
        return row(tab.getView().findViewById(R.id.recycler_indicator), i);
    }

    private String text(int i, int line) {
        return ((TextView) ((ViewGroup) round(i)).getChildAt(line)).getText().toString();
    }

    @Test
    public void showsRoundsAndChosenRoundGoods() throws Exception {
        server.ShopServer server = AppTestSupport.startServer();
        DdqNewDataBean data = fetch("api/ddq", new TypeToken<ApiResponse<DdqNewDataBean>>() {});
        List<DdqNewListBean> rounds = data.getList();
        tab = openAfterError(2);
        ViewPager pager = tab.getView().findViewById(R.id.viewpager);
        assertEquals(rounds.size(), pager.getAdapter().getCount());
        int current = -1;
        for (int i = 0; i < rounds.size(); i++) {
            long start = rounds.get(i).getStart_time();
            if (String.valueOf(start).equals(data.getCurrent_round())) current = i;
            assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(start * 1000)), text(i, 0));
            assertEquals(start * 1000 <= System.currentTimeMillis() ? "已开抢" : "即将开抢", text(i, 1));
        }
        int shown = current;
        assertTrue(round(current).isSelected());
        assertEquals(rounds.get(current).getList().get(0).getTitle(), firstTitle(tab));

        int other = (current + 1) % rounds.size();
        round(other).performClick();
        AppTestSupport.idleUntil(() -> round(other).isSelected());
        assertEquals(rounds.get(other).getList().get(0).getTitle(), firstTitle(tab));
        pager.setCurrentItem(current);   // swipe: indicator follows
        AppTestSupport.idleUntil(() -> round(shown).isSelected());
        server.stop();
    }
}
