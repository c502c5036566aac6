/*
 * Presents a not-enough response to the user in one of four ways, checked in order: a toast that
 * later opens a URL, a toast that later shows a popup, an alert dialog, or else a popup link. The
 * file-level showJob is shared by every call, so while a delayed toast action is still running,
 * new toast and toast-popup requests are dropped.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.presenter.main.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Set only when a toast has an action; a toast without one leaves it as it was, so it does not
 * block later toasts.
 */
private var showJob: Job? = null

fun CandyNotEnoughResponse.show(context: Context) {
    val scope = GlobalScope
    if (isToast()) {
        val toastData = toast ?: return
        if (toastData.text.isEmpty() || showJob?.isActive == true) return
        // Inside MainActivity the toast is lifted by 62 dp; elsewhere it keeps its default
        // position.
        val offset = if (ActivityUtils.findActivity(context) is MainActivity) dpToPx(62) else 0
        val toast = createToast(context, toastData.text, Toast.LENGTH_LONG, offset, null) ?: return
        toast.show()
        val toastAction = toastData.action ?: return
        showJob = scope.launch {
            try {
                delay(toastAction.delay)
                WebLauncher.openUrl(context, 12, toastAction.url)
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            } finally {
                // Runs on success, failure or cancellation, so the toast does not outlive its
                // delayed action.
                toast.cancel()
            }
        }
    } else if (isToastPopup()) {
        val popup = toastPopup ?: return
        if (popup.text.isEmpty() || showJob?.isActive == true) return
        val offset = if (ActivityUtils.findActivity(context) is MainActivity) dpToPx(62) else 0
        val toast = createToast(context, popup.text, Toast.LENGTH_LONG, offset, null) ?: return
        toast.show()
        val action = popup.action ?: return
        showJob = scope.launch {
            try {
                delay(action.delay)
                WebLauncher.showPopup(context, action.url)
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            } finally {
                toast.cancel()
            }
        }
    } else if (isAlert()) {
        val alertData = alert ?: return
        AlertDialog.Builder(context)
            .setMessage(alertData.body)
            .setNegativeButton(alertData.cancelText, DismissDialogListener())
            .setPositiveButton(alertData.storeText, AlertPositiveListener(context, alertData))
            .show()
    } else {
        popup?.link?.let {
            WebLauncher.showPopup(context, it)
        }
    }
}
