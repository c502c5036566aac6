package unnamed

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.web.BaseWebActivity

/** The page's photobook action: opens the photobook as dorvalia://photobook does. */
class PhotoBookPayload : WebPageCommand {
    @SerializedName("other_user_idx")
    private val otherUserIdx: String? = null

    @SerializedName("photobook_idx")
    private val photobookIdx: String? = null

    @SerializedName("refer_from")
    private val referFrom: String? = null

    override fun execute(callback: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        // Missing fields get defaults: an empty user and an empty referrer, and photobook index
        // -1.
        val uri = Uri.Builder().scheme("dorvalia").authority("photobook")
            .appendQueryParameter("other_user_idx", otherUserIdx ?: "")
            .appendQueryParameter("photobook_idx", photobookIdx ?: "-1")
            .appendQueryParameter("refer_from", referFrom ?: "")
            .build()
        // The command runs on the UI thread because it may start screens.
        activity.runOnUiThread { CommonDorvaliaCommandManager.executeCommand(uri, activity) }
    }
}
