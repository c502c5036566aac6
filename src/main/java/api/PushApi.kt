package api

import com.norlanor.dorvalia.data.entity.BaseModelV2
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The pushes' reports to the server: a push shown (confirm), its action button pressed, a push prompt's marker. */
interface PushApi {
    @FormUrlEncoded
    @POST("push/confirm")
    fun sendPushConfirm(@Field("identifier") identifier: String, @Field("adid") advertisingId: String): Single<BaseModelV2<Any>>

    @FormUrlEncoded
    @POST("push/action")
    fun sendAction(@Field("push_identifier") pushIdentifier: String, @Field("action_identifier") actionIdentifier: String): Single<BaseModelV2<Any>>

    @FormUrlEncoded
    @POST("push/induce")
    fun induce(@Field("type") type: String, @Field("label") label: String): Single<BaseModelV2<Any>>
}
