/*
 * Callback pair: onResult receives a result string, and OnFailed receives an error string.
 */
package com.quadevex.camerascreen.camera;

public interface OnCameraTextListener {
    void onResult(String result);
    void OnFailed(String error);
}
