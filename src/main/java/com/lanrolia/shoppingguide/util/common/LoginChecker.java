package com.lanrolia.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录状态：登录是本地替身，只在设备上保存用户名。
 */
public class LoginChecker {
    private static final String PREFS = "user_login";
    private static final String KEY_NAME = "user_name";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        return getUserName(context) != null;
    }

    public static String getUserName(Context context) {
        return prefs(context).getString(KEY_NAME, null);
    }

    public static void login(Context context, String name) {
        prefs(context).edit().putString(KEY_NAME, name).commit();
    }

    public static void logout(Context context) {
        prefs(context).edit().remove(KEY_NAME).commit();
    }
}
