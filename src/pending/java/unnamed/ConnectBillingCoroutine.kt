/*
 * Watches the billing manager's messages until the first Loading arrives. For each Error seen
 * before then it shows a dismissible alert with the message, and it ignores every other message.
 */
package unnamed

import androidx.appcompat.app.AlertDialog

import com.norlanor.presenter.main.MainActivity

import kotlinx.coroutines.flow.takeWhile

suspend fun StoreBillingManager.connectBillingCoroutine(activity: MainActivity) {
    try {
        messages
            .takeWhile { it !is BillingMessage.Loading }
            .collect {
                if (it is BillingMessage.Error) {
                    AlertDialog
                        .Builder(activity)
                        .setMessage(it.message)
                        .setPositiveButton(android.R.string.ok, DismissClickListener())
                        .setCancelable(true)
                        .show()
                }
            }
    } finally {
        // This runs on normal end, on the stop at Loading, and on cancellation or failure, so the
        // manager is released in each case.
        release()
    }
}
