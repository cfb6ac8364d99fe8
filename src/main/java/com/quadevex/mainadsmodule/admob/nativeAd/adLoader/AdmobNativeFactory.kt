/*
 * Builds an AdmobNativeAdvance through reflection, so callers receive it only as
 * IAdmobNativeAdvance.
 */
package com.quadevex.mainadsmodule.admob.nativeAd.adLoader

import android.content.Context

object AdmobNativeFactory {

     /**
      * Returns null if reflection fails; callers must handle that.
      */
     fun createInternalInstance(context: Context, adId: String): IAdmobNativeAdvance? {
        return try {
            val constructor = AdmobNativeAdvance::class.java.getDeclaredConstructor(Context::class.java, String::class.java)
            // Lifts access checks so the constructor can be invoked even if it is not public.
            constructor.isAccessible = true
            constructor.newInstance(context, adId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
