package com.lanrolia.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrolia.shoppingguide.ui.widget.CleanableEditText;

/**
 * 全网搜索页交给 presenter 的视图
 */
public interface AllSearchView {
    Activity getCurrentActivity();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearchAll();
}
