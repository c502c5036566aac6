/*
 * Push notification payload that Gson fills from snake_case JSON keys, with computed properties
 * that turn raw fields into typed values. pushType parses the numeric type string and matches it
 * against the PushType entries. coupleThumbnails and actionButtons parse JSON carried inside
 * string fields and return null or an empty list instead of throwing on bad input. titleOrDefault
 * and the companion read string resources through Global.instance, so it has to be available when
 * they are first used.
 */
package unnamed

import android.webkit.URLUtil
import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.norlanor.Global
import org.json.JSONArray
import org.json.JSONException

data class PushData(
    @SerializedName("push_identifier") val pushIdentifier: String,
    @SerializedName("from_user_idx") val fromUserIdx: String?,
    @SerializedName("push_id") val pushId: Int,
    @SerializedName("push_seq") val pushSeq: Int,
    @SerializedName("group_id") val groupId: String?,
    @SerializedName("event_log") val eventLog: String?,
    @SerializedName("channel_id") val channelId: String,
    @SerializedName("channel_name") val channelName: String,
    @SerializedName("is_sound") private val isSound: Boolean,
    @SerializedName("is_vibrate") private val isVibrate: Boolean,
    @SerializedName("vibrate_time") private val vibrateTime: Long,
    @SerializedName("dialog_on") private val isDialogOn: Boolean,
    @SerializedName("is_secret") private val isSecret: Boolean,
    @SerializedName("is_wake_lock") private val isWakeLock: Boolean,
    @SerializedName("without_popup") val withoutPopup: Boolean?,
    @SerializedName("title") private val _title: String?,
    @SerializedName("contents") val contents: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("couple_thumbnails") private val _coupleThumbnails: String?,
    @SerializedName("action_buttons") private val rawActionList: String?,
    @SerializedName("button_text") private val buttonText: String?,
    @SerializedName("tab") val tab: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("dorvalia_command") val dorvaliaCommand: String?,
    @SerializedName("badge") val badge: Int?,
    @SerializedName("type") private val _type: String?,
) {
    // Null when type is absent or not an integer; otherwise the first PushType whose type equals
    // it, e.g. "3" gives the entry with type 3 and "abc" gives null.
    val pushType: PushType?
        get() {
            _type ?: return null
            val pushTypeInt = _type.toIntOrNull() ?: return null
            return PushType.entries.firstOrNull { it.type == pushTypeInt }
        }

    // Uses the notification app name resource only when title is absent; an empty title is kept as
    // it is.
    val titleOrDefault: String
        get() = _title ?: Global.instance.baseContext.getString(R.string.app_name_notification)

    val coupleThumbnails: List<String>?
        get() {
            if (_coupleThumbnails == null) return null

            return try {
                JSONArray(_coupleThumbnails).let { thumbs ->
                    val size = thumbs.length()
                    (0 until size).map {
                        thumbs.getString(it)
                    }.takeIf {
                        it.size == 2 && it.all(URLUtil::isNetworkUrl)
                    }
                }
            } catch (_: JsonSyntaxException) {
                null
            } catch (_: JSONException) {
                null
            } catch (_: IndexOutOfBoundsException) {
                null
            } catch (e: Exception) {
                // The expected parse failures above return null silently; any other exception is
                // also turned into null but is recorded to Crashlytics first.
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }

    // The push's action buttons, a JSON array of {"title", "identifier", "api"}; none when the
    // field is absent or cannot be parsed.
    val actionButtons: List<PushActionButton>
        get() = rawActionList?.let {
            // Any Gson failure becomes null and then an empty list; filterNotNull drops null
            // elements, such as a literal null entry in the array.
            runCatching { Gson().fromJson(it, Array<PushActionButton>::class.java).filterNotNull() }.getOrNull()
        }.orEmpty()

    val isChoice: Boolean
        get() = (pushType == PushType.PUSH_TYPE_CHOICE)

    val isOneToOneChat: Boolean
        get() = (pushType == PushType.PUSH_TYPE_1VS1_CHAT)

    companion object {
        // Evaluated once, when the companion is initialised, by reading the string resource
        // through Global.instance.
        private val DEFAULT_NOTIFICATION_CHANNEL_NAME: String =
            Global.instance.baseContext.getString(R.string.push_notification_channel_name_default)
    }
}

/** One action button of a push: its label, the action identifier it logs and the api it calls (ActionReceiver). */
data class PushActionButton(
    @SerializedName("title") val title: String?,
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("api") val api: String?,
)
