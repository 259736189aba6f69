/*
 * Loads a category's goods in pages of 20, keyed by category and the sort bar's value. init builds
 * the adapter, the scroll listener and the sort and reload handlers. onShow takes over the shared
 * to-top control and loads once. loadGoods serves both refresh and paging: it guards against
 * overlap and against paging past the total, then updates the list and the empty, footer, error
 * and subtitle views. The fields page, loading, loaded and the listener's total are shared across
 * these calls.
 */
package com.lanrolia.shoppingguide.page.index.home.classify;

import android.view.View;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.model.NormGoodsBean;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.page.index.home.HomeClassifyGoodsView;
import com.lanrolia.shoppingguide.page.index.home.IndexHomeFragment;
import com.lanrolia.shoppingguide.page.index.home.adapter.GoodsListAdapter;
import com.lanrolia.shoppingguide.page.index.home.adapter.GoodsListScrollListener;
import com.lanrolia.shoppingguide.ui.widget.GoodsListOrderByView;
import com.lanrolia.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeClassifyPresenterImpl implements HomeClassifyPresenter {
    /**
     * Number of goods asked for per request.
     */
    private static final int PAGE_SIZE = 20;
    private final HomeClassifyGoodsView view;
    private GoodsListAdapter adapter;
    private GoodsListScrollListener scroll;
    /**
     * Last page number the server returned. The next-page request asks for page + 1.
     */
    private int page;
    /**
     * loading blocks overlapping requests. loaded becomes true after the first success, so onShow
     * loads only once.
     */
    private boolean loading, loaded;

    public HomeClassifyPresenterImpl(HomeClassifyGoodsView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // No header, so each adapter position maps straight onto a product.
        adapter = new GoodsListAdapter(null);
        view.getRecyclerView().setAdapter(adapter);
        loaded = false;
        // No app bar is passed. Reaching the bottom calls loadGoods(true), which its guard may
        // ignore.
        scroll = new GoodsListScrollListener(view.getRecyclerView(), view.getFloatBtnLayout(),
                IndexHomeFragment.getFloatBtnNumLayout(), IndexHomeFragment.getFloatBtnNumCurrent(),
                IndexHomeFragment.getFloatBtnNumTotal(), IndexHomeFragment.getFloatToTopLayout(), null, new Runnable() {
            @Override
            public void run() {
                loadGoods(true);
            }
        });
        view.getOrderByView().setOnSortChangeListener(new GoodsListOrderByView.OnSortChangeListener() {
            @Override
            public void onSortChange(int sort) {
                // Clearing loading lets the new sort start even while an older request is pending.
                // That older result is dropped by the sort check in onSuccess.
                loading = false;
                loadGoods(false);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods(false);
            }
        });
    }

    @Override
    public void onShow() {
        // Takes the shared to-top click back for this list each time the page is shown.
        scroll.bindToTop();
        if (!loaded) {
            loadGoods(false);
        }
    }

    @Override
    public void loadGoods(final boolean more) {
        // Skips when a request is pending, or when paging and every product is already shown. For
        // example, with total 45, 40 shown still pages but 45 does not. Because total starts at 0,
        // paging before the first success does nothing.
        if (loading || more && adapter.getGoodsCount() >= scroll.total) {
            return;
        }
        loading = true;
        // The sort is captured so the response can be compared with the sort current at that time.
        final int sort = view.getOrderByView().getSort();
        Map<String, String> params = new HashMap<>();
        params.put("cid", view.getCategoryId());
        params.put("sort", "" + sort);
        // A refresh asks for page 1. Paging asks for the page after the last one returned.
        params.put("page", "" + (more ? page + 1 : 1));
        params.put("size", "" + PAGE_SIZE);
        ApiClient.get("api/goods/list", params, new TypeToken<ApiResponse<List<NormGoodsBean>>>() {
        }.getType(), new ApiCallback<ApiResponse<List<NormGoodsBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> result) {
                // 排序已改变时丢弃旧结果
                if (sort != view.getOrderByView().getSort()) {
                    return;
                }
                loading = false;
                loaded = true;
                // The page number comes from the response, not from the one requested.
                page = result.getPage();
                scroll.total = result.getTotal();
                view.getSwipeLayout().setRefreshing(false);
                view.getErrorView().setVisibility(View.GONE);
                // Paging appends; a refresh replaces.
                adapter.setData(result.getData(), more);
                if (!more) {
                    // After a refresh or a sort change the list jumps back to the top.
                    view.getRecyclerView().scrollToPosition(0);
                }
                view.getEmptyLayout().setVisibility(result.getTotal() == 0 ? View.VISIBLE : View.GONE);
                // The end-of-list footer shows once everything is loaded and the total is
                // positive, for example at 45 of 45.
                view.getFooterLayout().setVisibility(result.getTotal() > 0
                        && adapter.getGoodsCount() >= result.getTotal() ? View.VISIBLE : View.GONE);
                view.getSubtitleText().setText(view.getSubtitleText().getContext()
                        .getString(R.string.home_classify_total, result.getTotal()));
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                LogUtil.error("goods/list-->" + e);
                view.getSwipeLayout().setRefreshing(false);
                // A failed next page keeps the list and only stops the spinner. A failed first
                // page shows the error view.
                if (!more) {
                    view.getErrorView().setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
