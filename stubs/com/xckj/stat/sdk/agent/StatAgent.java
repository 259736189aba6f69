// Plain stand-in for the xckj page statistics SDK (not to be had here): records nothing, sends nothing.
package com.xckj.stat.sdk.agent;

import android.content.Context;

public class StatAgent {
    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd() {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
