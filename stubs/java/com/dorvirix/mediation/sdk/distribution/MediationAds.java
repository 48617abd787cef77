// Stand-in for the maker's ads SDK (com.dorvirix.mediation.sdk.distribution): no ad ever loads; loads and shows answer failure.
package com.dorvirix.mediation.sdk.distribution;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MediationAds {

    private static final int ERROR_NO_FILL = 3;

    private static final Map<String, Callback> callbacks = new HashMap<>();
    private static final Set<String> failed = new HashSet<>();
    private static boolean initialized = false;

    /**
     * Succeeds (there is nothing to set up); the callback is answered on the main thread.
     */
    public static void initialize(Application application, String appKey, Bundle extras, boolean debug,
                                  boolean testMode, InitializationCallback callback) {
        initialized = true;
        mainThread().post(callback::onSuccess);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setContextProvider(ContextProvider provider) {
    }

    public static void setCallback(String pid, Callback callback) {
        callbacks.put(pid, callback);
    }

    /**
     * No ad is found: the placement's callback (the one set when the answer comes) gets onLoadFailure.
     */
    public static void load(String pid, Context context) {
        failed.add(pid);
        mainThread().post(() -> {
            Callback callback = callbacks.get(pid);
            if (callback != null) {
                callback.onLoadFailure(ERROR_NO_FILL, "No ad available");
            }
        });
    }

    public static boolean isLoaded(String pid) {
        return false;
    }

    public static boolean isFailed(String pid) {
        return failed.contains(pid);
    }

    public static boolean isShown(String pid) {
        return false;
    }

    /**
     * Nothing is loaded, so showing fails.
     */
    public static void show(String pid, Activity activity, ViewGroup container) {
        mainThread().post(() -> {
            Callback callback = callbacks.get(pid);
            if (callback != null) {
                callback.onShowFailure("No ad loaded");
            }
        });
    }

    public static void release(String pid) {
        callbacks.remove(pid);
        failed.remove(pid);
    }

    private static Handler mainThread() {
        return new Handler(Looper.getMainLooper());
    }
}
