// Stand-in for Google Play services' OnFailureListener, written for this project: called members only.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
