/*
 * Copies nineteen views from DtkSearchFragment's layout into its bound fields and clears them
 * again. bind resolves each id in the source with findRequiredView, then castView casts the view
 * to the field's declared type; one local variable is reused for every lookup. unbind sets the
 * same nineteen fields to null. The fragment's getters therefore return views only between
 * ButterKnife.bind in its onCreateView and ButterKnife.unbind in its onDestroyView.
 */
package com.lanrolia.shoppingguide.page.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1182807.R;

public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Header widgets come first: the back area, the search field and its background, the
        // keyword text view and its background, and the right-hand search icon. All of these ids
        // except the icon's also appear in AllSearchFragment's binder.
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
        // castView throws with the quoted description when the found view is not of the field's
        // type, so each id must name a widget of that kind in the layout.
        target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
        view = finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        target.linearSearchEditBac = finder.castView(view, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        view = finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        target.edtSearchKeyword = finder.castView(view, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        view = finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        target.linearSearchTvBac = finder.castView(view, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        target.tvSearchKeyword = finder.castView(view, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        view = finder.findRequiredView(source, R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
        target.linearRightIconSearch = finder.castView(view, R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
        // The related-word container and its ListView come next.
        view = finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
        target.layout_search_word_relative = finder.castView(view, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
        view = finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'");
        target.list_relative_search_word = finder.castView(view, R.id.list_relative_search_word, "field 'list_relative_search_word'");
        // Next comes the history scroll view, then three groups of a container, a title text view
        // and a TagFlowLayout, for hot, category and history in that order.
        view = finder.findRequiredView(source, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
        target.searchHistoryScrollview = finder.castView(view, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
        view = finder.findRequiredView(source, R.id.linear_hot_list, "field 'linearHotList'");
        target.linearHotList = finder.castView(view, R.id.linear_hot_list, "field 'linearHotList'");
        view = finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'");
        target.tvSearchHot = finder.castView(view, R.id.tv_search_hot, "field 'tvSearchHot'");
        view = finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
        target.flowlayoutSearchHot = finder.castView(view, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
        view = finder.findRequiredView(source, R.id.linear_category_list, "field 'linearCategoryList'");
        target.linearCategoryList = finder.castView(view, R.id.linear_category_list, "field 'linearCategoryList'");
        view = finder.findRequiredView(source, R.id.tv_search_category, "field 'tvSearchCategory'");
        target.tvSearchCategory = finder.castView(view, R.id.tv_search_category, "field 'tvSearchCategory'");
        view = finder.findRequiredView(source, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
        target.flowlayoutSearchCategory = finder.castView(view, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
        view = finder.findRequiredView(source, R.id.linear_history_list, "field 'linearHistoryList'");
        target.linearHistoryList = finder.castView(view, R.id.linear_history_list, "field 'linearHistoryList'");
        view = finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
        target.tvSearchHistory = finder.castView(view, R.id.tv_search_history, "field 'tvSearchHistory'");
        view = finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
        target.flowlayoutSearchHistory = finder.castView(view, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
        view = finder.findRequiredView(source, R.id.linear_clear_history, "field 'linearClearHistory'");
        // The clear-history control is bound last. A layout that lacks any earlier id throws
        // before this line, leaving later fields unassigned.
        target.linearClearHistory = finder.castView(view, R.id.linear_clear_history, "field 'linearClearHistory'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here in the same order, so adding or removing a
        // binding means changing both methods.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
