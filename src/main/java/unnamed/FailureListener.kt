package unnamed

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

/** Sends a failed task's exception to Crashlytics. */
class FailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Firebase.crashlytics.recordException(e)
    }
}
