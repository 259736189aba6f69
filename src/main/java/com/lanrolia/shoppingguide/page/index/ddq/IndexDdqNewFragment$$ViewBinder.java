/*
 * Generated ButterKnife binder that fills eight view fields of IndexDdqNewFragment from a view
 * source and clears them again. bind looks up each id and casts it to the field's type. unbind
 * sets the same eight fields back to null, so the fragment's getters then return null.
 */
package com.lanrolia.shoppingguide.page.index.ddq;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1182807.R;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the
   * source. The cast target is taken from the field's declared type, such as HackyViewPager for
   * viewpager.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.relativeTabBac = finder.castView(finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'"), R.id.relative_tab_bac, "field 'relativeTabBac'");
    target.recIndicator = finder.castView(finder.findRequiredView(source, R.id.recycler_indicator, "field 'recIndicator'"), R.id.recycler_indicator, "field 'recIndicator'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
    target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
  }
  
  /**
   * Only clears the fields and does not touch the views themselves.
   */
  public void unbind(T target)
  {
    target.relativeTabBac = null;
    target.recIndicator = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
