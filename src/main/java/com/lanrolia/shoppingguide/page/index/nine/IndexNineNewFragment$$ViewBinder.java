/*
 * Fills and clears the view fields of IndexNineNewFragment for ButterKnife. bind looks up each of
 * eight views by its resource id in source, casts it to the field's type and assigns it straight
 * into the target. Direct assignment works because those fields are package-private and this class
 * is in the same package. unbind sets the same eight fields back to null.
 */
package com.lanrolia.shoppingguide.page.index.nine;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1182807.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in the inflated layout, and castView throws
        // when the view has another class. The quoted field name passed to both appears in that
        // error message, so it should name the field being set.
        View view;
        view = finder.findRequiredView(source, R.id.recycler_nine_new_top_navigation, "field \'recyclerNineNewNavigation\'");
        target.recyclerNineNewNavigation = finder.castView(view, R.id.recycler_nine_new_top_navigation, "field \'recyclerNineNewNavigation\'");
        view = finder.findRequiredView(source, R.id.tab, "field \'indicatorBase\'");
        target.indicatorBase = finder.castView(view, R.id.tab, "field \'indicatorBase\'");
        view = finder.findRequiredView(source, R.id.viewpager, "field \'viewpager\'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field \'viewpager\'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field \'linearLoading\'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field \'linearLoading\'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field \'imageErrorReminder\'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field \'imageErrorReminder\'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field \'tvErrorReminder\'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field \'tvErrorReminder\'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field \'btnErrorReload\'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field \'btnErrorReload\'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field \'linearErrorReload\'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field \'linearErrorReload\'");
    }

    @Override
    public void unbind(T target) {
        // Clears only these eight fields; the fragment's static view fields are not touched here.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
