/*
 * Assigns a Commander, event logger and Toaster to a CSCenterActivity's fields; JvmName fixes the
 * Java-visible class name holding these functions.
 */
@file:JvmName("CSCenterInjectors")

package unnamed

import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity

fun injectCommander(activity: CSCenterActivity, commander: Commander) {
    activity.commander = commander
}

fun injectEventTracker(activity: CSCenterActivity, eventTracker: AnalyticsEventLogger) {
    activity.eventTracker = eventTracker
}

fun injectToaster(activity: CSCenterActivity, toaster: Toaster) {
    activity.toaster = toaster
}
