package com.lanrolia.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * Supplies the per-position data shown by the vertical tab layout.
 */
public interface TabProvider {

    /**
     * Number of tabs; every other method here is asked about one tab position.
     */
    int getCount();

    int getBadgeCount(int position);

    TabView.TabConfig getTabConfig(int position);

    TabView.TabStyle getTabStyle(int position);

    int getTabWeight(int position);
}
