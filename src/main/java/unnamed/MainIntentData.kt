/*
 * Wraps a Bundle and exposes typed reads of some of its entries. Equality and hashing delegate
 * only to the wrapped bundle, while toString also reads keys that have no property here.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

import com.norlanor.presenter.main.entity.MainLandingData

class MainIntentData(val bundle: Bundle) {
    /**
     * Read once at construction, unlike dorvaliaCommandUri, which is parsed again on every access.
     */
    val landingData: MainLandingData? = bundle.parcelableCompat("MainLandingData", MainLandingData::class.java)
    /**
     * An absent key reads as false.
     */
    val withoutPopup: Boolean = bundle.getBoolean("withoutPopup")

    val dorvaliaCommandUri: Uri
        get() =
            try {
                // An absent key falls back to an empty string, and any exception thrown while
                // parsing yields Uri.EMPTY instead.
                Uri.parse(bundle.getString("dorvaliaCommand", ""))
            } catch (e: Exception) {
                Uri.EMPTY
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainIntentData) return false

        // No other field is compared, so two wrappers are equal exactly when their bundles are
        // equal.
        if (bundle != other.bundle) return false

        return true
    }

    override fun hashCode(): Int {
        return bundle.hashCode()
    }

    override fun toString(): String {
        // Each read supplies a default, such as -1 for command and "-1" for otherUserIdx, so
        // absent or null entries print the default rather than null.
        return "MainIntentData(" +
            "bundle=$bundle, " +
            "landingData=$landingData, " +
            "command=${bundle.getInt("command", -1)}, " +
            "dorvaliaCommand=${dorvaliaCommandUri}, " +
            "withoutPopup=$withoutPopup, " +
            "url='${bundle.getString("url", "")}', " +
            "pushIdentifier='${bundle.getString("pushIdentifier", "")}', " +
            "otherUserIdx='${bundle.getString("otherUserIdx", "-1")}', " +
            "eventLog='${bundle.getString("eventLog", "")}', " +
            "receiveTime=${bundle.getLong("receiveTime", 0L)}" +
            ")"
    }
}
