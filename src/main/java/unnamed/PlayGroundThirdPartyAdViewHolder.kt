/*
 * Shows a third-party banner ad row in the playground list by copying the playground ad's media
 * and data fields into a ThirdPartyAdResponse and passing it, with the view binding, to
 * BannerAdBinder.bindBanner.
 */
package unnamed

import android.widget.LinearLayout
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse
import com.norlanor.dorvalia.data.entity.playground.PlayGroundThirdPartyAd

class PlayGroundThirdPartyAdViewHolder(val binding: ThirdPartyAdBinding) : BaseViewHolder<PlayGroundThirdPartyAd>(binding.root as LinearLayout),
    BannerAdBinder<PlayGroundThirdPartyAd> {
    /**
     * 데이터를 UI에 적용
     *
     * @param data
     */
    override fun setData(data: PlayGroundThirdPartyAd?) {
        // A null item leaves the previous banner binding in place.
        if (data == null) return
        BannerAdBinder.bindBanner(binding, ThirdPartyAdResponse(
            media = data.media,
            data = ThirdPartyAdResponse.Data(
                type = data.data.type,
                unitId = data.data.unitId,
                maxHeight = data.data.maxHeight,
                image = data.data.image,
                link = data.data.link
            )
        ))
    }
}
