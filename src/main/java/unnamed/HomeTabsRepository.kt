package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.home.HomeTabs
import io.reactivex.Single

/** The home screen's sub tabs, as the server lists them. */
interface HomeTabsRepository {
    fun checkHomeTabs(): Single<BaseModelV2<HomeTabs>>
}
