/*
 * Implements VerificationApi by handing each verification straight to VerificationService and
 * returning its Single unchanged, so nothing is sent until that Single is subscribed.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.mobile.VerifyPayload
import io.reactivex.Single

/** Phone and email verification over VerificationService (ProviderComponent id 20). */
class VerificationRepository(
    private val service: VerificationService,
    private val preferenceManager: PreferenceManager
) : VerificationApi {
    /**
     * The phone number, its country ISO code, the entered code and the session are passed on in
     * the same order.
     */
    override fun verifyPhone(
        phoneNumber: String,
        phoneCountryIsoCode: String,
        verificationCode: String,
        verificationSession: String
    ): Single<VerifyPayload> = service.verifyPhone(phoneNumber, phoneCountryIsoCode, verificationCode, verificationSession)

    override fun verifyEmail(
        emailAddress: String,
        verificationCode: String,
        verificationSession: String
    ): Single<VerifyPayload> = service.verifyEmail(emailAddress, verificationCode, verificationSession)
}
