/*
 * Shows one category's goods capped at price 9.9 and pages through the goods list endpoint.
 * onCreateView wires a scroll listener to the parent's static float buttons and app bar. It loads
 * page 1 only when the adapter is empty. The listener's end callback loads the next page while
 * fewer goods are shown than the server total. load sets loading, a successful response records
 * page and total, and finish clears loading and runs the caller's done action.
 */
package com.lanrolia.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.model.NormGoodsBean;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.page.index.home.adapter.GoodsListAdapter;
import com.lanrolia.shoppingguide.page.index.home.adapter.GoodsListScrollListener;
import com.lanrolia.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 9块9 一个分类的商品（价格不超过 9.9），滑到底部加载下一页
 */
public class NineGoodsFragment extends Fragment {
    /**
     * The adapter belongs to the fragment rather than its view, so goods already loaded survive
     * view recreation and the first load is skipped.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter(null);
    private GoodsListScrollListener scroll;
    /**
     * page is the last page loaded successfully; total is the server's goods count and stays 0
     * until the first response.
     */
    private int page, total;
    private boolean loading;

    public static NineGoodsFragment newInstance(String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        NineGoodsFragment fragment = new NineGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = (RecyclerView) inflater.inflate(R.layout.fragment_tab_goods, container, false);
        recycler.setAdapter(adapter);
        View num = IndexNineNewFragment.getLinearFloatBtnNum();
        scroll = new GoodsListScrollListener(recycler, IndexNineNewFragment.getRelativeFloatBtn(), num,
                num.findViewById(R.id.tv_float_btn_num_current), num.findViewById(R.id.tv_float_btn_num_total),
                IndexNineNewFragment.getLinearFloatBtnToTop(), IndexNineNewFragment.appBarLayout, new Runnable() {
            @Override
            public void run() {
                // Skips while a request is running and once every good is shown; for example, 40
                // shown of a total of 40 loads nothing.
                if (!loading && adapter.getGoodsCount() < total) {
                    load(page + 1, null);
                }
            }
        });
        // The listener is rebuilt with each view, so it gets the total already known.
        scroll.total = total;
        if (adapter.getGoodsCount() == 0) {
            load(1, null);
        }
        return recycler;
    }

    /**
     * 重新加载第一页，结束后执行 done
     */
    public void refresh(Runnable done) {
        load(1, done);
    }

    private void load(final int p, final Runnable done) {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("cid", getArguments().getString("cid"));
        params.put("max_price", "9.9");
        params.put("page", String.valueOf(p));
        ApiClient.get("api/goods/list", params, new TypeToken<ApiResponse<List<NormGoodsBean>>>() {
        }.getType(), new ApiCallback<ApiResponse<List<NormGoodsBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> result) {
                page = p;
                scroll.total = total = result.getTotal();
                // The second argument is true only for pages after the first.
                adapter.setData(result.getData(), p > 1);
                finish(done);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error("NineGoods-load-->" + e);
                // done also runs on failure, so a pull-to-refresh spinner stops either way.
                finish(done);
                // Only a failed first page with a live parent view shows the error layout; later
                // pages that fail are only logged. The parent is cast to IndexNineView.
                if (p == 1 && getParentFragment() != null && getParentFragment().getView() != null) {
                    showError((IndexNineView) getParentFragment());
                }
            }
        });
    }

    // 第一页加载失败：显示 9块9 的错误布局，重新加载按钮再加载本页
    private void showError(final IndexNineView parent) {
        parent.getErrorReloadLayout().setVisibility(View.VISIBLE);
        parent.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent.getErrorReloadLayout().setVisibility(View.GONE);
                // Retry reloads page 1 of this fragment only, not the whole 9.9 page.
                load(1, null);
            }
        });
    }

    private void finish(Runnable done) {
        loading = false;
        if (done != null) {
            done.run();
        }
    }
}
