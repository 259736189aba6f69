package com.lanrolia.shoppingguide.util.tool;

import android.content.res.Resources;

public class DensityUtils {
    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
