/*
 * Forwards connection and disconnection of the tabs service to a TnkServiceConnectionCallback,
 * reading it through a weak reference on each event.
 */
package com.tnkfactory.ad.customtab

import android.content.ComponentName
import java.lang.ref.WeakReference
import unnamed.TabsClient
import unnamed.TabsServiceConnection

class TnkServiceConnection(
    connectionCallback: TnkServiceConnectionCallback
) : TabsServiceConnection() {

    /**
     * Weak, so this connection does not keep the callback alive; once it is collected, both events
     * are dropped.
     */
    private val callbackRef = WeakReference(connectionCallback)

    override fun onCustomTabsServiceConnected(name: ComponentName, client: TabsClient) {
        val callback = callbackRef.get()
        callback?.onServiceConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        val callback = callbackRef.get()
        callback?.onServiceDisconnected()
    }

}
