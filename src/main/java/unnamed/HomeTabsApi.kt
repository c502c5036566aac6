/*
 * Retrofit API with one GET call to /home/tabs that returns the wrapped home tabs model as a
 * Single.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.home.HomeTabs
import io.reactivex.Single
import retrofit2.http.GET

interface HomeTabsApi {

    @GET("/home/tabs")
    fun getHomeTabs(): Single<BaseModelV2<HomeTabs>>

}
