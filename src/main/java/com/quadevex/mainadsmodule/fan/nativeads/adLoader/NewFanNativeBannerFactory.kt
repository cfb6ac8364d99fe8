package com.quadevex.mainadsmodule.fan.nativeads.adLoader

import android.content.Context

object NewFanNativeBannerFactory {

    /**
     * Create and return a NewFanNativeBannerLoader using reflection, bypassing the constructor's access checks.
     */
    fun createInternalInstance(context: Context, adId: String): IFanNativeBanner? {
        return try {
            val constructor = NewFanNativeBannerLoader::class.java
                .getDeclaredConstructor(Context::class.java, String::class.java)
            constructor.isAccessible = true
            // Any failure, such as a missing constructor, is printed and returns
            // null, so callers must handle null.
            constructor.newInstance(context, adId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
