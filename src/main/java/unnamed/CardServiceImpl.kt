/*
 * Forwards each CardService call unchanged to the matching CardServiceApi method, so the returned
 * Singles and their errors are the API's own.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.interest.SnackBar
import io.reactivex.Single

/** CardService over the CardServiceApi endpoints. */
class CardServiceImpl(private val api: CardServiceApi) : CardService {
    /**
     * Opening the card in full maps to the open endpoint.
     */
    override fun getCardDetail(idx: Int): Single<BaseModelV2<Any>> = api.openCard(idx)
    override fun sendCardAction(idx: Int, cardIdx: Int, cardAction: Int): Single<BaseModelV2<Any>> =
        api.sendCardAction(idx, cardIdx, cardAction)
    override fun dismissCard(idx: Int): Single<SnackBar> = api.dismissCard(idx)
}
