/*
 * Handles a MainActivity entry intent: it brings this activity forward if another one is resumed,
 * updates the view-model and resume state, and logs analytics from the bundle extras. It then
 * hands the payload to handlePushPayload through a lifecycle repeat tied to RESUMED.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.google.gson.JsonParser
import com.norlanor.Global
import com.norlanor.presenter.main.MainActivity

class AppEntryCollector(
    private val activity: MainActivity
) {
    suspend operator fun invoke(intentData: MainIntentData) {
        val activityPair = (Global.instance.activityCallbacks.value as ForegroundTracker).run {
            resumedActivity.get()
        }

        // When the tracker's resumed activity is a different one, CLEAR_TOP together with
        // SINGLE_TOP brings this MainActivity back to the top of the stack.
        if (activityPair != activity) {
            val i = Intent(activity, MainActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(i)
        }

        activity.pendingResume.set(false)
        activity.mainViewModel.apply {
            initialized = intentData.withoutPopup
        }

        val bundle = intentData.bundle
        activity.mainViewModel
        if (bundle.getString("pushIdentifier", "") == "chat_local_push_click") {
            // The missing-key default is "-1", which is non-empty, so a push without otherUserIdx
            // still logs other_user_idx = "-1".
            if (bundle.getString("otherUserIdx", "-1").isNotEmpty()) {
                val eventParam = HashMap<String, String>()
                eventParam["other_user_idx"] = bundle.getString("otherUserIdx", "-1")
                val b = Bundle()
                for ((key, value) in eventParam) {
                    b.putString(key, value)
                }
                AnalyticsLogger.logEvent("chat_local_push_click", b)
            }
        }
        // Only a non-empty eventLog is parsed as JSON and forwarded to logFirebaseEvents.
        if (bundle.getString("eventLog", "").isNotEmpty()) {
            AnalyticsLogger.logFirebaseEvents(
                JsonParser().parse(bundle.getString("eventLog", ""))
            )
        }

        // The payload is handled inside repeatOnLifecycle keyed to RESUMED rather than straight
        // away.
        LifecycleRepeat.repeatOnLifecycle(activity, LifecycleEvent.State.RESUMED) {
            activity.handlePushPayload(intentData)
        }
    }
}
