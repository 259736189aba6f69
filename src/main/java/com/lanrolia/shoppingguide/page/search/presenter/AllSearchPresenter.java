/*
 * Presenter contract for the web-wide search tab: input setup and searching.
 */
package com.lanrolia.shoppingguide.page.search.presenter;

import com.lanrolia.shoppingguide.model.db.Goods_Search_Hot_New;

public interface AllSearchPresenter {
    // 设置搜索框与搜索按钮
    void loadData();

    void search(Goods_Search_Hot_New entity);
}
