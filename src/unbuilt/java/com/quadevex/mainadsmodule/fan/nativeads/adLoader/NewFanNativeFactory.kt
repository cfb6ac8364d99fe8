/*
 * Creates a NewFanNativeLoader by reflection and returns it as IFanNative, or null on any failure.
 */
package com.quadevex.mainadsmodule.fan.nativeads.adLoader

import android.content.Context

object NewFanNativeFactory {

     fun createInternalInstance(context: Context, adId: String): IFanNative? {
        return try {
            val constructor = NewFanNativeLoader::class.java.getDeclaredConstructor(Context::class.java, String::class.java)
            constructor.isAccessible = true
            // A failed cast also throws inside the try, so it yields null too.
            constructor.newInstance(context, adId) as IFanNative
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
