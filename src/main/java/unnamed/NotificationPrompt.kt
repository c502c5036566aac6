package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The notification prompt that dorvalia://induce_push_dialog hands over as json: its title, the turn-on and later
 * labels, whether the later label is underlined, and the name its events are logged under.
 */
class NotificationPrompt(
    @SerializedName("tracking_name") val trackingName: String?,
    @SerializedName("content") private val content: Content?,
) {
    fun content(): Content = content ?: Content(null, null)

    class Content(
        @SerializedName("title") private val title: String?,
        @SerializedName("action") private val action: Action?,
    ) {
        fun title(): String? = title

        fun action(): Action = action ?: Action(null, false)
    }

    class Action(
        @SerializedName("labels") private val labels: Labels?,
        @SerializedName("is_later_underlined") private val isLaterUnderlined: Boolean,
    ) {
        fun labels(): Labels = labels ?: Labels(null, null)

        fun isLaterUnderlined(): Boolean = isLaterUnderlined
    }

    class Labels(
        @SerializedName("turn_on_text") private val turnOnText: String?,
        @SerializedName("later_text") private val laterText: String?,
    ) {
        fun turnOnText(): String? = turnOnText

        fun laterText(): String? = laterText
    }
}
