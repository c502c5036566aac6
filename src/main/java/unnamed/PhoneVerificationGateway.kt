package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import io.reactivex.Single

/** The server calls of the code-entry step: checking and resending the PIN. */
class PhoneVerificationGateway(private val userApi: UserApi2) {
    fun verifyPin(pinId: String, pin: String, idToken: String?): Single<BaseModelV2<Any>> =
        userApi.verifyPin(pinId, pin, idToken ?: "")

    fun resendPin(pinId: String): Single<BaseModelV2<Any>> = userApi.resendPin(pinId)
}
