/*
 * Shows a message in a confirm layout and reports only a confirm press to the caller.
 */
package com.prilania.mooda.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.callback.OnConfirmListener;
import com.prilania.mooda.databinding.LayoutDialogConfirmBinding;

/**
 * Asks to confirm content; confirm calls the listener, both buttons dismiss.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, String content, OnConfirmListener listener) {
        super(context, R.style.app_dialog);
        LayoutDialogConfirmBinding binding = LayoutDialogConfirmBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.content.setText(content);
        // One lambda handles every view the binding routes to it; only R.id.btn_confirm with a
        // non-null listener calls onConfirm, and that runs before dismiss.
        binding.setOnClickListener(v -> {
            if (v.getId() == R.id.btn_confirm && listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
    }
}
