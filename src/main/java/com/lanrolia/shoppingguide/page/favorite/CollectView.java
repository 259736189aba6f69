/*
 * Contract the favourites page implements so the presenter can drive its widgets: count labels,
 * the select-all and select-invalid boxes, the manage and delete bars, the list with its refresh
 * layout, and the loading, error and not-logged-in panels. The presenter reads these getters again
 * each time it needs them instead of caching most of them.
 */
package com.lanrolia.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanrolia.shoppingguide.page.favorite.adapter.CollectGoodsListAdapter;

/**
 * 收藏页视图：presenter 通过这些控件驱动页面
 */
public interface CollectView {
    /**
     * Used as the Context for toasts and for starting login, and checked for null before loading.
     */
    Activity getHostActivity();

    /**
     * 页面创建的收藏列表适配器
     */
    CollectGoodsListAdapter getAdapter();

    CheckBox getCheckboxCollectAll();

    CheckBox getCheckboxCollectInvalid();

    TextView getCollectAllRemind();

    TextView getCollectAllBracketLeft();

    TextView getCollectAllNumView();

    TextView getCollectAllBracketRight();

    TextView getCollectInvalidRemind();

    TextView getCollectInvalidBracketLeft();

    TextView getCollectInvalidNumView();

    TextView getCollectInvalidBracketRight();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCheckboxLayout();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getCollectDeleteLayout();

    /**
     * The presenter treats a null return as a destroyed page and drops late network replies.
     */
    RecyclerView getGoodsListView();

    /**
     * Its parent must hold the floating-button views, and the parent's parent the app bar, because
     * init looks them up there.
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageView();

    LinearLayout getNotLoginLayout();
}
