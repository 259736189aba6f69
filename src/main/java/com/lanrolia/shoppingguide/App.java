/*
 * Keeps the application context in a static field once the process starts, so code without a
 * Context of its own, such as ApiClient, can read resources.
 */
package com.lanrolia.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局 Context
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until this runs, so static readers must not be called before the application is
        // created.
        context = getApplicationContext();
    }
}
