// Stand-in for the ad layer (com.brarefen.basecore): no splash ad; prepare and showSplash finish at once.
package com.brarefen.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class SplashManager {
    private static final SplashManager INSTANCE = new SplashManager();

    public static SplashManager getInstance() {
        return INSTANCE;
    }

    public boolean isBlockingTouch() {
        return false;
    }

    public void prepare(Activity activity, String channel, OnPrepareListener listener) {
        listener.onPrepared();
    }

    public void showSplash(Activity activity, ViewGroup container, OnSplashFinishListener listener) {
        listener.onFinish();
    }

    public interface OnPrepareListener {
        void onPrepared();
    }

    public interface OnSplashFinishListener {
        void onFinish();
    }
}
