/*
 * Drives the settings tab of MainActivity under Robolectric with native graphics. Each test starts
 * the app through AppStartTest's start-and-agree flow, switches to the settings tab, then clicks
 * rows and checks the dialogs, toasts, started intents and pages that follow. Cache tests seed
 * files into the internal and external cache folders with put and read the size text that
 * CacheUtils formats. The last test feeds a PNG and a small GIF to GlideEngine and
 * GlideImageLoader in turn and waits for their asynchronous loads. The personalised-switch test
 * depends on the choice still being there when the app is launched a second time in the same test.
 */
package com.prilania.mooda;

import static com.prilania.mooda.AppStartTest.await;
import static com.prilania.mooda.AppStartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.wpfmemo.mnfkj.R;

import com.brarefen.board.image.GlideImageLoader;
import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.prilania.mooda.common.App;
import com.prilania.mooda.ui.mime.launcher.LauncherActivity;
import com.prilania.mooda.ui.mime.main.MainActivity;
import com.prilania.mooda.utils.CacheUtils;
import com.prilania.mooda.utils.GlideEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The settings tab (cache, personalised switch, agreement/privacy/about/feedback) and the image engines. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /** A 1x1 red GIF. */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xFF, 0, 0,
            (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x21, (byte) 0xF9, 4, 0, 0, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0,
            2, 2, 0x44, 1, 0, 0x3B};

    /**
     * Writes the bytes to dir/name and returns the file so the test can check it later. Missing
     * parent folders are created first, so nested names such as img/b.bin or d/e/b work, and an
     * existing file is overwritten.
     */
    private static File put(File dir, String name, byte[] bytes) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /**
     * Starts the app past the agreement and clicks the settings tab button. It then lets
     * AppStartTest.idle run pending work before any test reads the tab's views.
     */
    private static MainActivity settingsTab() {
        MainActivity main = AppStartTest.startAndAgree();
        main.findViewById(R.id.rb_my).performClick();
        AppStartTest.idle();
        return main;
    }

    /**
     * Clicks a settings row and asserts that the next started intent targets the expected page
     * class. It then builds that page through setup with the same intent, so the page receives the
     * intent's extras. getNextStartedActivity consumes the intent, so each row click is matched to
     * exactly one page.
     */
    private static <T extends Activity> T open(MainActivity main, int row, Class<T> page) {
        main.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void clearCacheAfterConfirmDeletesTheFilesAndTheLabelReadsZero() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File a = put(app.getCacheDir(), "a.bin", new byte[2048]);
        File b = put(app.getExternalCacheDir(), "img/b.bin", new byte[1024]);
        MainActivity main = settingsTab();
        TextView label = main.findViewById(R.id.tv_cache);
        // 2048 bytes in the internal cache plus 1024 in the external one make 3072 bytes, which
        // the label shows as 3KB.
        assertEquals("3KB", label.getText().toString());

        // Cancelling the confirmation dialog must leave both files in place; only the confirm
        // button clears.
        main.findViewById(R.id.ll_mine_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_btn_cancel).performClick();
        assertTrue(a.exists() && b.exists());
        main.findViewById(R.id.ll_mine_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_btn_confirm).performClick();
        // After confirming, the files and the external img folder are gone, but the internal cache
        // directory itself must remain. The label and a fresh size read both show 0KB.
        assertFalse(a.exists() || b.getParentFile().exists());
        assertTrue(app.getCacheDir().isDirectory());
        assertEquals("0KB", label.getText().toString());
        assertEquals("0KB", CacheUtils.getTotalCacheSize(app));
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePersonalisedSwitchIsRememberedAcrossStarts() {
        // A fresh start shows the switch checked, and one click turns it off.
        CompoundButton on = settingsTab().findViewById(R.id.st_gxh);
        assertTrue(on.isChecked());
        on.performClick();
        // A second launch through LauncherActivity, followed into the MainActivity it starts, must
        // still read the switch as off. This shows the choice is stored, not just held by the
        // first activity.
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppStartTest.idle();
        MainActivity next = Robolectric.buildActivity(MainActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertFalse(((CompoundButton) next.findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void agreementPrivacyAndAboutPagesShowTheirText() throws Exception {
        MainActivity main = settingsTab();
        UserPrivacyOrAgreementActivity page = open(main, R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class);
        // The agreement text is the string resource filled with the studio and app names, and the
        // agreement page keeps its web view hidden.
        assertEquals(main.getString(R.string.common_agreement_text, "示例工作室", "Keymemo记忆卡"), text(page, R.id.common_tv_content));
        assertEquals(View.GONE, page.findViewById(R.id.common_web).getVisibility());

        // The privacy page fills the same text view and also loads App.privacyUrl into a visible
        // web view.
        page = open(main, R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class);
        assertEquals(main.getString(R.string.common_privacy_text, "示例工作室", "Keymemo记忆卡"), text(page, R.id.common_tv_content));
        WebView web = page.findViewById(R.id.common_web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(App.privacyUrl, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open(App.privacyUrl.replace("file:///android_asset/", ""))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>隐私政策</h3>"));
        }

        // The About page shows the app name and the version string formatted with 1.0.0.
        AboutActivity about = open(main, R.id.ll_mine_about_us, AboutActivity.class);
        assertEquals(main.getString(R.string.app_name), text(about, R.id.common_tv_name));
        assertEquals(main.getString(R.string.common_version, "1.0.0"), text(about, R.id.common_tv_version));
    }

    @Test
    public void feedbackRefusesAnEmptyTextElseSharesItAndCloses() {
        FeedbackActivity feedback = open(settingsTab(), R.id.ll_mine_message, FeedbackActivity.class);
        EditText input = feedback.findViewById(R.id.common_et_feedback);
        View submit = feedback.findViewById(R.id.common_btn_submit);
        // Text made only of spaces counts as empty: a toast appears, no chooser is started and the
        // page stays open.
        input.setText("   ");
        submit.performClick();
        assertEquals(feedback.getString(R.string.common_feedback_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertFalse(feedback.isFinishing());

        // Leading and trailing spaces are trimmed before sharing. The SEND intent is wrapped in a
        // chooser, and the page finishes after starting it.
        input.setText(" more moods, please ");
        submit.performClick();
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("more moods, please", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void cacheSizeCountsBothFoldersAndFormatsBytesAsKbAndMb() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With nothing seeded the size reads 0KB. 100 bytes is 100/1024, about 0.098 KB, which
        // shows as 0.1KB, so the value is rounded to one decimal place rather than cut off.
        assertEquals("0KB", CacheUtils.getTotalCacheSize(app));
        put(app.getCacheDir(), "a", new byte[100]);
        assertEquals("0.1KB", CacheUtils.getTotalCacheSize(app));
        put(app.getExternalCacheDir(), "d/e/b", new byte[1536]);
        // 100 + 1536 = 1636 bytes, about 1.598 KB, which shows as 1.6KB. This file sits two
        // folders deep in the external cache, so the count must go down into subfolders.
        assertEquals("1.6KB", CacheUtils.getTotalCacheSize(app));
        put(app.getCacheDir(), "c", new byte[1536 * 1024]);
        // Adding 1536 × 1024 bytes makes 1,574,500 bytes. That is about 1537.6 KB or 1.50 MB, so a
        // size this large is shown in MB.
        assertEquals("1.5MB", CacheUtils.getTotalCacheSize(app));
    }

    @Test
    public void bothImageEnginesLoadPhotoGifGifAsBitmapAndSizedBitmap() throws Exception {
        MainActivity main = AppStartTest.startAndAgree();
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // Both engines go through the same checks, one loop pass each. Each pass writes its own
        // PNG and GIF under the loop index, so the two passes use separate files.
        ImageEngine[] engines = {new GlideEngine(), GlideImageLoader.getInstance()};
        ExecutorService background = Executors.newSingleThreadExecutor(); // getCacheBitmap blocks
        for (int i = 0; i < engines.length; i++) {
            File png = new File(main.getFilesDir(), i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                red.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri photoUri = Uri.fromFile(png);
            Uri gifUri = Uri.fromFile(put(main.getFilesDir(), i + ".gif", GIF));
            ImageView[] views = {new ImageView(main), new ImageView(main), new ImageView(main)};
            for (ImageView view : views) {
                // Fixed 32 by 32 layout params give every target view a known size.
                view.setLayoutParams(new ViewGroup.LayoutParams(32, 32));
            }
            ImageEngine engine = engines[i];
            engine.loadPhoto(main, photoUri, views[0]);
            engine.loadGif(main, gifUri, views[1]);
            engine.loadGifAsBitmap(main, gifUri, views[2]);
            // The three loads finish asynchronously, and await polls until every view has a
            // drawable.
            await(() -> views[0].getDrawable() != null && views[1].getDrawable() != null && views[2].getDrawable() != null);
            // Photo and GIF loads arrive as a TransitionDrawable whose layer 1 holds the loaded
            // image. loadGifAsBitmap instead sets a plain BitmapDrawable.
            Drawable photo = ((TransitionDrawable) views[0].getDrawable()).getDrawable(1);
            assertEquals(Color.RED, ((BitmapDrawable) photo).getBitmap().getPixel(0, 0));
            assertTrue(((TransitionDrawable) views[1].getDrawable()).getDrawable(1) instanceof GifDrawable);
            assertEquals(Color.RED, ((BitmapDrawable) views[2].getDrawable()).getBitmap().getPixel(0, 0));

            // Asking for 16 by 16 from the 64 by 64 red image must return exactly that size, still
            // red at the centre pixel (8, 8). The call runs on the worker thread while this thread
            // polls for it with await.
            Future<Bitmap> cached = background.submit(() -> engine.getCacheBitmap(main, photoUri, 16, 16));
            await(cached::isDone);
            assertEquals(16, cached.get().getWidth());
            assertEquals(16, cached.get().getHeight());
            assertEquals(Color.RED, cached.get().getPixel(8, 8));
        }
        // Shutting down the executor lets its single thread end after the last task.
        background.shutdown();
    }
}
