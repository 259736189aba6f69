/*
 * Page for one category of goods. It holds the category id and name as arguments and shows a
 * two-column grid with a sort bar, a header, a footer, and empty and error views. initView builds
 * the grid, sets the title, calls presenter.init, then marks the page prepared and tries lazyLoad.
 * lazyLoad hands over to presenter.onShow only when the page is both visible and prepared. The
 * getters look views up by id on each call, and the float button views come from the home
 * fragment, which shares them across lists. Pull-down reloads the first page.
 */
package com.lanrolia.shoppingguide.page.index.home.classify;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.page.index.home.HomeClassifyGoodsView;
import com.lanrolia.shoppingguide.page.index.home.IndexHomeFragment;
import com.lanrolia.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanrolia.shoppingguide.ui.widget.GoodsListOrderByView;
import com.lanrolia.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 首页某个今日分类的商品页：排序栏、两列商品、滚到底加载更多
 */
public class HomeClassifyFragment extends BaseFragment implements HomeClassifyGoodsView, OnRefreshListener {
    private BetterRecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private HomeClassifyPresenter presenter;

    /**
     * Use this factory: initView and getCategoryId read these arguments without a null check.
     */
    public static HomeClassifyFragment newInstance(String cid, String name) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putString("name", name);
        HomeClassifyFragment fragment = new HomeClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter keeps all paging and sort state; the fragment only forwards events and
        // exposes views.
        presenter = new HomeClassifyPresenterImpl(this);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_classify, container, false);
    }

    @Override
    protected void initView() {
        recyclerView = rootView.findViewById(R.id.swipe_target);
        // Two columns with no span lookup, because this page's adapter has no header row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        getSwipeLayout().setOnRefreshListener(this);
        getTitleText().setText(getArguments().getString("name"));
        // init must run before lazyLoad, because onShow uses the scroll listener created in init.
        presenter.init();
        isPrepared = true;
        // Loads now if the page is already visible. Otherwise nothing is requested until lazyLoad
        // runs again with both flags true.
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
        // Pull-down reloads page 1 with the current sort.
        presenter.loadGoods(false);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        // Looked up on every call rather than kept in a field.
        return rootView.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getTopLayout() {
        return rootView.findViewById(R.id.linear_classify_top);
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The float button belongs to the home fragment and is shared by every goods list.
        return IndexHomeFragment.getFloatBtnLayout();
    }

    @Override
    public TextView getTitleText() {
        return rootView.findViewById(R.id.tv_classify_title);
    }

    @Override
    public TextView getSubtitleText() {
        return rootView.findViewById(R.id.tv_classify_subtitle);
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return rootView.findViewById(R.id.linear_classify_header);
    }

    @Override
    public LinearLayout getFooterLayout() {
        return rootView.findViewById(R.id.linear_classify_footer);
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return rootView.findViewById(R.id.linear_classify_empty);
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return rootView.findViewById(R.id.order_by_classify);
    }

    @Override
    public Button getReloadButton() {
        return rootView.findViewById(R.id.btn_error_reload);
    }

    @Override
    public View getErrorView() {
        return rootView.findViewById(R.id.linear_error_reload);
    }

    @Override
    public String getCategoryId() {
        // Sent as cid with each goods request.
        return getArguments().getString("cid");
    }
}
