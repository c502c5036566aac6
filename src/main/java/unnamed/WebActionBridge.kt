/*
 * Receives actions posted by web page JavaScript and turns each into a native command. postAction
 * parses data into a JsonObject, wraps host, action and payload in an ActionRequest, and builds a
 * JavascriptCallbackInvoker around it. The action name, matched against UiAction titles, selects a
 * command deserialized from the payload. A selected command runs at once with the invoker and the
 * activity, while unmatched actions go to JsonUriBuilderRunnable on the UI thread. The holder and
 * parser are shared by every call.
 */
package unnamed

import android.webkit.JavascriptInterface
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norlanor.presenter.web.BaseWebActivity
import com.norlanor.presenter.web.CallbackCommand
import com.norlanor.presenter.web.DatePickerCommand
import com.norlanor.presenter.web.FullScreenPhotoCommand
import com.norlanor.presenter.web.JsonUriBuilderRunnable
import com.norlanor.presenter.web.PickAlbumPhotoCommand
import com.norlanor.presenter.web.PopupMenuCommand
import com.norlanor.presenter.web.ReportCardCommand
import com.norlanor.presenter.web.StoryPhotoUploadCommand

class WebActionBridge(activity: BaseWebActivity) {

    val context = WebActivityHolder(activity)
    val parser = JsonParser()
    /**
     * The annotation is what makes this method callable from JavaScript. The WebView calls it on a
     * background thread, so commands executed directly run on that thread, while the fallback is
     * posted to the UI thread.
     */
    @JavascriptInterface
    fun postAction(
        host: String,
        action: String,
        data: String
    ) {
        // Malformed JSON, or a payload that is not a JSON object, throws from parse or
        // asJsonObject, so nothing below runs for it.
        val json: JsonObject = parser.parse(data).asJsonObject
            ?: return

        val request = ActionRequest(host, action, json)

        // Built before a command is chosen, so both the direct path and the fallback reply through
        // the same invoker.
        val callbackInvoker = JavascriptCallbackInvoker(
            context,
            request
        )

        val handler: WebPageCommand? = when {
            action == UiAction.PICK_ALBUM_PHOTO.title -> request.gson.fromJson(
                json,
                PickAlbumPhotoCommand::class.java
            )
            // Picking and taking a story photo share StoryPhotoPayload and differ only in the
            // second argument, 2 for picking and 1 for taking.
            action == UiAction.PICK_STORY_PHOTO.title -> StoryPhotoPayload(
                json,
                2
            )
            action == UiAction.TAKE_STORY_PHOTO.title -> StoryPhotoPayload(
                json,
                1
            )
            action == UiAction.PHOTO_BOOK.title -> request.gson.fromJson(
                json,
                PhotoBookPayload::class.java
            )
            // After Gson fills the object, readPhotos also receives the raw json; SHOW_MENU does
            // the same with parseMenuItems.
            action == UiAction.FULL_PROFILE_PHOTO.title -> request.gson.fromJson(
                json,
                PhotoPointState::class.java
            ).apply {
                readPhotos(json)
            }
            action == UiAction.SHOW_MENU.title -> request.gson.fromJson(
                json,
                PopupMenuCommand::class.java
            ).apply {
                parseMenuItems(json)
            }
            action == UiAction.SELECT_DATE.title -> request.gson.fromJson(
                json,
                DatePickerCommand::class.java
            )
            action == UiAction.SHOW_CONFIRM_DIALOG.title -> request.gson.fromJson(
                json,
                ConfirmDialogAction::class.java
            )
            action == UiAction.SHOW_FULLSCREEN_PHOTO.title -> request.gson.fromJson(
                json,
                FullScreenPhotoCommand::class.java
            )
            action == UiAction.REPORT_EDIT.title -> request.gson.fromJson(
                json,
                ReportCardCommand::class.java
            )
            action == UiAction.RECORD.title -> request.gson.fromJson(
                json,
                CallbackCommand::class.java
            )
            action == UiAction.PHOTO_BOOK_REPORT.title -> request.gson.fromJson(
                json,
                PhotoBookReportPayload::class.java
            )
            action == UiAction.EDIT_STORY_PHOTO.title -> request.gson.fromJson(
                json,
                StoryPhotoUploadCommand::class.java
            )
            // Null here sends this action down the JsonUriBuilderRunnable fallback, the same as
            // unknown actions.
            action == UiAction.POST_WITH_PHOTO.title -> null
            action == UiAction.SHOW_LOADING.title -> request.gson.fromJson(
                json,
                LoadingWebCommand::class.java
            )
            action == UiAction.HIDE_LOADING.title -> request.gson.fromJson(
                json,
                HideLoadingCommand::class.java
            )
            else -> null
        }

        val activity = context.activity
        // A chosen command runs on the calling thread and returns, so the fallback never runs for
        // it.
        if (handler != null) {
            handler.execute(callbackInvoker, activity)
            return
        }
        activity.runOnUiThread(
            JsonUriBuilderRunnable(
                context,
                request,
                callbackInvoker
            )
        )
    }
}
