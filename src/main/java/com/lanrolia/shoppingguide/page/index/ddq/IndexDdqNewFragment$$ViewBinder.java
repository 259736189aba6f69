package com.lanrolia.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.ui.widget.HackyViewPager;
import com.lanrolia.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The quoted field name only labels the error raised for a missing or mistyped view.
    target.relativeTabBac = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'"), R.id.relative_tab_bac, "field 'relativeTabBac'"));
    target.recIndicator = ((RecyclerIndicatorView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_indicator, "field 'recIndicator'"), R.id.recycler_indicator, "field 'recIndicator'"));
    target.viewpager = ((HackyViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'"));
    target.linearLoading = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'"));
    target.imageErrorReminder = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'"));
    target.tvErrorReminder = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'"));
    target.btnErrorReload = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'"));
    target.linearErrorReload = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'"));
  }
  
  /**
   * Clears the same eight fields that bind sets. A field added to bind must also be cleared here,
   * or the fragment keeps its view after unbinding.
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
