package com.DorvaLia.helpers

import android.os.Bundle
import unnamed.AnalyticsLogger
import java.util.concurrent.Callable

/**
 * Sends one analytics event when called; callers run it on the io scheduler
 * (`Single.fromCallable(AnalyticsCallable(1, "account_warned", param))`).
 * [kind] is the logger the event goes to; every caller passes 1, the Firebase event.
 */
class AnalyticsCallable(
    private val kind: Int,
    private val event: String,
    private val bundle: Bundle,
) : Callable<Unit> {
    override fun call() {
        AnalyticsLogger.logAnalyticsEvent(bundle, event)
    }
}
