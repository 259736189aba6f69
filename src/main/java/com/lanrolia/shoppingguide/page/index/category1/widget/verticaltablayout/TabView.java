/*
 * Checkable vertical tab item. It keeps its own checked flag and refreshes its drawable state
 * whenever setChecked changes the flag, and toggle flips the flag through setChecked. TabConfig
 * and TabStyle are empty holders.
 */
package com.lanrolia.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;

/**
 * 竖向 Tab 的单个选项，可选中
 */
public class TabView extends VerticalTabItem {
    private boolean checked;

    public TabView(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * 选项的内容配置（由 TabProvider 按位置提供）
     */
    public static class TabConfig {
    }

    /**
     * 选项的样式（由 TabProvider 按位置提供）
     */
    public static class TabStyle {
    }
}
