/*
 * Loads one category's ranked goods page by page into a GoodsListAdapter. init wires the error
 * reload button and the scroll listener, whose end-of-list callback asks for the next page.
 * loadData drops overlapping requests and asks for page 1 or the next page of 20. Its callback
 * updates the page counter, the total held by the scroll listener, and the loading, empty and
 * error layouts.
 */
package com.lanrolia.shoppingguide.page.rank.presenter;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.model.NormGoodsBean;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.page.index.home.adapter.GoodsListAdapter;
import com.lanrolia.shoppingguide.page.index.home.adapter.GoodsListScrollListener;
import com.lanrolia.shoppingguide.page.rank.SnapUpListView;
import com.lanrolia.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {
    private static final int PAGE_SIZE = 20;
    private final SnapUpListView view;
    private GoodsListAdapter adapter;
    private GoodsListScrollListener scroll;
    private int page;
    /**
     * Set while a request is in flight; any loadData call during that time is dropped.
     */
    private boolean loading;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new GoodsListAdapter(null);
        view.getRecyclerView().setAdapter(adapter);
        scroll = new GoodsListScrollListener(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatNumLayout(),
                view.getCurrentNumView(), view.getTotalNumView(), view.getToTopLayout(), null, new Runnable() {
            @Override
            public void run() {
                loadData(70002);
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70004);
            }
        });
    }

    @Override
    public void updatePosition(int position) {
        // scroll exists only after init, so calls made earlier do nothing.
        if (scroll != null) {
            scroll.bindToTop();
            scroll.showNumber(position);
        }
    }

    @Override
    public void loadData(final int type) {
        final boolean more = type == 70002;
        // Next-page requests stop once the adapter holds the reported total. For example, with a
        // total of 45 and pages of 20, the count goes 20, 40, 45, and the next request is refused.
        if (loading || more && adapter.getGoodsCount() >= scroll.total) {
            return;
        }
        loading = true;
        if (type == 70004) {
            view.getErrorReloadLayout().setVisibility(View.GONE);
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("cid", "" + view.getCid());
        params.put("sort", "1");
        // Refreshes and first loads restart at page 1; a next-page request asks for the page after
        // the last one the server reported.
        params.put("page", "" + (more ? page + 1 : 1));
        params.put("size", "" + PAGE_SIZE);
        ApiClient.get("api/goods/list", params, new TypeToken<ApiResponse<List<NormGoodsBean>>>() {
        }.getType(), new ApiCallback<ApiResponse<List<NormGoodsBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> result) {
                // The flag is cleared before the destroyed-page check, so it never stays set after
                // a response.
                loading = false;
                if (view.getLoadingLayout() == null) {
                    return; // 页面已销毁
                }
                page = result.getPage();
                scroll.total = result.getTotal();
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                // The more flag tells setData whether this result is a follow-up page or a
                // first-load or refresh page.
                adapter.setData(result.getData(), more);
                view.getEmptyBaseLayout().setVisibility(result.getTotal() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                LogUtil.error("rank goods-->" + e);
                if (view.getLoadingLayout() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                // A failed next page keeps the existing list and shows no error layout.
                if (!more) {
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
