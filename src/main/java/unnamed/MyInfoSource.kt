package unnamed

import com.norlanor.dorvalia.data.entity.badge.MyInfo
import io.reactivex.Single

/** The signed-in user's badge counts (ProviderComponent id 43), fetched by MyInfoRepository. */
interface MyInfoSource {
    fun fetchMyInfo(): Single<MyInfo>
}
