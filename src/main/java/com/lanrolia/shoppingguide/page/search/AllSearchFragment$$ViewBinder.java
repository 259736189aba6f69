/*
 * Copies six views from a layout into AllSearchFragment's bound fields and releases them again.
 * bind looks up each id in the source with findRequiredView and casts the view to the field's
 * declared type. unbind sets those same six fields to null. ButterKnife.bind in the fragment's
 * onCreateView and ButterKnife.unbind in its onDestroyView drive these two methods, so the fields
 * hold views only between those two calls.
 */
package com.lanrolia.shoppingguide.page.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1182807.R;

public class AllSearchFragment$$ViewBinder<T extends AllSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field description when the id is missing from
        // source, so binding stops at the first absent view.
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
        target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
        view = finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        target.linearSearchEditBac = finder.castView(view, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        view = finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        target.edtSearchKeyword = finder.castView(view, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        view = finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        target.linearSearchTvBac = finder.castView(view, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        target.tvSearchKeyword = finder.castView(view, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        view = finder.findRequiredView(source, R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'");
        target.linearRightIconSearchAll = finder.castView(view, R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the destroyed view hierarchy be collected; the fragment's
        // getters return null from here on.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearchAll = null;
    }
}
