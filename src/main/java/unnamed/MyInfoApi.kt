package unnamed

import com.norlanor.dorvalia.data.entity.badge.MyInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit interface of the user's badge counts (ProviderComponent id 44). */
interface MyInfoApi {
    @GET("user/my_info")
    fun getMyInfo(
        @Query("token") token: String,
        @Query("os") osName: String,
        @Query("os_version") osVersion: String
    ): Single<MyInfo>
}
