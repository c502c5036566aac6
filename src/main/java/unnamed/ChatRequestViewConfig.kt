/*
 * Gson-mapped settings for a chat request view: an icon URL, localized context text, an integer
 * style and push button properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChatRequestViewConfig(
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("context") val context: LocalizedName,
    @SerializedName("style") val style: Int,
    @SerializedName("button_properties") val buttonProperties: InducePushButtonProperties
)
