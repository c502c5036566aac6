/*
 * Handles a broadcast carrying push extras through three independent steps. When both identifier
 * extras are present, it reports the action through PushApi. When an api URL is present, it fires
 * a GET to it. Finally it cancels the notification whose id is given.
 */
package com.DorvaLia.firebase.push

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norlanor.Global
import h6.schedule
import o4.HttpClientHolder
import o4.ResponseCallback
import unnamed.GsonProvider
import p4.reifiedInstance
import tg.PushApi

class ActionReceiver : BroadcastReceiver() {
    private val notificationManager by lazy {
        Global.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            // -1 marks a missing push_id and becomes null, so no notification is cancelled.
            val pushId = intent.getIntExtra("push_id", -1).let { if (it == -1) null else it }
            val api = intent.getStringExtra("api")
            val pushIdentifier = intent.getStringExtra("pushIdentifier")
            val actionIdentifier = intent.getStringExtra("actionIdentifier")

            // Both identifiers must be non-blank; if either is missing, the report step is skipped
            // but the other steps still run.
            if (!pushIdentifier.isNullOrBlank() && !actionIdentifier.isNullOrBlank()) {
                GsonProvider.gson.reifiedInstance<PushApi>()
                    .sendAction(pushIdentifier, actionIdentifier)
                    .schedule()
                    .subscribe()
            }

            api?.let {
                // The GET is enqueued asynchronously, so onReceive returns before the response
                // reaches ResponseCallback.
                val request = HttpClientHolder.instance
                    .url(it)
                    .get()
                    .build()
                HttpClientHolder.instance.client
                    .newCall(request)
                    .enqueue(ResponseCallback(request))
            }

            // The notification is cancelled through a freshly fetched NotificationManager.
            pushId?.let {
                (Global.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(it)
            }
        }

    }
}
