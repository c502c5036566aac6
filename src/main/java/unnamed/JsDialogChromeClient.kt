/*
 * Replaces WebView's default JavaScript alert and confirm handling with native AlertDialogs built
 * on the WebView's context, handing the JsResult to listener objects for the button and cancel
 * paths.
 */
package unnamed

import android.app.AlertDialog
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.DorvaLia.R

class JsDialogChromeClient(val webView: WebView) : WebChromeClient() {

	override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
		try {
			AlertDialog.Builder(webView.context)
					.setMessage(message)
					.setPositiveButton(R.string.confirm, AlertPositiveClickListener(result))
					.setOnCancelListener(AlertCancelListener(result))
					.create()
					.show()
		} catch (e: Exception) {
			// If the dialog cannot be built or shown, the alert is confirmed at once so the page's
			// script is not left waiting on an unanswered JsResult.
			result.confirm()
		}
		// Returning true tells WebView the dialog is handled here and the JsResult will be
		// completed by this code.
		return true
	}

	override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
		AlertDialog.Builder(webView.context).setTitle("")
				.setMessage(message)
				.setPositiveButton(R.string.confirm, ConfirmPositiveClickListener(result))
				.setNegativeButton(R.string.cancel, ConfirmNegativeClickListener(result))
				.setOnCancelListener(ConfirmCancelListener(result))
				.create()
				.show()
		return true
	}
}
