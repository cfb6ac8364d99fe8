/*
 * One callback, response, with no arguments and no result.
 */
package com.quadevex.camerascreen.camera;

public interface OnCameraResponse{
    void response();
}
