/*
 * Gson maps the JSON keys id, message and hour onto this reminder record; message may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReminderCountDownAlarmData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("hour")
    val hour: Int
)
