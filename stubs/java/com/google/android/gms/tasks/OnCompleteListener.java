// Stand-in for Google Play services' Task API (com.google.android.gms.tasks): told when a task completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
