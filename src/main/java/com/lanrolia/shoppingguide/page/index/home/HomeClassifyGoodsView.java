/*
 * Declares the views and values that a category goods list screen exposes to the code filling it:
 * the recycler with its grid layout manager and swipe-to-load layout, top, header, footer, empty
 * and error areas, a sort control, a reload button, the float button area and the category id as a
 * String.
 */
package com.lanrolia.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanrolia.shoppingguide.ui.widget.GoodsListOrderByView;
import com.lanrolia.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface HomeClassifyGoodsView {
    /**
     * Returns the project's BetterRecyclerView subtype, while HomeGoodsListView returns a plain
     * RecyclerView for the same role.
     */
    public BetterRecyclerView getRecyclerView();

    public SwipeToLoadLayout getSwipeLayout();

    public GridLayoutManager getLayoutManager();

    public LinearLayout getTopLayout();

    public Activity getActivity();

    public RelativeLayout getFloatBtnLayout();

    public TextView getTitleText();

    public TextView getSubtitleText();

    public LinearLayout getHeaderLayout();

    public LinearLayout getFooterLayout();

    public LinearLayout getEmptyLayout();

    public GoodsListOrderByView getOrderByView();

    public Button getReloadButton();

    public View getErrorView();

    public String getCategoryId();
}
