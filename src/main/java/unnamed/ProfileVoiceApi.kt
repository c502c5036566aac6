/*
 * A Retrofit endpoint that fetches another user's profile voice as a ProfileVoice wrapped in
 * BaseModelV2, suspending until the response arrives.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.profilevoice.ProfileVoice
import retrofit2.http.GET
import retrofit2.http.Path

interface ProfileVoiceApi {

    /**
     * The otherUserIdx argument fills the {other_user_idx} path segment.
     */
    @GET("profile/{other_user_idx}/voice")
    suspend fun getProfileVoice(@Path("other_user_idx") otherUserIdx: Int): BaseModelV2<ProfileVoice>
}
