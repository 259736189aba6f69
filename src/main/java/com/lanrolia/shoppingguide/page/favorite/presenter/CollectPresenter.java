package com.lanrolia.shoppingguide.page.favorite.presenter;

/**
 * 收藏页 P
 */
public interface CollectPresenter {
    /**
     * 列表、管理、勾选、删除等控件初始化
     */
    void init();

    /**
     * 70002：首次进入（显示 loading）；70001：刷新
     */
    void loadData(int type);
}
