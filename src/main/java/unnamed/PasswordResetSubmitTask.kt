package unnamed

import androidx.appcompat.app.AlertDialog
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.presenter.password.PasswordResetActivity

/**
 * Asks the server to mail a new password to [email]. Once it is sent the screen closes; otherwise
 * the server's message (or a generic one) is shown and the form works again.
 */
suspend fun PasswordResetActivity.submitPasswordReset(email: String) {
    val result = repository.resetPassword(email)
    PasswordResetActivity.finishLoading(this)
    val response = result.getOrNull()
    if (response != null && response.code == 200) {
        toast(response.message.takeUnless { it.isNullOrEmpty() } ?: getString(com.DorvaLia.R.string.password_reset_mail_sent))
        finish()
        return
    }
    result.exceptionOrNull()?.let { Firebase.crashlytics.recordException(it) }
    if (isDestroyed) return
    AlertDialog.Builder(this)
        .setMessage(response?.message.takeUnless { it.isNullOrEmpty() } ?: getString(com.DorvaLia.R.string.password_reset_fail))
        .setPositiveButton(com.DorvaLia.R.string.confirm, NoOpDialogClickListener())
        .show()
}
