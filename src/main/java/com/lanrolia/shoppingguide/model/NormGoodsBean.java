/*
 * Read-only goods record that Gson fills from server JSON. Field names match the JSON keys, which
 * is why they keep underscores, and only getters are exposed. valid defaults to 1 when the reply
 * leaves it out.
 */
package com.lanrolia.shoppingguide.model;

/**
 * 通用商品数据，字段与服务端一致
 */
public class NormGoodsBean {
    /**
     * id is the key the favourites adapter uses for checking and the value the delete request
     * sends; goods_id is a separate field.
     */
    private String id;
    private String goods_id;
    private String cid;
    private String title;
    private String image;
    private String price;
    private String coupon_value;
    private String sell_num;
    /**
     * 1：有效，0：已失效
     */
    private int valid = 1;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getValid() {
        return valid;
    }
}
