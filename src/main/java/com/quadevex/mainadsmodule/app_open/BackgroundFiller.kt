/*
 * Shows a full-screen dialog that holds one supplied view and serves as a backdrop while an
 * app-open ad is on screen. It can only be made through its Builder, which will not build without
 * a view. showDialog opens it once, and dismissDialog closes it without letting an exception
 * escape.
 */
package com.quadevex.mainadsmodule.app_open

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

class BackgroundFiller private constructor(
    val activity: Activity,
    themeResId: Int,
    private var customView: View?
) : Dialog(activity, themeResId) {


    /**
     * Any exception from dismiss is swallowed, so ad callbacks can close the backdrop without
     * first checking the state of its window.
     */
    fun dismissDialog() {
        try {
            this.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customView?.let { setContentView(it) }
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCancelable(true)
    }

    /**
     * Runs on every show, after onCreate has attached the view; the height is changed only if the
     * view already has layout params.
     */
    override fun onStart() {
        super.onStart()
        if (customView != null) {
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            val screenHeight = displayMetrics.heightPixels
            customView?.layoutParams?.height = screenHeight
        }
    }

    fun showDialog() {
        if (!isShowing) {
            show()
        } else {
            // Do nothing if the dialog is already showing
        }
    }

    class Builder(private val context: Activity) {
        private var customView: View? = null
        private var themeResId: Int =
            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        private var isCancelable = true

        fun setLayout(layout: View?): Builder {
            customView = layout
            return this
        }

        /**
         * Throws IllegalStateException when setLayout was never called or was given null.
         */
        fun build(): BackgroundFiller {
            if (customView == null) {
                throw IllegalStateException("Custom layout must be provided")
            }
            val dialog = BackgroundFiller(context, themeResId, customView)
            dialog.setCancelable(isCancelable)
            return dialog
        }
    }

}
