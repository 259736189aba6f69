package com.lanrolia.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1182807.R;

/**
 * 确认弹窗：一段提示和确定、取消两个按钮（dialog_confirm）。
 * 按钮文字照给定设置，可以为空：两个按钮靠颜色区分，不会因为没有文字而被隐藏
 */
public class ConfirmDialog extends Dialog {
    private ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
    }

    public static class ConfirmDialogBuilder {
        private final ConfirmDialog dialog;

        public ConfirmDialogBuilder(Context context) {
            dialog = new ConfirmDialog(context);
        }

        public ConfirmDialogBuilder setMessage(CharSequence message) {
            ((TextView) dialog.findViewById(android.R.id.message)).setText(message);
            return this;
        }

        public ConfirmDialogBuilder setPositiveButton(String text, OnClickListener listener) {
            return setButton(R.id.btn_confirm_positive, BUTTON_POSITIVE, text, listener);
        }

        public ConfirmDialogBuilder setNegativeButton(String text, OnClickListener listener) {
            return setButton(R.id.btn_confirm_negative, BUTTON_NEGATIVE, text, listener);
        }

        // 设置了才显示；点击时回调 listener(dialog, which)，之后关闭弹窗（同 AlertDialog）
        private ConfirmDialogBuilder setButton(int id, final int which, String text, final OnClickListener listener) {
            TextView button = dialog.findViewById(id);
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
            return this;
        }

        public ConfirmDialog create() {
            return dialog;
        }
    }
}
