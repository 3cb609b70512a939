/*
 * Robolectric tests for the launcher's agreement dialog and the main screen's add button. Agreeing
 * must persist the flag so that a second launch goes straight to MainActivity, while disagreeing
 * finishes the launcher with nothing started or stored. The dialog's two links each open the
 * agreement page with its own type extra. The add button's target depends on which tab is checked.
 * The shared AppStartTest helpers start the app through the dialog and run pending main-looper
 * work.
 */
package com.prilania.mooda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import cn.wpfmemo.mnfkj.R;

import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.PrivacyAgreementUtils;
import com.prilania.mooda.dialog.MoodSelectorDialog;
import com.prilania.mooda.dialog.ScheduleCreateDialog;
import com.prilania.mooda.ui.mime.launcher.LauncherActivity;
import com.prilania.mooda.ui.mime.main.MainActivity;
import com.prilania.mooda.ui.note.NoteEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Launch and agreement, and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void agreeSavesTheFlagAndTheNextStartSkipsTheDialog() {
        AppStartTest.startAndAgree();
        assertTrue(PrivacyAgreementUtils.isAgreed(RuntimeEnvironment.getApplication()));
        // Clears the recorded dialogs, so the null check below reflects only the second launch.
        ShadowDialog.reset();
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Runs posted work, so a start that the launcher schedules rather than makes at once is
        // recorded before it is checked.
        AppStartTest.idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeExitsWithoutSavingTheFlag() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The first launch has no stored flag, so the latest dialog is the agreement dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_btn_disagree).performClick();
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(PrivacyAgreementUtils.isAgreed(launcher));
    }

    @Test
    public void theLinksOpenTheAgreementAndPrivacyPages() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.common_tv_content);
        // The spans are taken in text order, and the first is expected to be the agreement link,
        // matching the order of types.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[] types = {"agreement", "privacy"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            Intent page = shadowOf(launcher).getNextStartedActivity();
            assertEquals(UserPrivacyOrAgreementActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(types[i], page.getStringExtra("type"));
            // The page is built from the captured intent, so its body must contain the app name it
            // was passed as the replayAppName extra.
            TextView body = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, page).setup().get()
                    .findViewById(R.id.common_tv_content);
            assertTrue(body.getText().toString().contains(page.getStringExtra("replayAppName")));
        }
        // Following either link leaves the agreement dialog open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theAddButtonActsOnTheCheckedTab() {
        MainActivity main = AppStartTest.startAndAgree();
        main.findViewById(R.id.iv_add).performClick();
        // The default tab opens the mood selector.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MoodSelectorDialog);
        ShadowDialog.getLatestDialog().dismiss();

        main.findViewById(R.id.rb_two).performClick();
        main.findViewById(R.id.iv_add).performClick();
        assertEquals(NoteEditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.rb_three).performClick();
        AppStartTest.idle();
        // Tab three shows its tips dialog on the first visit; dismissing it keeps the next
        // instanceof check on the create dialog.
        ShadowDialog.getLatestDialog().dismiss(); // first-visit tips
        main.findViewById(R.id.iv_add).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScheduleCreateDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // The my tab falls back to the mood selector, as on the default tab.
        main.findViewById(R.id.rb_my).performClick();
        main.findViewById(R.id.iv_add).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MoodSelectorDialog);
    }
}
