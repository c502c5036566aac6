/*
 * Reports a caught throwable to Firebase Crashlytics as a non-fatal event; being inline, the call
 * expands at each site.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

inline fun recordCrash(e : Throwable) {
    Firebase.crashlytics.recordException(e)
}
