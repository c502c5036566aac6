/*
 * Declares the Retrofit endpoints for onboarding: fetching relogin user details, posting a relogin
 * token with two Firebase App Check headers, and fetching onboarding data. Each call suspends and
 * returns its payload wrapped in BaseModelV2.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.onboarding.OnBoardingEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface OnboardingApi {
    @GET("onboarding/relogin_user")
    suspend fun getReloginUser(): BaseModelV2<OnBoardingEntity.ReLoginUser>

    /**
     * Retrofit requires FormUrlEncoded for Field parameters, so the relogin token is sent
     * form-encoded in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("onboarding/do_relogin")
    suspend fun doRelogin(
        @Header("X-Firebase-AppCheck") appCheckToken: String,
        @Header("X-Firebase-AppCheck-Error") appCheckTokenError: String,
        @Field("relogin_token") reLoginToken: String,
    ): BaseModelV2<OnBoardingEntity.DoReLogin>

    @GET("onboarding")
    suspend fun getOnboarding(): BaseModelV2<OnBoardingEntity.OnBoarding>
}
