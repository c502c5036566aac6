package unnamed

import android.content.DialogInterface
import android.webkit.JsResult

// The buttons of the web pages' JavaScript alert and confirm dialogs (JsDialogChromeClient): each
// answers the page's pending call.

/** The alert's OK confirms it. */
class AlertPositiveClickListener(val result: JsResult) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = result.confirm()
}

/** A cancelled alert is confirmed too, so the page's alert call returns. */
class AlertCancelListener(val result: JsResult) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) = result.confirm()
}

/** The confirm's OK: the page's confirm() returns true. */
class ConfirmPositiveClickListener(val result: JsResult) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = result.confirm()
}

/** The confirm's cancel button: the page's confirm() returns false. */
class ConfirmNegativeClickListener(val result: JsResult) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = result.cancel()
}

/** A cancelled confirm returns false. */
class ConfirmCancelListener(val result: JsResult) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) = result.cancel()
}
