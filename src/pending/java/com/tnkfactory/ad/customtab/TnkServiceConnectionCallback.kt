/*
 * Receiver for TnkServiceConnection events; a connect delivers the TabsClient.
 */
package com.tnkfactory.ad.customtab

import unnamed.TabsClient

interface TnkServiceConnectionCallback {
    fun onServiceConnected(client: TabsClient)
    fun onServiceDisconnected()
}
