/*
 * Each getImageBitmapToTextV2 call gets the Latin-script recognizer client and runs it on the
 * bitmap. The answer arrives later through whatever listener setListener stored; with no listener
 * the result is dropped.
 */
package com.quadevex.camerascreen.utils

import android.app.Activity
import android.graphics.Bitmap

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * Recognises the text of a bitmap with ML Kit and answers through the listener: the text, or
 * OnTextNotFount when there is none or recognition fails.
 */
class ImageUtils {
    /**
     * Read when the task finishes, not when it starts, so the listener set at completion time is
     * the one that gets called.
     */
    private var listener: OnTextExtractedListener? = null

    interface OnTextExtractedListener {
        fun OnTextExtracted(textResult: Text, text: String?)
        fun OnTextNotFount()
    }

    fun setListener(listener: OnTextExtractedListener) {
        this.listener = listener
    }

    fun getImageBitmapToTextV2(activity: Activity?, bitmap: Bitmap) {
        // The 0 passed to fromBitmap is the rotation in degrees, so the bitmap must already be
        // upright for lines to be read correctly.
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            .process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { result ->
                if (result.text.isEmpty()) listener?.OnTextNotFount()
                else listener?.OnTextExtracted(result, result.text)
            }
            .addOnFailureListener { listener?.OnTextNotFount() }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ImageUtils = ImageUtils()
    }
}
