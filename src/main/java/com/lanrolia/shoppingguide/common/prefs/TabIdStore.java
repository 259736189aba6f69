/*
 * Keeps in memory, for the life of the process, the home category id that a push asks the home
 * page to switch to.
 */
package com.lanrolia.shoppingguide.common.prefs;

/**
 * 当前首页分类 ID（推送进入时切换到它）
 */
public class TabIdStore {
    /**
     * Starts as "-1" until a push stores an id.
     */
    private static String currentCid = "-1";

    public static String getCurrentCid() {
        return currentCid;
    }

    public static void setCurrentCid(String cid) {
        currentCid = cid;
    }
}
