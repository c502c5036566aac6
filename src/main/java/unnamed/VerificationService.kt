/*
 * Declares the two verification calls as form-encoded POSTs whose paths resolve against the
 * Retrofit base URL.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.mobile.VerifyPayload
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Retrofit interface of identity verification (ProviderComponent id 21), read by VerificationRepository. */
interface VerificationService {
    /**
     * Each argument becomes the form field named beside it; the Single emits the parsed
     * VerifyPayload or fails with the call's error.
     */
    @FormUrlEncoded
    @POST("verification/phone")
    fun verifyPhone(
        @Field("phone_number") phoneNumber: String,
        @Field("phone_country_iso_code") phoneCountryIsoCode: String,
        @Field("verification_code") verificationCode: String,
        @Field("verification_session") verificationSession: String
    ): Single<VerifyPayload>

    /**
     * Like the phone call, with email_address in place of the two phone fields.
     */
    @FormUrlEncoded
    @POST("verification/email")
    fun verifyEmail(
        @Field("email_address") emailAddress: String,
        @Field("verification_code") verificationCode: String,
        @Field("verification_session") verificationSession: String
    ): Single<VerifyPayload>
}
