package com.lanrolia.shoppingguide.page.index.personal.presenter;

/**
 * 个人中心 P
 */
public interface IndexPersonalPresenter {
    void initView();

    void loadData();

    void onVisible();

    /**
     * 20005 收藏，20006 足迹，20007 建议，20008 客服，20009 关于，20010 帮助
     */
    void openPage(int page);

    /**
     * 30001 购物车，30002 订单
     */
    void openTradePage(int page);

    void share();

    void updateOld();

    void updatePro();
}
