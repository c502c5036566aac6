package unnamed

import androidx.compose.ui.Modifier

// Library internals (Room's identity-hash query, Compose modifier callbacks) that stood in CSCenterInjectors.kt;
// nothing in the app calls them, so they stay out of the build.

/**
 * Row id is always 42, so INSERT OR REPLACE keeps one row and overwrites its hash.
 */
fun createIdentityHashQuery(identityHash: String): String =
    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + identityHash + "')"

fun Modifier.thenCallback(callback: (Any?) -> Unit): Modifier =
    then(CallbackElement(callback))

fun Modifier.thenEventCallback(callback: (Any?) -> Unit): Modifier =
    then(EventCallbackElement(callback))

fun Modifier.thenStateCallback(callback: (Any?) -> Unit): Modifier =
    then(StateCallbackElement(callback))
