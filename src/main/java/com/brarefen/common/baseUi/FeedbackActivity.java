/*
 * Feedback screen that sends the trimmed input through an ACTION_SEND chooser, so any app taking
 * plain text can deliver it; empty input only shows a toast and keeps the screen open.
 */
package com.brarefen.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.common.R;
import com.brarefen.common.utils.ToastUtils;

/** Takes a feedback text and hands it to a sharing app. */
public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_feedback);
        ((TextView) findViewById(R.id.common_tv_title)).setText(R.string.common_feedback);
        findViewById(R.id.common_tv_back).setOnClickListener(v -> finish());
        EditText et = findViewById(R.id.common_et_feedback);
        findViewById(R.id.common_btn_submit).setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty.
            String text = et.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.show(getString(R.string.common_feedback_empty));
                return;
            }
            // The text goes out as EXTRA_TEXT with type text/plain, which is what sharing apps
            // read.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(send, getString(R.string.common_feedback)));
            // Finishing right after launching the chooser means returning from the sharing app
            // doesn't land back on the form.
            finish();
        });
    }
}
