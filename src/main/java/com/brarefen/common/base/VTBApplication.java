package com.brarefen.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/** Base application: keeps the open activities so exitApp() can finish them all. */
public class VTBApplication extends Application {
    private static VTBApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance() (used by ToastUtils) works from here on; it is null before
        // onCreate.
        instance = this;
        Utils.init(this); // utilcodex is normally set up by its manifest provider, which is not merged here
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity a, @Nullable Bundle b) {
                // An activity stays listed from creation until its destruction callback removes
                // it.
                activities.add(a);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity a) {
                activities.remove(a);
            }

            @Override
            public void onActivityStarted(@NonNull Activity a) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity a) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity a) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) {
            }
        });
    }

    /**
     * Only finishes the listed activities; the process is not killed.
     */
    public void exitApp() {
        // Looping over a copy keeps the loop independent of removals made by the destroy callback.
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
    }

    /** Called once the user accepts the agreement; nothing here needs consent (no ad/analytics SDKs). */
    public void onPrivacyAccepted() {
    }
}
