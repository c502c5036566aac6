/*
 * Lazily creates one shared holder for the application context. Call init before reading
 * applicationContext, because a lateinit read before that throws.
 */
package com.tnkfactory.ad

import android.content.Context

class AppResource {
    companion object {
        var pThis: AppResource? = null

        val instance: AppResource
            get() {
                if (pThis == null) {
                    pThis = AppResource()
                }
                return pThis!!
            }
    }

    lateinit var applicationContext: Context

    fun init(context: Context) {
        this.applicationContext = context.applicationContext
    }

}
