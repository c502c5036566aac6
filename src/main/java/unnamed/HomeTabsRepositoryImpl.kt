/*
 * Answers the home sub-tab query straight from the API's Single, adding no caching or mapping.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.home.HomeTabs
import io.reactivex.Single

class HomeTabsRepositoryImpl(private val api: HomeTabsApi) : HomeTabsRepository {
    override fun checkHomeTabs(): Single<BaseModelV2<HomeTabs>> = api.getHomeTabs()
}
