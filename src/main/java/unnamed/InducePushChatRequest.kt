/*
 * Request body for Gson, sent under the snake_case keys show_periodically and available.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InducePushChatRequest(
    @SerializedName("show_periodically")
    val showPeriodically: ShowPeriodically,
    @SerializedName("available")
    val available: Boolean,
)
