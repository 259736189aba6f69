/*
 * Fills the seven widget fields of IndexEditorSayFragment from views looked up by id in the given
 * source, and nulls the same seven fields on unbind.
 */
package com.lanrolia.shoppingguide.page.index.editor;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1182807.R;

/**
 * Typed to IndexEditorSayFragment or a subclass, because it writes that class's package-visible
 * fields directly.
 */
public class IndexEditorSayFragment$$ViewBinder<T extends IndexEditorSayFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each pair of lines looks up a required view, which ButterKnife reports as an error
        // naming the quoted field if the id is absent. It then casts the view to the field's
        // declared type before assigning it.
        View view;
        view = finder.findRequiredView(source, R.id.index_editor_tv_title, "field 'tvWebTitle'");
        target.tvWebTitle = finder.castView(view, R.id.index_editor_tv_title, "field 'tvWebTitle'");
        view = finder.findRequiredView(source, R.id.progress_webview_editor_say, "field 'progressBarWeb'");
        target.progressBarWeb = finder.castView(view, R.id.progress_webview_editor_say, "field 'progressBarWeb'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the bound fields so the fragment stops holding these views after unbinding. The
        // static webView is not touched here.
        target.tvWebTitle = null;
        target.progressBarWeb = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
