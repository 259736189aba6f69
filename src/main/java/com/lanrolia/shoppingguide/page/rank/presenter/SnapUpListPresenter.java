/*
 * Presenter contract for one ranking list: setup, loading by request type, and position display.
 */
package com.lanrolia.shoppingguide.page.rank.presenter;

/**
 * 榜单列表：按销量排序的分类商品
 */
public interface SnapUpListPresenter {
    void init();

    /**
     * 70004 首次加载（显示加载中），70001 刷新，70002 加载更多
     */
    void loadData(int type);

    /**
     * 列表可见时：接管共用的悬浮按钮并显示位置
     */
    void updatePosition(int position);
}
