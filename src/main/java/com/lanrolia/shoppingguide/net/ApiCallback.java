/*
 * ApiClient calls one of the two methods once per request, on the main thread.
 */
package com.lanrolia.shoppingguide.net;

/**
 * 请求结果，在主线程回调
 */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onError(Throwable e);
}
