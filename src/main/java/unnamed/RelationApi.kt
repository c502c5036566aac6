/*
 * Four form-encoded POSTs returning Completable: under Retrofit's RxJava2 adapter each completes
 * on a 2xx reply and errors with an HttpException otherwise.
 */
package unnamed

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Retrofit interface behind ActionRepository (ProviderComponent id 42), used by RelationCompletableAdapter. */
interface RelationApi {
    @FormUrlEncoded
    @POST("relation/save")
    fun save(@Field("id") id: String, @Field("user_id") userId: String): Completable

    @FormUrlEncoded
    @POST("relation/delete")
    fun delete(@Field("id") id: String, @Field("user_id") userId: String): Completable

    /**
     * update sends result in place of user_id, and remove below sends only user_id.
     */
    @FormUrlEncoded
    @POST("relation/update")
    fun update(@Field("id") id: String, @Field("result") result: String): Completable

    @FormUrlEncoded
    @POST("relation/remove")
    fun remove(@Field("user_id") userId: String): Completable
}
