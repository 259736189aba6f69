/*
 * Looks up each @Bind view of IndexHomeFragment in the inflated layout and stores it in the
 * matching field. unbind sets the same fields back to null, so both methods must keep the same
 * field list.
 */
package com.lanrolia.shoppingguide.page.index.home;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1182807.R;

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * This runs through ButterKnife.bind(this, rootView) in onCreateView, with source being that
   * root view. findRequiredView fails with an exception that quotes the field text when an id is
   * absent from the layout, and castView fails when the found view is not of the field's type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.linearTitleSearchBac = finder.castView(finder.findRequiredView(source, R.id.linear_title_search_bac, "field 'linearTitleSearchBac'"), R.id.linear_title_search_bac, "field 'linearTitleSearchBac'");
    // The id and field names differ here: the tv_search_keyword view goes into tvTitleSearchDesc.
    target.tvTitleSearchDesc = finder.castView(finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvTitleSearchDesc'"), R.id.tv_search_keyword, "field 'tvTitleSearchDesc'");
    target.linearTitleFoot = finder.castView(finder.findRequiredView(source, R.id.linear_title_foot, "field 'linearTitleFoot'"), R.id.linear_title_foot, "field 'linearTitleFoot'");
    target.linearTodayDeploy = finder.castView(finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'"), R.id.linear_today_deploy, "field 'linearTodayDeploy'");
    target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
    target.linearTab = finder.castView(finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"), R.id.linear_tab, "field 'linearTab'");
    target.linear_tab_pick = finder.castView(finder.findRequiredView(source, R.id.linear_tab_pick, "field 'linear_tab_pick'"), R.id.linear_tab_pick, "field 'linear_tab_pick'");
    target.tv_tab_pick = finder.castView(finder.findRequiredView(source, R.id.tv_tab_pick, "field 'tv_tab_pick'"), R.id.tv_tab_pick, "field 'tv_tab_pick'");
    target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
    target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    // The id drag_float_view_index_ad feeds the field dragFloatViewBase, and image_float_index_ad
    // just below feeds imageFloatContent.
    target.dragFloatViewBase = finder.castView(finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'"), R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'");
    target.linearFloatClose = finder.castView(finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'"), R.id.linear_float_close, "field 'linearFloatClose'");
    target.imageFloatContent = finder.castView(finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'"), R.id.image_float_index_ad, "field 'imageFloatContent'");
    // The field is a plain View, so the found view is assigned without castView.
    target.viewCutLineIndicator = finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");
  }

  /**
   * This runs through ButterKnife.unbind(this) in onDestroyView. It nulls all sixteen fields set
   * in bind, so any fragment code that reads them after that point gets null.
   */
  @Override
  public void unbind(T target) {
    target.linearTitleSearchBac = null;
    target.tvTitleSearchDesc = null;
    target.linearTitleFoot = null;
    target.linearTodayDeploy = null;
    target.tab = null;
    target.linearTab = null;
    target.linear_tab_pick = null;
    target.tv_tab_pick = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.dragFloatViewBase = null;
    target.linearFloatClose = null;
    target.imageFloatContent = null;
    target.viewCutLineIndicator = null;
  }
}
