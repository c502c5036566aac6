/*
 * Implements the user API by forwarding each call to a remote user service, adding the stored user
 * token to most requests. Suspend methods return Result, turning exceptions except cancellation
 * into failures; some Rx methods swallow errors, and login first fetches an App Check token.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.user.CheckInMode
import com.norlanor.dorvalia.data.entity.user.ConsentLocTos
import com.norlanor.dorvalia.data.entity.user.EmailAvailable
import com.norlanor.dorvalia.data.entity.user.FindId
import com.norlanor.dorvalia.data.entity.user.NormalLogin
import com.norlanor.dorvalia.data.entity.user.NormalSignUp
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import com.norlanor.dorvalia.data.entity.user.UserInfoExtended

import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.CancellationException

import okhttp3.FormBody

class UserRepository(
    private val signupApi: UserApi2,
    private val preferenceManager: PreferenceManager
) : UserApi {
    override fun getUserInfoExtended(userId: Int): Single<BaseModelV2<UserInfoExtended>> {
        return signupApi.getUserSummaryExtended(userId)
    }

    /**
     * Any exception from reading the token or from the call, except cancellation, becomes
     * Result.failure.
     */
    override suspend fun checkNickname(name: String?): Result<CheckInMode> {
        return try {
            val fcm = preferenceManager.getUserToken()
            Result.success(
                signupApi.checkinMode(name, fcm)
            )
        } catch (cancellation: CancellationException) {
            // Coroutine cancellation uses this exception type; rethrowing it keeps the catch below
            // from turning a cancelled coroutine into an ordinary failure.
            throw cancellation
        } catch (error: Exception) {
            Result.failure(error)
        }
    }

    /**
     * Sends email and token to consentLocTos; errors and cancellation are handled as in
     * checkNickname.
     */
    override suspend fun resetPassword(email: String?): Result<ConsentLocTos> {
        return try {
            val fcm = preferenceManager.getUserToken()
            Result.success(
                signupApi.consentLocTos(email, fcm)
            )
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            Result.failure(error)
        }
    }

    override fun checkEmailAvailable(email: String): Single<EmailAvailable> {
        return signupApi.checkIdAvailable(email)
    }

    override fun findId(phone: String?): Single<BaseModelV2<FindId>> {
        return signupApi.findId(phone)
    }

    override fun sendEmailCode(code: String?): Single<BaseModel> {
        // access_token is added only for a non-null code; token is always added.
        val body = FormBody.Builder().apply {
            code?.let { add("access_token", code) }
            add("token", preferenceManager.getUserToken())
        }.build()
        return signupApi.updateFbFriends(body)
    }

    override fun sendPhoneCode(deviceId: String): Single<BaseModel> {
        return signupApi.insertAdId(
            FormBody.Builder().run {
                add("ad_id", deviceId)
                add("token", preferenceManager.getUserToken())
                build()
            }
        )
    }

    override fun verifyCode(code: String, phone: String): Single<BaseModel> {
        return signupApi.registerAk(
            FormBody.Builder().run {
                add("country_code", code)
                add("full_number", phone)
                add("token", preferenceManager.getUserToken())
                build()
            }
        )
    }

    /**
     * Fetches an App Check token without forcing a refresh, then logs in with it and an empty
     * second field; if the token fetch fails, it logs in with an empty token and the error
     * message, or the exception's string, in the second field.
     */
    override fun login(email: String, password: String): Single<BaseModelV2<NormalLogin>> {
        return Single.create<String> { emitter ->
            Firebase.appCheck.getAppCheckToken(false)
                .addOnSuccessListener { emitter.onSuccess(it.token) }
                .addOnFailureListener { emitter.onError(it) }
        }
            .map {
                // map only builds the request Single; flatMap subscribes it after onErrorReturn,
                // so a failed login request still reaches the caller.
                signupApi.normalLogin(it, "", email, password)
            }.onErrorReturn { e: Throwable ->
                signupApi.normalLogin("", e.message ?: e.toString(), email, password)
            }.flatMap { it }
    }

    override fun signUp(email: String, password: String): Single<NormalSignUp> {
        return signupApi.normalSignUp(
            FormBody.Builder().run {
                add("id", email)
                add("password", password)
                build()
            }
        )
    }

    /**
     * The password is sent in the locale field; onErrorComplete turns any failure into completion,
     * so callers never see an error.
     */
    override fun changePassword(password: String): Completable {
        return signupApi.changeLocale(
            FormBody.Builder().run {
                add("locale", password)
                add("token", preferenceManager.getUserToken())
                build()
            }
        ).onErrorComplete()
    }

    /**
     * The token is read when getProfile is called, not on subscription; the profile is saved only
     * on success, before the subscriber receives it.
     */
    override fun getProfile(): Single<ProfileUserInfo> {
        val fcmToken = preferenceManager.getUserToken()
        return signupApi.getProfile(fcmToken)
            .doOnSuccess { preferenceManager.saveProfileUserInfo(it) }
    }

    /**
     * Errors are swallowed as in changePassword.
     */
    override fun registerFcmToken(notiId: String): Completable {
        return signupApi.setDeviceToken(notiId, "fcm", preferenceManager.getUserToken())
            .onErrorComplete()
    }
}
