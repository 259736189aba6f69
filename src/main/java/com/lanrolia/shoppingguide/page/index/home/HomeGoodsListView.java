/*
 * Declares the views a home goods list screen exposes, such as the recycler, its grid layout
 * manager, swipe layout, header, cut line and float button area, plus one action, refreshData.
 */
package com.lanrolia.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface HomeGoodsListView {
    public RecyclerView getRecyclerView();

    public SwipeToLoadLayout getSwipeLayout();

    public GridLayoutManager getLayoutManager();

    public LinearLayout getTopLayout();

    public Activity getActivity();

    public RelativeLayout getFloatBtnLayout();

    public TextView getTitleText();

    public TextView getSubtitleText();

    public LinearLayout getHeaderLayout();

    public View getCutLineView();

    /**
     * This is the only member that asks the implementer to act rather than hand out a view.
     */
    public void refreshData();
}
