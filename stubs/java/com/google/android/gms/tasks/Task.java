// Stand-in for Google Play services' Task API (com.google.android.gms.tasks): a task that is already done, its listeners answered on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final TResult result;

    /**
     * A task that has completed successfully with this result.
     */
    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        mainThread().post(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        mainThread().post(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        mainThread().post(() -> listener.onSuccess(result));
        return this;
    }

    private static Handler mainThread() {
        return new Handler(Looper.getMainLooper());
    }
}
