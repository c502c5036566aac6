package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.interest.SnackBar
import io.reactivex.Single

/** Actions on one received card (ProviderComponent id 109): open it in full, act on it, dismiss it; CardServiceImpl. */
interface CardService {
    fun getCardDetail(idx: Int): Single<BaseModelV2<Any>>
    fun sendCardAction(idx: Int, cardIdx: Int, cardAction: Int): Single<BaseModelV2<Any>>
    fun dismissCard(idx: Int): Single<SnackBar>
}
