/*
 * View contract for the in-site search tab: DtkSearchPresenterImpl reaches the input box, the hot,
 * category and history tag sections, the clear-history row and the related-words list through
 * these getters, and runs searches through searchKeyword.
 */
package com.lanrolia.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrolia.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 站内搜索页交给 presenter 的视图
 */
public interface DtkSearchView {
    Activity getCurrentActivity();

    /**
     * The keyword extra of this intent, when non-empty, becomes the input box hint.
     */
    Intent getActivityIntent();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearch();

    /**
     * Each section container is passed with its flow layout to showTags, which hides a section
     * whose tag list is empty.
     */
    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    // 相关热词
    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();

    /**
     * 输入框中去掉首尾空白的搜索词
     */
    String getSearchKeyword();

    /**
     * 在输入框显示搜索词并搜索；空词不搜索
     */
    void searchKeyword(String keyword);
}
