package com.lanrolia.shoppingguide.page.index.common;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;

/**
 * 商品列表驱动所在 Tab 的悬浮按钮：滚动时显示 当前/总数，停在首屏之后显示“顶部”，
 * 点击“顶部”回到第一项、展开顶部栏并隐藏按钮。按钮由 Tab 的各页共用，最近滚动的列表接管点击。
 */
public class TabGoodsFloatBtn extends RecyclerView.OnScrollListener implements View.OnClickListener {
    private final RecyclerView recycler;
    private final RelativeLayout floatBtn;
    private final LinearLayout num, toTop;
    private final AppBarLayout appBar;
    private int total;

    public TabGoodsFloatBtn(RecyclerView recycler, RelativeLayout floatBtn, LinearLayout num, LinearLayout toTop,
                            AppBarLayout appBar) {
        this.recycler = recycler;
        this.floatBtn = floatBtn;
        this.num = num;
        this.toTop = toTop;
        this.appBar = appBar;
        recycler.addOnScrollListener(this);
    }

    /**
     * 服务端给出的商品总数
     */
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        if (dy == 0) {
            return; // 布局引起的回调
        }
        toTop.setOnClickListener(this);
        floatBtn.setVisibility(View.VISIBLE);
        num.setVisibility(View.VISIBLE);
        toTop.setVisibility(View.GONE);
        int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
        ((TextView) num.findViewById(R.id.tv_float_btn_num_current)).setText(String.valueOf(last + 1));
        ((TextView) num.findViewById(R.id.tv_float_btn_num_total)).setText(String.valueOf(total));
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 停在首屏之后才显示“顶部”
            floatBtn.setVisibility(rv.computeVerticalScrollOffset() > rv.getHeight() ? View.VISIBLE : View.GONE);
            num.setVisibility(View.GONE);
            toTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        recycler.scrollToPosition(0);
        floatBtn.setVisibility(View.GONE);
        appBar.setExpanded(true);
    }
}
