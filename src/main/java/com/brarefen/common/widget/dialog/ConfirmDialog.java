/*
 * Builds a confirm dialog in its constructor: the window title bar is removed, and the layout's
 * title and message views get the given strings.
 */
package com.brarefen.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.brarefen.common.R;

/** Title, message, cancel and confirm; either button dismisses and tells the listener. */
public class ConfirmDialog extends Dialog {
    public ConfirmDialog(Context context, String title, String content, OnConfirmListener listener) {
        super(context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_confirm);
        ((TextView) findViewById(R.id.common_tv_title)).setText(title);
        ((TextView) findViewById(R.id.common_tv_content)).setText(content);
        findViewById(R.id.common_btn_cancel).setOnClickListener(v -> {
            // Dismissal runs before the callback, so the dialog is already closed when the
            // listener acts; the listener must not be null.
            dismiss();
            listener.cancel();
        });
        findViewById(R.id.common_btn_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
    }

    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }
}
