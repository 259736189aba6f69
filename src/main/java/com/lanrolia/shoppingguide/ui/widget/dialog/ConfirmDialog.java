package com.lanrolia.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * 确认弹窗：一段提示和确定、取消两个按钮
 */
public class ConfirmDialog extends AlertDialog {
    private ConfirmDialog(Context context) {
        super(context);
    }

    public static class ConfirmDialogBuilder {
        private final ConfirmDialog dialog;

        public ConfirmDialogBuilder(Context context) {
            dialog = new ConfirmDialog(context);
        }

        public ConfirmDialogBuilder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public ConfirmDialogBuilder setPositiveButton(String text, OnClickListener listener) {
            return setButton(BUTTON_POSITIVE, text, android.R.string.ok, listener);
        }

        public ConfirmDialogBuilder setNegativeButton(String text, OnClickListener listener) {
            return setButton(BUTTON_NEGATIVE, text, android.R.string.cancel, listener);
        }

        // 文字为空时按钮会被隐藏，改用系统的确定/取消文字
        private ConfirmDialogBuilder setButton(int which, String text, int fallback, OnClickListener listener) {
            dialog.setButton(which, TextUtils.isEmpty(text) ? dialog.getContext().getText(fallback) : text, listener);
            return this;
        }

        public ConfirmDialog create() {
            return dialog;
        }
    }
}
