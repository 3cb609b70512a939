/*
 * First-start consent dialog whose message embeds the agreement and privacy link titles as
 * clickable spans that call the listener. The Agree and Disagree buttons dismiss it and report the
 * choice. Because it can't be cancelled, back presses and outside taps leave it open until a
 * button is pressed.
 */
package com.brarefen.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarefen.common.R;

/** First-start agreement dialog: two links, Agree and Disagree; cannot be cancelled. */
public class PermissionsDialog extends Dialog {
    public PermissionsDialog(Context context, OnActionListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_permissions);
        setCancelable(false);
        String agreement = context.getString(R.string.common_link_agreement);
        String privacy = context.getString(R.string.common_link_privacy);
        // The titles are formatted into the message and then found again by indexOf to place the
        // spans; indexOf takes the first match, and a title missing from the text gives -1, which
        // makes setSpan throw.
        String text = context.getString(R.string.common_permissions_text, agreement, privacy);
        SpannableString ss = new SpannableString(text);
        link(ss, text.indexOf(agreement), agreement.length(), listener::onAgreementClick);
        link(ss, text.indexOf(privacy), privacy.length(), listener::onPrivacyClick);
        TextView tv = findViewById(R.id.common_tv_content);
        tv.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.common_btn_agree).setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
        findViewById(R.id.common_btn_disagree).setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
    }

    /**
     * Wraps a Runnable so method references can act as span actions; EXCLUSIVE_EXCLUSIVE keeps
     * text inserted at either edge outside the span.
     */
    private static void link(SpannableString ss, int start, int length, Runnable action) {
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnActionListener {
        void onAgreementClick();

        void onDisagree();

        void onPrivacyClick();

        void onAgree();
    }
}
