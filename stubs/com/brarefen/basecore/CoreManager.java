// Stand-in for the ad layer (com.brarefen.basecore): no ad ever shows; only the personalised-content switch is kept.
package com.brarefen.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void initMain(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void attachToContainer(Activity activity, ViewGroup container) {
    }

    public void showForActivity(Activity activity) {
    }

    public void showOnResume(Activity activity, PageKey key) {
    }

    public void onPageResume(Activity activity, PagePosition position) {
    }

    public boolean isPersonalizedOn(Activity activity) {
        return activity.getSharedPreferences("basecore", Context.MODE_PRIVATE).getBoolean("personalized", true);
    }

    public void setPersonalizedOn(Activity activity, boolean on) {
        activity.getSharedPreferences("basecore", Context.MODE_PRIVATE).edit().putBoolean("personalized", on).apply();
    }
}
