/*
 * Carries a server response about coupon savings: a status code, a cac_id string, paging values
 * (page, size, total), a server time and a DataBean. DataBean wraps a list of TotalSavingBean
 * entries, and each entry pairs a coupon_num count with a time value, both as long. The three
 * classes only store and return values, so callers reach the entries through
 * getData().getTotal_saving() and must allow for null at each step, because the object fields have
 * no initializer.
 */
package com.lanrolia.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {
    /**
     * 状态码
     */
    private int status;
    /**
     * cac标识
     */
    private String cac_id;
    /**
     * 数据
     */
    private DataBean data;
    /**
     * 页码
     */
    private int page;
    /**
     * 数量
     */
    private int size;
    /**
     * 总数
     */
    private int total;
    /**
     * 服务器时间
     */
    private long server_time;

    public String getCac_id() {
        return cac_id;
    }

    /**
     * Null until setData runs; getTotal_saving on the result is null in the same way.
     */
    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so it can be created without an outer ResponseGetCouponTimes instance.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {
            private long coupon_num;
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
