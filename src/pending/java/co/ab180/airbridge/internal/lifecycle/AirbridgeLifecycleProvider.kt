/*
 * Registers the application, an Airbridge lifecycle channel and a log-tree listener when the
 * provider is created, then defers to the base class.
 */
package co.ab180.airbridge.internal.lifecycle

import android.app.Application
import android.content.Context
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.core.lifecycle.Lifecycle
import co.ab180.airbridge.core.lifecycle.provider.LifecycleProvider
import co.ab180.airbridge.internal.application.holder.DebrisHolder

class AirbridgeLifecycleProvider : LifecycleProvider() {

    override fun onCreate(): Boolean {
        (context?.applicationContext as Application).also {
            DebrisHolder.hold(it)
        }
        val airbridge = Airbridge.Interface.getAirbridgeInterface()
        // The channel key is the interface's toString result, so it depends on that object's
        // string form.
        Lifecycle.addChannel(airbridge.toString())
        AbTimber.Forest.autoPlantTreeListener = AutoPlantTreeListener()
        return super.onCreate()
    }
}
