// A plain stand-in for the shop's trade pages, which are not to be had here.
package com.shop.trade;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/**
 * Records the request in the log and tells the user the page is not available.
 */
public class TradeService {
    public static void showCart(Activity activity) {
        show(activity, "cart");
    }

    public static void showOrders(Activity activity) {
        show(activity, "orders");
    }

    private static void show(Activity activity, String page) {
        Log.i("TradeService", "trade page requested: " + page);
        Toast.makeText(activity, "交易页面暂不可用", Toast.LENGTH_SHORT).show();
    }
}
