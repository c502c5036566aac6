package unnamed

import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity

/**
 * Row id is always 42, so INSERT OR REPLACE keeps one row and overwrites its hash.
 */
fun createIdentityHashQuery(identityHash: String): String =
    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + identityHash + "')"

fun Modifier2.thenCallback(callback: (Any?) -> Unit): Modifier2 =
    then(CallbackElement(callback))

fun Modifier2.thenEventCallback(callback: (Any?) -> Unit): Modifier2 =
    then(EventCallbackElement(callback))

fun Modifier2.thenStateCallback(callback: (Any?) -> Unit): Modifier2 =
    then(StateCallbackElement(callback))

/**
 * Each injector only assigns one activity field and does nothing else.
 */
fun injectCommander(activity: CSCenterActivity, commander: Commander) {
    activity.commander = commander
}

fun injectEventTracker(activity: CSCenterActivity, eventTracker: AnalyticsLogger2) {
    activity.eventTracker = eventTracker
}

fun injectToaster(activity: CSCenterActivity, toaster: BasicInfoViewModel) {
    activity.toaster = toaster
}
