/*
 * Sends the password change through findIdRepository and turns its Result into UI: success toasts
 * the server message or a fallback and finishes, failure goes to Crashlytics and then to a dialog.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.presenter.password.PasswordChangeActivity
import java.util.concurrent.CancellationException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Submit a password change request and handle the result. Success shows a toast and closes the activity.
 * @receiver the [PasswordChangeActivity]
 * @param newPassword the new password
 */
suspend fun PasswordChangeActivity.submitPasswordChange(newPassword: String) {
  val result = findIdRepository.changePassword(
    currentPassword = oldPasswordInput.text.toString(),
    newPassword = newPassword
  )

  result.onSuccess { response: BaseModelV2<Unit> ->
    val message = response.message
    toast(if (message.isNullOrEmpty()) getString(com.DorvaLia.R.string.password_changed_message) else message)
    finish()
  }

  val error = result.exceptionOrNull()
  if (error != null) {
    Firebase.crashlytics.recordException(error)

    val message = if (error is HttpException) {
      val parsed = try {
        val body = error.response()?.errorBody()?.string()
        // A missing body becomes an empty string, which JSONObject rejects, so the message falls
        // back to error.message().
        val json = JSONObject(body ?: "")
        val data = json.optJSONObject("data")
        // A "data" object marks a field error: the old password input takes focus and shows its
        // inline_message.
        if (data != null) {
          PasswordChangeActivity.INITIAL_VALUE
          oldPasswordInput.requestFocus()
          oldPasswordInput.error = data.optString("inline_message")
        }
        Result.success(json.getString("message"))
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        Result.failure<String>(e)
      }
      parsed.getOrDefault(error.message())
    } else {
      getString(com.DorvaLia.R.string.password_change_fail_message)
    }

    // An empty message, such as an empty "message" in the JSON, shows no dialog.
    if (message.length > 0) {
      AlertDialog.Builder(this).apply {
        setMessage(message)
        setPositiveButton(com.DorvaLia.R.string.confirm, NoOpDialogClickListener())
      }.show()
    }
  }
}
