package com.lanrolia.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.lanrolia.shoppingguide.util.tool.DensityUtils;

/**
 * 标题栏随滑动渐显
 */
public class TitleBarUtil {
    public static void updateTitleBar(Context context, int t, int oldt, View titleBar) {
        float fadeHeight = DensityUtils.dp2px(120);
        titleBar.setAlpha(Math.min(1f, Math.max(0f, t / fadeHeight)));
    }
}
