package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** A countdown of [totalSeconds] split into hours, minutes and seconds. */
object DurationFormat {
    class Parts(totalSeconds: Long) {
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
    }
}

/** [this] dp in pixels of [context]'s screen. */
fun Int.dpToPx(context: Context): Float = DimensionUtils.dpToPx(this, context)

/** Loads [url] into this view; [options] adjusts Glide's request first. */
fun ImageView.loadImageWithDefaults(url: Any?, options: ((RequestBuilder<*>) -> RequestBuilder<*>)? = null) {
    val request = Glide.with(this).load(url)
    @Suppress("UNCHECKED_CAST")
    (options?.invoke(request) as RequestBuilder<android.graphics.drawable.Drawable>? ?: request).into(this)
}

/** The sologram row's header photo: cropped to fill its frame. */
class ViewHolderAction(val holder: RecyclerView.ViewHolder, val kind: Int) : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> = builder.centerCrop()
}

/** An unknown ground reached the playground adapter. */
fun fail(): Nothing = throw IllegalStateException("unknown playground ground")

/** An AdMob banner of the response's unit id in the row's container. */
fun bindAdmobBanner(host: ThirdPartyAdBinding, response: com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse) {
    val unitId = response.data.unitId ?: return
    val adView = com.google.android.gms.ads.AdView(host.contextView.context)
    adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER)
    adView.adUnitId = unitId
    host.container.removeAllViews()
    host.container.addView(adView)
    adView.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
}

/** A Pangle banner load: a loaded banner replaces the container's views; a failure leaves them. */
class BannerLoadListener(val host: ThirdPartyAdBinding) : com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener {
    override fun onAdLoaded(ad: com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd) {
        host.container.removeAllViews()
        host.container.addView(ad.bannerView)
    }

    override fun onError(code: Int, message: String) {}
}

/** Opens a self-served ad's link. */
class LinkClickListener(val uri: android.net.Uri, val link: String) : View.OnClickListener {
    override fun onClick(v: View) {
        com.norlanor.manager.CommonDorvaliaCommandManager.executeOrOpenUrl(uri, v.context)
    }
}
