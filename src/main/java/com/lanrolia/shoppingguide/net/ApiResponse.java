/*
 * The shape Gson fills from the whole server reply: data is the payload, and page and total are
 * paging numbers.
 */
package com.lanrolia.shoppingguide.net;

/**
 * 服务端统一返回格式（status 由 ApiClient 检查）
 */
public class ApiResponse<T> {
    private T data;
    private int page;
    private int total;

    public T getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }
}
