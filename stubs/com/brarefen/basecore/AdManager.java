// Stand-in for the ad layer (com.brarefen.basecore): no ad shows; an interstitial closes at once.
package com.brarefen.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showInterstitial(Activity activity, OnAdCloseListener listener) {
        listener.onAdClosed();
    }

    public interface OnAdCloseListener {
        void onAdClosed();
    }
}
