/*
 * A plain FrameLayout subclass with no behaviour of its own. The two constructors cover creation
 * from code and inflation from XML.
 */
package com.quadevex.camerascreen.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera screen's camera area. Taking a photo needs a device camera, so it holds nothing else.
 */
public class CameraView extends FrameLayout {
    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
