/*
 * Agreement or privacy screen: the intent's "type" extra picks the title and a text resource,
 * which is filled with the company and app names from the intent; for privacy, a non-empty
 * app_privacy URL is also loaded into a WebView.
 */
package com.brarefen.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.common.R;

/** Shows the user agreement or the privacy policy (extra "type": a Type name). */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum Type {agreement, privacy}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_agreement);
        // Anything but the exact string "privacy", a missing extra included, shows the agreement.
        boolean privacy = Type.privacy.name().equals(getIntent().getStringExtra("type"));
        // A missing name extra reaches the format string as null, which the formatter prints as
        // the word null.
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        ((TextView) findViewById(R.id.common_tv_title)).setText(privacy ? R.string.common_link_privacy : R.string.common_link_agreement);
        findViewById(R.id.common_tv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.common_tv_content)).setText(getString(privacy ? R.string.common_privacy_text : R.string.common_agreement_text, company, app));
        String url = getIntent().getStringExtra("app_privacy");
        // The WebView keeps its layout visibility unless privacy is shown and a URL is given.
        if (privacy && !TextUtils.isEmpty(url)) {
            WebView web = findViewById(R.id.common_web);
            web.setVisibility(View.VISIBLE);
            web.loadUrl(url);
        }
    }
}
