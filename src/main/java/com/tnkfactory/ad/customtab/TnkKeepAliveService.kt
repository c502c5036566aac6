/*
 * Bindable service with no work of its own: each bind receives the same companion-held Binder.
 */
package com.tnkfactory.ad.customtab

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class TnkKeepAliveService : Service() {

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    companion object {

        private val binder = Binder()
    }
}
