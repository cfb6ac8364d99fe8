/*
 * Callback pair: CapturedImage receives an image Uri, and onError receives an error message
 * string.
 */
package com.quadevex.camerascreen.camera;

import android.net.Uri;

public interface OnImageCaptureListener {
    void CapturedImage(Uri imgUri);
    void onError(String error);
}
