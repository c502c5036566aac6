/*
 * Shows a confirmation modal for a web page message and reports the user's choice back through the
 * JavaScript invoker; the fields are filled by Gson from the keys in their SerializedName
 * annotations. When next_action is "drop_out", the confirm button goes to DropOutCallback, and
 * both the cancel button and a cancel of the dialog go to ModalButtonListener, with 1 and 2 as
 * their arguments. Otherwise, each button runs the page callback it names through execCallback and
 * then sends an "accept" or "cancel" result. Any exception while building or showing the dialog is
 * recorded to Crashlytics and not rethrown.
 */
package unnamed

import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import com.norlanor.presenter.web.BaseWebActivity
import com.norlanor.presenter.web.DropOutCallback

class ConfirmDialogAction : WebPageCommand {
    @SerializedName("next_action")
    private var nextAction: String? = null

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("callback")
    private var callback: String? = null

    @SerializedName("cancelCallback")
    private var cancelCallback: String? = null

    @SerializedName("singleButton")
    private var singleButton: String? = null

    @SerializedName("acceptTitle")
    private var acceptTitle: String? = null

    @SerializedName("cancelTitle")
    private var cancelTitle: String? = null

    @SerializedName("title")
    private var title: String? = null

    override fun execute(invoker: JavascriptCallbackInvoker, activity: BaseWebActivity) {
        val modal = DorvaLiaModal(activity)
        // Without a message, nothing is shown and the invoker receives no result at all.
        val messageText = message ?: return
        val isDropOut: Boolean = if (nextAction == "drop_out") true else false
        val builder = modal.dialogBuilder
        if (isDropOut) {
            modal.setMessage(messageText)
            builder.setCancelable(false)
            modal.setThirdButtonRes(
                R.string.confirm, DropOutCallback(
                    invoker, activity
                )
            )
            modal.setFirstButton(activity.getText(R.string.Cancel), ModalButtonListener(invoker, 1))
            modal.setOnCancelListener(ModalButtonListener(invoker, 2))
        } else {
            // A missing acceptTitle or cancelTitle falls back to the app's confirm and Cancel
            // strings.
            val acceptText = acceptTitle ?: activity.resources.getString(R.string.confirm)
            val cancelText = cancelTitle ?: activity.resources.getString(R.string.Cancel)
            modal.setMessage(messageText)
            builder.setCancelable(false)

            modal.setThirdButton(acceptText) { activity.execCallback(callback)
                invoker.invoke(JavascriptResult(true, ResultMessage("accept"), false, 8)) }
            // The cancel button is left out only when singleButton parses as the integer 1; null,
            // "0" or any non-numeric text keeps it.
            if (singleButton?.toIntOrNull() != 1) {
                modal.setFirstButton(cancelText) { activity.execCallback(cancelCallback)
                        invoker.invoke(
                            JavascriptResult(
                                true, ResultMessage("cancel"), false, 8
                            )
                        ) }
            }

            // A single-button dialog, with singleButton parsing to 1, treats a cancel like its
            // only button and reports "accept"; every other dialog reports "cancel" after running
            // cancelCallback.
            modal.setOnCancelListener {
                val i = singleButton?.toIntOrNull()
                if (i != null && i == 1) {
                    activity.execCallback(this.callback)
                    invoker.invoke(JavascriptResult(true, ResultMessage("accept"), false, 8))
                    return@setOnCancelListener
                }
                activity.execCallback(this.cancelCallback)
                invoker.invoke(JavascriptResult(true, ResultMessage("cancel"), false, 8))
            }
            val titleText = title
            if (titleText != null) {
                modal.setTitle(titleText)
            }
        }
        try {
            // A dialog already set on the modal is reused; only a missing one is created from the
            // builder, so the builder settings above reach only a dialog created here.
            if (modal.dialog == null) {
                modal.dialog = builder.create()
            }
            modal.show()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
