package com.norlanor.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.EntryPointAccessors
import unnamed.ActionLogRepository
import unnamed.MemberInjectionTarget

/**
 * Told which app the user picked in the share sheet of the dorvalia://shareLink command; it takes
 * the action log from the application component (ProviderComponent.injectLinkShareReceiver).
 */
class LinkShareReceiver : BroadcastReceiver() {
    lateinit var headerListener: ActionLogRepository

    override fun onReceive(context: Context, intent: Intent) {
        EntryPointAccessors.fromApplication(context, MemberInjectionTarget::class.java).injectLinkShareReceiver(this)
    }
}
