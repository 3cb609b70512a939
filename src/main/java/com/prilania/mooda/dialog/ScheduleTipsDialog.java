/*
 * Shows the schedule tips layout and closes on a click, forwarding that click to the caller.
 */
package com.prilania.mooda.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.databinding.LayoutDialogScheduleTipsBinding;

/**
 * How schedules work; the button dismisses and calls listener if one is given.
 */
public class ScheduleTipsDialog extends Dialog {

    public ScheduleTipsDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.app_dialog);
        LayoutDialogScheduleTipsBinding binding = LayoutDialogScheduleTipsBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.setOnClickListener(v -> {
            // Dismisses first, then passes the clicked view on unchanged.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
