/*
 * Plain mutable holder for one search term, shared by hot words and search history. Every field
 * has a getter and a setter, and nothing is validated, so callers fill it freely.
 */
package com.lanrolia.shoppingguide.model.db;

/**
 * 搜索词（热词与搜索历史）
 */
public class Goods_Search_Hot_New {
    private int id;
    private int act;
    private String name;
    private String describe;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
