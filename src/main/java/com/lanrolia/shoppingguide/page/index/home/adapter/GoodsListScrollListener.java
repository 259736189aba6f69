/*
 * Watches a goods list's scrolling to drive a floating button shared by several lists. On each
 * scroll step or state change it claims the to-top click, shows "current / total", and swaps in
 * the to-top control when idle past the first screen. When the last row is visible it asks for
 * more goods. Callers write total after each response. The adapter must be a GoodsListAdapter and
 * the layout manager a LinearLayoutManager or a subclass.
 */
package com.lanrolia.shoppingguide.page.index.home.adapter;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 商品列表滚动：驱动悬浮按钮（滚动中显示 当前/总数，停在第一屏之外显示回到顶部），滚到底时加载更多。
 * 回到顶部时展开 appBar（可为 null）
 */
public class GoodsListScrollListener extends RecyclerView.OnScrollListener implements View.OnClickListener {
    /**
     * The float button, its number layout and its to-top layout are shared views; this listener
     * only changes their visibility and click handler.
     */
    private final RecyclerView list;
    private final View floatBtn, numLayout, toTopLayout;
    private final TextView currentView, totalView;
    private final AppBarLayout appBar;
    private final Runnable loadMore;
    /**
     * 服务端返回的商品总数
     */
    public int total;

    public GoodsListScrollListener(RecyclerView list, View floatBtn, View numLayout, TextView currentView,
                                   TextView totalView, View toTopLayout, AppBarLayout appBar, Runnable loadMore) {
        this.list = list;
        this.floatBtn = floatBtn;
        this.numLayout = numLayout;
        this.currentView = currentView;
        this.totalView = totalView;
        this.toTopLayout = toTopLayout;
        this.appBar = appBar;
        this.loadMore = loadMore;
        // Registers itself on the list and takes the to-top click straight away.
        list.addOnScrollListener(this);
        bindToTop();
    }

    /**
     * 悬浮按钮由多个列表共用，列表可见或滚动时把回到顶部交给它
     */
    public void bindToTop() {
        // Re-set on every update because the layout is shared. The list of whichever listener
        // bound it last is the one scrolled back.
        toTopLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Jumps to the first row, hides the float button, and also expands the app bar when one
        // was given.
        list.scrollToPosition(0);
        floatBtn.setVisibility(View.GONE);
        if (appBar != null) {
            appBar.setExpanded(true);
        }
    }

    public void showNumber(int current) {
        currentView.setText(String.valueOf(current));
        totalView.setText(String.valueOf(total));
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        // Only vertical movement updates the button. Horizontal-only steps are ignored.
        if (dy != 0) {
            update(rv, rv.getScrollState());
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        update(rv, newState);
    }

    private void update(RecyclerView rv, int state) {
        bindToTop();
        // The cast requires a LinearLayoutManager; GridLayoutManager qualifies.
        int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
        // 头部不算商品
        int header = rv.getAdapter().getItemCount() - ((GoodsListAdapter) rv.getAdapter()).getGoodsCount();
        // With last visible position 5 and one header, this shows 5 (the fifth product).
        showNumber(last + 1 - header);
        // To-top appears only when scrolling has stopped and the offset is more than one list
        // height. During scrolling the count shows instead.
        boolean toTop = state == RecyclerView.SCROLL_STATE_IDLE && rv.computeVerticalScrollOffset() > rv.getHeight();
        floatBtn.setVisibility(View.VISIBLE);
        numLayout.setVisibility(toTop ? View.GONE : View.VISIBLE);
        toTopLayout.setVisibility(toTop ? View.VISIBLE : View.GONE);
        // Runs on every update while the last row is visible, so the loadMore callback must ignore
        // repeats while a request is pending.
        if (loadMore != null && last >= rv.getAdapter().getItemCount() - 1) {
            loadMore.run();
        }
    }
}
