/*
 * Opens the audio file named by the "audio_path" extra, prepares it synchronously and starts
 * playback at once. A main-thread Runnable refreshes the position and duration label every 200 ms
 * while playing, and the play button toggles between pause and resume. If the path cannot be
 * opened or prepared, a toast is shown and the screen closes.
 */
package com.prilania.mooda.ui.diary;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.utils.VTBTimeUtils;

/**
 * Plays the file of extra "audio_path" (starts at once); play/pause, position / duration, back.
 */
public class AudioPlayActivity extends AppCompatActivity {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private ImageView ivPlay;
    private TextView tvTime;

    /**
     * Reposts itself only while the player is playing, so once paused or completed it draws one
     * last label and stops.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            showTime();
            // Runs one more time after completion or pause and then stops rescheduling; toggle()
            // restarts it.
            if (mPlayer != null && mPlayer.isPlaying()) mHandler.postDelayed(this, 200);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_activity_audio_play);
        ivPlay = findViewById(R.id.media_iv_play);
        tvTime = findViewById(R.id.media_tv_time);
        findViewById(R.id.media_iv_back).setOnClickListener(v -> finish());
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(getIntent().getStringExtra("audio_path"));
            // prepare() blocks until the file is ready, so getDuration() is valid for the first
            // label.
            mPlayer.prepare();
        } catch (Exception e) {
            Toast.makeText(this, R.string.media_play_failed, Toast.LENGTH_SHORT).show();
            finish();
            // Returns early so no listeners are set on a player that failed; onDestroy still
            // releases it.
            return;
        }
        mPlayer.setOnCompletionListener(mp -> {
            ivPlay.setImageResource(R.drawable.media_ic_play);
            showTime();
        });
        ivPlay.setOnClickListener(v -> toggle());
        // Starts playback right away, because the player was just prepared and is not playing.
        toggle();
    }

    private void toggle() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setImageResource(R.drawable.media_ic_play);
        } else {
            mPlayer.start();
            ivPlay.setImageResource(R.drawable.media_ic_pause);
        }
        // Removing before posting keeps at most one tick chain alive even when the button is
        // tapped quickly.
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
    }

    private void showTime() {
        // Positions are milliseconds; integer division gives whole seconds, e.g. 65400 ms shows as
        // "01:05".
        tvTime.setText(VTBTimeUtils.secondToHHmm(mPlayer.getCurrentPosition() / 1000) + " / "
                + VTBTimeUtils.secondToHHmm(mPlayer.getDuration() / 1000));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker before release so no pending tick calls into a released player.
        mHandler.removeCallbacks(mTick);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
