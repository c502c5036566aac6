/*
 * Declares two checks that send a received code with its session id for a phone number or an email
 * address, and emit the resulting VerifyPayload as a Single.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.mobile.VerifyPayload

import io.reactivex.Single

interface VerificationApi {
    fun verifyPhone(
        phoneNumber:String,
        phoneCountryIsoCode:String,
        verificationCode:String,
        verificationSession:String
    ):Single<VerifyPayload>

    fun verifyEmail(
        emailAddress:String,
        verificationCode:String,
        verificationSession:String
    ):Single<VerifyPayload>
}
