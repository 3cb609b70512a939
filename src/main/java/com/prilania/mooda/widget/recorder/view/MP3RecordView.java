package com.prilania.mooda.widget.recorder.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone to an MP3 file; it handles the taps of the record button given by setRootView.
 * Enabled: a tap starts, the next tap stops. Disabled: taps go to this view's OnClickListener with
 * the root view as argument. The view itself never takes touches.
 */
public class MP3RecordView extends View {
    /**
     * Records mono 16-bit at 44.1 kHz. CHUNK samples, about 46 ms, are read and encoded per loop
     * pass.
     */
    private static final int RATE = 44100;
    private static final int CHUNK = 2048;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mRootView;
    private OnRecordListener mOnRecordListener;
    private OnClickListener mOnClickListener;
    private boolean mRecordEnabled = true;
    private Thread mThread;
    /**
     * Cleared on the main thread to stop, and read by the recording thread. mSamples is written by
     * that thread and read by the tick.
     */
    private volatile boolean mRecording;
    private volatile long mSamples;
    private long mStartTime;

    /**
     * Reports the duration from samples read, not wall time: 88 200 samples gives 2000 ms. It
     * keeps reposting until the final result removes it.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mRecording && mOnRecordListener != null) {
                mOnRecordListener.onRecordDurationCallback(mSamples * 1000 / RATE);
            }
            mHandler.postDelayed(this, 100);
        }
    };

    private final OnClickListener mRootClick = v -> {
        if (!mRecordEnabled) {
            if (mOnClickListener != null) mOnClickListener.onClick(v);
        } else if (mRecording) {
            mRecording = false; // the thread stops, finishes the file and reports
        } else if (mThread == null) {
            start();
        }
    };

    public MP3RecordView(Context context) {
        super(context);
    }

    public MP3RecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MP3RecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
        rootView.setOnClickListener(mRootClick);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        mOnRecordListener = listener;
    }

    /** Takes the root view's clicks back (a binding may have set its own listener meanwhile). */
    public void setRecordEnabled(boolean enabled) {
        mRecordEnabled = enabled;
        if (mRootView != null) mRootView.setOnClickListener(mRootClick);
    }

    /** Kept for the root view's taps while disabled; not set on this view so it stays unclickable. */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mOnClickListener = l;
    }

    /** Draws nothing: wrap_content gives 0 x 0, exact sizes are kept. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The thread still finishes the file and posts its result after detach.
        mRecording = false;
    }

    private void start() {
        AudioRecord record = null;
        File file;
        try {
            // Any failure before the thread starts reports onRecordCancel and leaves mThread null,
            // so a later tap can retry.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("RECORD_AUDIO not granted");
            }
            int minSize = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, RATE * 2));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord not initialised");
            }
            File dir = new File(getContext().getFilesDir(), "record");
            dir.mkdirs();
            // The result of mkdirs is ignored. If the directory is missing, this throws
            // IOException, which is reported as a cancel.
            file = File.createTempFile("record_", ".mp3", dir);
            mStartTime = SystemClock.uptimeMillis();
            record.startRecording();
        } catch (IOException | RuntimeException e) {
            if (record != null) record.release();
            if (mOnRecordListener != null) mOnRecordListener.onRecordCancel();
            return;
        }
        AudioRecord audioRecord = record;
        // The count is reset before the thread starts, so the first tick never shows the previous
        // recording's length.
        mSamples = 0;
        mRecording = true;
        mThread = new Thread(() -> record(audioRecord, file), "mp3-record");
        mThread.start();
        if (mOnRecordListener != null) mOnRecordListener.onRecordStart();
        mHandler.postDelayed(mTick, 100);
    }

    /** Background thread: reads PCM, encodes it as it comes, then reports on the main thread. */
    private void record(AudioRecord record, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Mp3Encoder encoder = new Mp3Encoder(RATE, CHUNK);
            short[] pcm = new short[CHUNK];
            while (mRecording) {
                // A host whose read returns at once (Robolectric) is held to the clock.
                if (mSamples * 1000 / RATE > SystemClock.uptimeMillis() - mStartTime) {
                    Thread.sleep(10);
                    continue;
                }
                int n = record.read(pcm, 0, CHUNK);
                // A negative read is an error code. The loop ends and the file is finished with
                // what was already encoded.
                if (n < 0) break;
                out.write(encoder.buffer, 0, encoder.encode(pcm, n));
                mSamples += n;
            }
            // Flushing writes the encoder's last frames. The stream is closed by the
            // try-with-resources.
            out.write(encoder.buffer, 0, encoder.flush());
        } catch (Exception e) {
            // Any failure makes the duration 0, so the file is deleted and a cancel is reported.
            mSamples = 0;
        }
        record.stop();
        record.release();
        int duration = (int) (mSamples * 1000 / RATE);
        // The state is reset on the main thread, so a tap can only start again once this result
        // has been handled.
        mHandler.post(() -> {
            mRecording = false;
            mThread = null;
            mHandler.removeCallbacks(mTick);
            if (mOnRecordListener == null) return;
            // Fewer than 45 samples round down to 0 ms and count as a cancel.
            if (duration > 0) {
                mOnRecordListener.onComplete(file.getAbsolutePath(), duration);
            } else {
                file.delete();
                mOnRecordListener.onRecordCancel();
            }
        });
    }

    public interface OnRecordListener {
        void onRecordStart();

        void onRecordDurationCallback(long durationMs);

        void onComplete(String filePath, int durationMs);

        void onRecordCancel();
    }
}
