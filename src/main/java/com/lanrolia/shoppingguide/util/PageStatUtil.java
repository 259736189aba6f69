package com.lanrolia.shoppingguide.util;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * 页面访问统计
 */
public class PageStatUtil {
    public static void trackPage(Context context, String name) {
        StatService.onEvent(context, "page_visit", name);
    }
}
