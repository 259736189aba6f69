/*
 * Fills SnapUpNewActivity's four view fields from its layout in bind and sets the same four to
 * null in unbind; the fields are assigned directly, so they must not be private.
 */
package com.lanrolia.shoppingguide.page.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1182807.R;

// Generated code from Butter Knife. Do not modify!
public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, and castView casts
    // the found view to the field's type, so tab must be a FrameLayout in the layout.
    view = finder.findRequiredView(source, R.id.linear_snap_up_back, "field 'linear_snap_up_back'");
    target.linear_snap_up_back = finder.castView(view, R.id.linear_snap_up_back, "field 'linear_snap_up_back'");
    view = finder.findRequiredView(source, R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'");
    target.tv_snap_up_new_title = finder.castView(view, R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'");
    view = finder.findRequiredView(source, R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'");
    target.img_snap_up_new_title = finder.castView(view, R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
  }

  @Override public void unbind(T target) {
    target.linear_snap_up_back = null;
    target.tv_snap_up_new_title = null;
    target.img_snap_up_new_title = null;
    target.tab = null;
  }
}
