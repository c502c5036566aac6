package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.onboarding.OnBoardingEntity
import java.util.Locale
import com.norlanor.dorvalia.data.entity.setting.SettingEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.crashlytics.crashlytics
import retrofit2.HttpException

/**
 * The login home's state: the account last signed in on this device (offered for a one-tap log-in
 * again), the onboarding look, and the requests the screen carries out.
 */
class LoginHomeViewModel(
    private val application: Application,
    private val onboardingApi: OnboardingApi,
    private val settingApi: SettingApi,
    private val userApi: UserApi3,
    val preferenceManager: PreferenceManager,
) : ViewModel() {
    /** The log-in choices the server offers and their order (setting/oauth); nothing when it can't be had. */
    val oAuthStatus: Flow<SettingEntity.OAuthStatus> =
        flow { runCatching { settingApi.getOAuthStatus().data }.getOrNull()?.let { emit(it) } }

    /** The onboarding's A/B variant: "A" puts e-mail and phone first; nothing in the tree gives another. */
    val onboardingVariant: String = ""

    private val _reLoginUser = MutableStateFlow<OnBoardingEntity.ReLoginUser?>(null)
    val reLoginUser: StateFlow<OnBoardingEntity.ReLoginUser?> = _reLoginUser

    val onBoardingFlow = MutableStateFlow<OnBoardingEntity.OnBoarding?>(null)

    /** A log-in the screen runs through its buttons' path. */
    val loginState = MutableSharedFlow<LoginType>()

    /** A finished log-in whose sign-up goes on (terms, then the profile form). */
    val loginResult = MutableSharedFlow<LoginType?>()

    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableSharedFlow<String>()
    val showLoginSheet = MutableSharedFlow<Unit>()
    val loginRequest = MutableSharedFlow<LoginType>()
    val finishEvent = MutableSharedFlow<Unit>()

    /** A social log-in the server signed in: the screen goes on to main. */
    val loggedIn = MutableSharedFlow<Unit>()

    /** The server's sign-in of a Kakao account (its id and token); an id no account has fails with 404. */
    suspend fun signInKakao(id: String?, token: String?) = withAppCheck { t, e -> userApi.kakaoLogin(t, e, id.orEmpty(), token.orEmpty()) }

    /** The server's sign-in of a Facebook access token; a Facebook user no account has fails with 404. */
    suspend fun signInFacebook(accessToken: String) = withAppCheck { t, e -> userApi.facebookLogin(t, e, accessToken) }

    /**
     * The server's sign-in of a verified phone number: the account that holds it goes on to main;
     * a number no account has (404) goes on to sign up with it.
     */
    suspend fun loginWithPhone(phoneNumber: String) {
        isLoading.value = true
        val result = withAppCheck { t, e -> userApi.phoneLogin(t, e, phoneNumber) }
        isLoading.value = false
        result.getOrNull()?.data?.token?.let { onTokenReceived(it) }
        result.exceptionOrNull()?.let {
            if (it is HttpException && it.code() == 404) loginResult.emit(LoginType.PHONE)
            else Firebase.crashlytics.recordException(it)
        }
    }

    /** A sign-in call with the App Check token, or why there is none. */
    private suspend fun <T> withAppCheck(call: suspend (String, String) -> T) = runCatching {
        val appCheck = runCatching { Firebase.appCheck.getAppCheckToken(false).await().token }
        call(appCheck.getOrDefault(""), appCheck.exceptionOrNull()?.toString() ?: "")
    }

    /** Keeps the session token the server signed in with, as the e-mail log-in does, and goes on to main. */
    suspend fun onTokenReceived(token: String) {
        preferenceManager.putString("facebook_token", token)
        loggedIn.emit(Unit)
    }

    suspend fun fetchOnboarding() {
        onBoardingFlow.value = runCatching { onboardingApi.getOnboarding().data }.getOrNull()
    }

    fun fetchRecentLoginUser() {
        viewModelScope.launch {
            _reLoginUser.value = runCatching { onboardingApi.getReloginUser().data }.getOrNull()
        }
    }

    /** Logs in again the way the recent account did last time; without one, the log-in choices open. */
    suspend fun relogin() {
        val type = _reLoginUser.value?.snsType?.uppercase(Locale.ROOT)
            ?.let { name -> LoginType.entries.firstOrNull { it.name == name } }
        if (type == null || type == LoginType.RELOGIN) showLoginSheet.emit(Unit) else loginState.emit(type)
    }

    fun onTermsClick() = openPage("tos/page/service")

    fun onPrivacyClick() = openPage("tos/page/privacy")

    private fun openPage(path: String) {
        application.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(ApiConfig.baseUrl + path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
