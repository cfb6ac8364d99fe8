/*
 * Asks ConnectivityManager for the active network. With none, the ?. call yields null, and
 * comparing with true turns that into false.
 */
package com.quadevex.camerascreen.utils

import android.content.Context
import android.net.ConnectivityManager

/** True when the active network is connected. */
fun isInternetConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}
