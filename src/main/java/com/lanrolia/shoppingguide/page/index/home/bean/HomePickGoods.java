/*
 * Pairs a list of NormGoodsBean goods with a saving count stored as a long, which reads 0 until
 * set; both values are stored and returned without checks.
 */
package com.lanrolia.shoppingguide.page.index.home.bean;

import com.lanrolia.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {
    private List<NormGoodsBean> list;
    //立省数量
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
