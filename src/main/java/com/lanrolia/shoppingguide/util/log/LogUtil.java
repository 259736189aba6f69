package com.lanrolia.shoppingguide.util.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
