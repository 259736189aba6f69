package com.lanrolia.shoppingguide.util.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lanrolia.shoppingguide.App;

public class ClipboardUtils {
    /**
     * 粘贴板中的文本，没有时返回 null
     */
    public static String getText() {
        ClipboardManager manager = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }
}
