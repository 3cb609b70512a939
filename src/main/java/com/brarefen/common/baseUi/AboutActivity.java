/*
 * About screen that shows the application's label and version name, with a back control that
 * finishes the activity.
 */
package com.brarefen.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.common.R;

/** App name (application label) and version name. */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_about);
        ((TextView) findViewById(R.id.common_tv_title)).setText(R.string.common_about);
        findViewById(R.id.common_tv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.common_tv_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // Stays empty if the package lookup fails, so the version line still shows, just with a
        // blank value.
        String version = "";
        try {
            // Flag 0 asks only for basic PackageInfo, which already carries versionName.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.common_tv_version)).setText(getString(R.string.common_version, version));
    }
}
