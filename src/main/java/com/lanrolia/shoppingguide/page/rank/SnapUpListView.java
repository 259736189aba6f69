/*
 * Lists the views and values SnapUpListPresenterImpl reads from SnapUpListFragment, which passes
 * itself in when it builds the presenter.
 */
package com.lanrolia.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanrolia.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface SnapUpListView {

    LinearLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    TextView getCurrentNumView();

    TextView getTotalNumView();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * SnapUpListFragment returns its "cid" argument here, or -1 before inflateContentView has run.
     */
    int getCid();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * In SnapUpListFragment, the layout getters return null after onDestroyView unbinds the views.
     */
    RelativeLayout getEmptyBaseLayout();

    LinearLayout getFloatNumLayout();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
