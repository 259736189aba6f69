/*
 * Keeps in memory the last clipboard text that was already recognised, so the same text does not
 * open the prompt a second time.
 */
package com.lanrolia.shoppingguide.data.cache;

/**
 * 上次识别过的粘贴板内容，避免重复弹窗
 */
public class SearchKeywordCache {
    private static String lastClipboardText = "";

    public static String getLastClipboardText() {
        return lastClipboardText;
    }

    public static void setLastClipboardText(String text) {
        lastClipboardText = text;
    }
}
