/*
 * Home "pick" page: a header of home modules above a two-column grid of picked goods, with
 * pull-down refresh. initView builds the grid, inflates the header, then calls presenter.init,
 * which needs both. lazyLoad forwards to presenter.onShow only when the page is both visible and
 * prepared. The title, subtitle, top and cut-line getters search inside the header, not the root
 * view. The float button views come from the home fragment and are shared.
 */
package com.lanrolia.shoppingguide.page.index.home.pick;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.page.index.home.HomeGoodsListView;
import com.lanrolia.shoppingguide.page.index.home.IndexHomeFragment;
import com.lanrolia.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * 首页精选页：头部为首页模块，下面是今日精选商品（两列），下拉刷新
 */
public class HomePickFragment extends BaseFragment implements HomeGoodsListView, OnRefreshListener {
    private RecyclerView recyclerView;
    private SwipeToLoadLayout swipeLayout;
    private GridLayoutManager layoutManager;
    private LinearLayout header;
    private HomePickPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenterImpl(this);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    protected void initView() {
        recyclerView = rootView.findViewById(R.id.swipe_target);
        swipeLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Inflated against the list only for layout parameters and not attached. The adapter shows
        // it as row 0.
        header = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_pick_header, recyclerView, false);
        swipeLayout.setOnRefreshListener(this);
        // Runs after layoutManager and header exist, because init passes the header to the adapter
        // and sets the span lookup.
        presenter.init();
        isPrepared = true;
        // Loads now if already visible; otherwise waits until lazyLoad runs again with both flags
        // true.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            presenter.onShow();
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void refreshData() {
        // Reloads both the modules and page 1 of the goods.
        presenter.refresh();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getTopLayout() {
        // Searched within the header, which is not attached to the root view.
        return header.findViewById(R.id.linear_pick_top);
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexHomeFragment.getFloatBtnLayout();
    }

    @Override
    public TextView getTitleText() {
        return header.findViewById(R.id.tv_pick_title);
    }

    @Override
    public TextView getSubtitleText() {
        return header.findViewById(R.id.tv_pick_subtitle);
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return header;
    }

    @Override
    public View getCutLineView() {
        // Modules are inserted above this line, and it marks where the removal of old modules
        // stops.
        return header.findViewById(R.id.view_pick_cut_line);
    }
}
