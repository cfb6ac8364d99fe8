// Stand-in for Google Play services' OnSuccessListener, written for this project: called members only.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
