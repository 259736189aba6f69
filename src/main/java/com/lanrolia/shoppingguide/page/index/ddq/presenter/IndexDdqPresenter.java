package com.lanrolia.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢
 */
public interface IndexDdqPresenter {
    /**
     * 加载场次及各场商品
     */
    void loadData();
}
