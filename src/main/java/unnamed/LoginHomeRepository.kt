package unnamed

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norlanor.auth.OAuthCancelException
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Phone-number authentication of the log-in and sign-up screens: runs the phone verification
 * screens and keeps the verified country and number in the preferences.
 */
class LoginHomeRepository(
    val activity: Activity,
    val preferenceManager: PreferenceManager,
    val settingApi: SettingApi,
) {
    /** A verified phone number, as the verification screens hand it back. */
    data class Credentials(val countryCode: String, val phoneNumber: String)

    val preferences: SharedPreferences get() = preferenceManager.getPreferences()

    /** Phone verification is asked for while the server turns it on (setting/init, kept by the splash). */
    fun isEnabled(): Boolean = preferenceManager.loadServerConfig().isPhoneVerificationActivated

    fun getCountryCode(): String = preferences.getString(COUNTRY_CODE, "") ?: ""

    fun resetCountry() {
        preferences.edit().remove(COUNTRY).remove(COUNTRY_CODE).apply()
    }

    fun clearVerification() {
        preferences.edit().remove(PHONE_NUMBER).apply()
    }

    fun cancel() = clearVerification()

    /**
     * Opens the phone verification screens and returns the verified number, which is kept as the
     * sign-up's country and number; a cancelled verification throws [OAuthCancelException]. Log-in
     * ([isLogin]) and sign-up go through the same screens.
     */
    suspend fun verify(isLogin: Boolean): Credentials = suspendCancellableCoroutine { cont ->
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = (activity as ComponentActivity).activityResultRegistry
            .register("phone_verification", ActivityResultContracts.StartActivityForResult()) { result ->
                launcher?.unregister()
                val data = result.data
                val countryCode = data?.getStringExtra("country_code")
                val phoneNumber = data?.getStringExtra("phone_number")
                if (result.resultCode != Activity.RESULT_OK || countryCode.isNullOrBlank() || phoneNumber.isNullOrBlank()) {
                    clearVerification()
                    cont.resumeWithException(OAuthCancelException())
                } else {
                    preferences.edit().putString(COUNTRY_CODE, countryCode).putString(PHONE_NUMBER, phoneNumber)
                        .putString(COUNTRY, data.getStringExtra("country") ?: "").apply()
                    cont.resume(Credentials(countryCode, phoneNumber))
                }
            }
        cont.invokeOnCancellation { launcher.unregister() }
        launcher.launch(PhoneNumberVerificationSendingActivity.newIntent(activity))
    }

    companion object {
        const val COUNTRY = "signup_accountkit_country"
        const val COUNTRY_CODE = "signup_accountkit_country_code"
        const val PHONE_NUMBER = "signup_accountkit_phone_number"
    }
}
