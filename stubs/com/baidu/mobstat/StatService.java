// Plain stand-in for the Baidu analytics SDK (not to be had here): records nothing, sends nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
