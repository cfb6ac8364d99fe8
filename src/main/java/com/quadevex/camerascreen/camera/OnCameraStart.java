/*
 * One callback, onStart, with no arguments and no result.
 */
package com.quadevex.camerascreen.camera;

public interface OnCameraStart{
    void onStart();
}
