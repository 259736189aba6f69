/*
 * Loads the flash-sale rounds from the server and builds the round pager and indicator from them.
 * loadData uses a loading flag to prevent overlapping requests, shows the loading panel and, on
 * reply, either builds the rounds or shows the error panel with a retry. showRounds finds the
 * current round by matching start times and labels each round with its HH:mm time and a started or
 * not-started text. It then links pager and indicator in both directions and selects the current
 * round.
 */
package com.lanrolia.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.page.index.ddq.DdqRoundGoodsFragment;
import com.lanrolia.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.lanrolia.shoppingguide.page.index.ddq.IndexDdqView;
import com.lanrolia.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.lanrolia.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.lanrolia.shoppingguide.ui.widget.HackyViewPager;
import com.lanrolia.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.lanrolia.shoppingguide.util.log.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 咚咚抢：指示条每场一项（开始时间、是否开抢），ViewPager 每场一页，两者联动；默认选中当前场
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;
    /**
     * True while a request is pending and cleared on both success and error, so a retry cannot
     * start a second overlapping request.
     */
    private boolean loading;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiClient.get("api/ddq", null, new TypeToken<ApiResponse<DdqNewDataBean>>() {
        }.getType(), new ApiCallback<ApiResponse<DdqNewDataBean>>() {
            @Override
            public void onSuccess(ApiResponse<DdqNewDataBean> result) {
                // Cleared first so that a later load still works even when the page is gone.
                loading = false;
                // 视图已销毁时不再处理
                if (view.getViewPager() != null) {
                    view.getLoadingLayout().setVisibility(View.GONE);
                    showRounds(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                LogUtil.error("IndexDdq-load-->" + e);
                if (view.getViewPager() != null) {
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    // Retry reruns loadData, which hides the error panel again.
                    view.getErrorReloadButton().setOnClickListener(v -> loadData());
                }
            }
        });
    }

    private void showRounds(DdqNewDataBean data) {
        final List<DdqNewListBean> rounds = data.getList();
        // Stays at round 0 when no start time matches current_round.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            // Compares start_time as text with current_round; for example, start time 3600 matches
            // "3600". If several rounds match, the last one wins.
            if (String.valueOf(rounds.get(i).getStart_time()).equals(data.getCurrent_round())) {
                current = i;
            }
        }
        // 当前场之前的都已开抢，当前场看 is_started
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        List<String[]> items = new ArrayList<>();
        for (int i = 0; i < rounds.size(); i++) {
            // && binds tighter than ||, so a round counts as started if it is before current, or
            // if it is current and is_started is 1; later rounds never do. For example, with
            // current 2 and is_started 0, rounds 0 and 1 are started and rounds 2 and 3 are not.
            boolean started = i < current || i == current && data.getIs_started() == 1;
            // start_time is in seconds, so it is multiplied by 1000 for Date and shown in the
            // device time zone; 3600 shows as 01:00 in UTC.
            items.add(new String[]{format.format(new Date(rounds.get(i).getStart_time() * 1000)),
                    view.getHostActivity().getString(started ? R.string.ddq_started : R.string.ddq_not_started)});
        }
        final HackyViewPager pager = view.getViewPager();
        final RecyclerIndicatorView indicator = view.getRecIndicator();
        // Each successful load sets a new adapter, which replaces the previous rounds.
        pager.setAdapter(new FragmentPagerAdapter(view.getChildManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets a fresh fragment built from that round's goods.
                return DdqRoundGoodsFragment.newInstance(rounds.get(position).getList());
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position);
                // 换场后隐藏上一场列表的悬浮按钮
                IndexDdqNewFragment.getRelativeFloatBtn().setVisibility(View.GONE);
            }
        });
        indicator.setItems(items);
        // An indicator click scrolls the pager with animation, and the page listener then moves
        // the indicator, keeping the two aligned.
        indicator.setOnItemClickListener(position -> pager.setCurrentItem(position, true));
        // Jumps to the current round without animation; the indicator is also set directly,
        // because no page change fires when current is 0.
        pager.setCurrentItem(current, false);
        indicator.setCurrentItem(current);
    }
}
