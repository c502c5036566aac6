/*
 * Carries out user account operations over UserApi3: login, sign-up, profile fetch and photo
 * upload, password change and reset, session checks, logout and account deletion. Some methods let
 * API exceptions propagate to the caller. Others return a Result, either through
 * withTryCatchResult or through an explicit try/catch that rethrows CancellationException so
 * coroutine cancellation still works. checkSession goes further and maps its failures through
 * ApiErrorMapper. The auth token comes from PreferenceManager for some calls and from the caller
 * for others. upload writes a valid profile back into preferences, and signUp reads a stored
 * referral code from them.
 */
package unnamed

import android.text.TextUtils
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.norlanor.dorvalia.data.entity.user.RegisterSignUp
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import com.norlanor.dorvalia.data.entity.user.toCache
import com.norlanor.dorvalia.preference.RegistrationCache
import com.norlanor.dorvalia.preference.UserProfileCache
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserRepositoryImpl(private val device: DeviceInfo,
                         private val remoteApi: UserApi3,
                         private val prefs: PreferenceManager, private val signUpExtras: AppInfoProvider) : FindIdRepository {

    private fun isNotEmpty(value: String?) = value.isNullOrEmpty().not()

    override suspend fun upload(token: String): ProfileUserInfo {
        val result = remoteApi.getProfile(token)
        if (result.isTokenExpired.not()) {
            // The profile is cached under the simple name of UserProfileCache only while its token
            // is not expired, but the result is returned either way.
            prefs.putObject(result.toCache(), UserProfileCache::class.simpleName!!)
        }
        return result
    }

    override suspend fun uploadProfilePhoto(token: String, file: File): String? {
        val file = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val token = MultipartBody.Part.createFormData("token", if (TextUtils.isEmpty(token)) "" else token)
        val filename = "photo.jpg"
        // The image is always sent as the "profile_photo" part under a fixed file name and the
        // image/jpeg type.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("profile_photo", filename, file)
        val result = remoteApi.uploadProfilePhoto(token, body)
        // Only the last path segment of the returned URL is kept
        return result.photoUrl.photoUrl.split("/").last()
    }

    suspend fun requestLogin(email: String, encryptedPassword: String) = remoteApi.normalLoginVerify(email, encryptedPassword)

    /**
     * Returns a Result instead of throwing. CancellationException is caught first and rethrown, so
     * it never becomes a failure value.
     */
    suspend fun updateUserInfo(email: String, password: String) =
        try {
            Result.success(remoteApi.setPassword(prefs.getAuthToken(), email, password))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    suspend fun deleteAccount(token: String) =
        withTryCatchResult {
            remoteApi.deleteAccount(token)
        }

    suspend fun logout(token: String) =
        withTryCatchResult {
            remoteApi.logout(token)
        }

    override suspend fun signUp(cache: RegistrationCache): RegisterSignUp {
        // Checks run in a fixed order, and the first missing field throws IllegalArgumentException
        // before any network call. nickname, job, adId and token must be non-empty, the other
        // fields only non-null, and the device id must be non-empty.
        if (!isNotEmpty(cache.nickname)) {
            throw IllegalArgumentException("nickname is null or empty")
        } else if(cache.locationVersion == null) {
            throw IllegalArgumentException("location version is null")
        } else if(cache.location == null) {
            throw IllegalArgumentException("location is null or empty")
        } else if(!isNotEmpty(cache.job)) {
            throw IllegalArgumentException("job is null or empty")
        } else if(cache.height == null) {
            throw IllegalArgumentException("height is null or empty")
        } else if(cache.bodyType == null) {
            throw IllegalArgumentException("bodyType is null or empty")
        } else if(cache.style == null) {
            throw IllegalArgumentException("style is null or empty")
        } else if(cache.alcohol == null) {
            throw IllegalArgumentException("alcohol is null or empty")
        } else if(cache.smoking == null) {
            throw IllegalArgumentException("smoking is null or empty")
        } else if(!isNotEmpty(cache.adId)) {
            throw IllegalArgumentException("adId is null or empty")
        } else if(!isNotEmpty(cache.token)) {
            throw IllegalArgumentException("token is null or empty")
        } else if(!device.deviceId.isNotEmpty()) {
            throw IllegalArgumentException("uuid is null or empty")
        }
        cache.toString()
        // The body combines the cache, the device id, the app info map and list, and the stored
        // referral code. The referral code falls back to an empty string when it is absent.
        return remoteApi.signUp(SignUpRequestMapper.toSignUpBody(cache, device.deviceId, signUpExtras.getMap(), signUpExtras.getList(), prefs.prefs.getString("coin_referral_code", "") ?: ""))
    }

    override suspend fun fetchConsent(email: String?) =
        remoteApi.consentLocTos(email, prefs.getAuthToken())

    /**
     * All photos upload concurrently inside one coroutineScope, so a failing upload cancels the
     * rest. awaitAll then returns the file names in the same order as photoUrls.
     */
    suspend fun updateSettings(email: String, photoUrls: ArrayList<String>) =
        coroutineScope {
            photoUrls.map { url -> async { uploadProfilePhoto(email, File(url)) } }
        }.awaitAll()

    override suspend fun changePassword(currentPassword: String, newPassword: String) =
        withTryCatchResult {
            remoteApi.setPassword(prefs.getAuthToken(), currentPassword, newPassword)
        }

    suspend fun requestVerificationCode(email: String) = remoteApi.findId(email)

    suspend fun checkSession(encryptedToken: String) =
        withTryCatchResult {
            remoteApi.checkSession(encryptedToken, prefs.getAuthToken())
        }.recoverCatching { throw ApiErrorMapper.map(it) }

    override suspend fun resetPassword(email: String) =
        withTryCatchResult {
            // As at login: the App Check token, or why there is none.
            val appCheck = runCatching { Firebase.appCheck.getAppCheckToken(false).await().token }
            // If fetching the App Check token fails, an empty token is sent along with the error's
            // message, or its toString when the message is null. On success the second argument is
            // an empty string.
            remoteApi.resetPassword(appCheck.getOrDefault(""), appCheck.exceptionOrNull()?.let { it.message ?: it.toString() } ?: "", email)
        }
}
