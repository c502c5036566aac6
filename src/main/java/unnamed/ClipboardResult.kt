package unnamed

import com.google.gson.annotations.SerializedName

/** What dorvalia://copyClipboard answers the page: the text it put on the clipboard. */
class ClipboardResult(
    @SerializedName("text")
    private val text: String
) : NoInstance()
