// Small working replacement for the SwipeToLoadLayout library (not served by a registry)
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
