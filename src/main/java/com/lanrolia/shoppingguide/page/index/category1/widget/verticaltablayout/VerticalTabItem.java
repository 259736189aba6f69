/*
 * Abstract FrameLayout for a tab item that declares Checkable and leaves the checked-state methods
 * to subclasses.
 */
package com.lanrolia.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItem extends FrameLayout implements Checkable {

    public VerticalTabItem(Context context) {
        super(context);
    }
}
