/*
 * Title and category id of one 9.9 navigation entry, exposed only through getters.
 */
package com.lanrolia.shoppingguide.page.index.nine.bean;

/**
 * 9块9 顶部导航项
 */
public class NineNavBean {
    private String title;
    private String cid;

    public String getTitle() {
        return title;
    }

    public String getCid() {
        return cid;
    }
}
