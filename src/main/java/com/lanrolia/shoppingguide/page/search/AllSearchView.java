/*
 * View contract for the web-wide search tab: the presenter reaches the hosting activity, the input
 * box and the search icon row through it, and runs searches through searchKeyword.
 */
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

    /**
     * 输入框中去掉首尾空白的搜索词
     */
    String getSearchKeyword();

    /**
     * 在输入框显示搜索词并搜索；空词不搜索
     */
    void searchKeyword(String keyword);
}
