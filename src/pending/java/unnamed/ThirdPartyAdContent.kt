/*
 * Renders a banner ad inside a Box, chosen by the response's media value. One value embeds a
 * Google Mobile Ads AdView built by createAdView. Another shows a network image that opens the
 * response link when tapped. Any other value, or a missing unit id or image, leaves the Box empty.
 * createAdView sizes the banner to the window width in dp and starts loading it at once.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import dagger.hilt.android.EntryPointAccessors
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse

@Composable
fun ThirdPartyAdContent(response: ThirdPartyAdResponse, modifier: Modifier = Modifier) {
    Box(modifier) {
        when (response.media) {
            "admob" -> response.data.unitId?.let { unitId ->
                AndroidView(
                    factory = { context -> createAdView(response, unitId, context) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            "self" -> response.data.image?.let { imageUrl ->
                val link = response.data.link
                // Read during composition so the click lambda, which runs outside composition, can
                // still use the context.
                val context = LocalContext.current
                // Falls back to the Hilt entry point when no handler is provided through composition.
                val linkHandler = LocalLinkHandler.current
                    ?: EntryPointAccessors.fromApplication(LocalContext.current, LinkHandlerEntryPoint::class.java).linkHandler()
                NetworkImage(
                    imageUrl,
                    "Banner Ad",
                    Modifier.fillMaxWidth().clickable(enabled = !link.isNullOrEmpty()) {
                        // Clicks are disabled for a null or empty link; the null check is still
                        // needed for the String? type.
                        if (link != null) linkHandler.open(context, link)
                    },
                    contentScale = lj2.a.c
                )
            }
            "pangle" -> {}
        }
    }
}

fun createAdView(response: ThirdPartyAdResponse, adUnitId: String, context: Context): AdView {
    val displayMetrics = context.resources.displayMetrics

    // On API 30 and later, the width comes from the window bounds, since widthPixels is deprecated
    // there; both values are in pixels.
    val screenWidthPx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .currentWindowMetrics
        windowMetrics.bounds.width()
    } else {
        @Suppress("DEPRECATION")
        displayMetrics.widthPixels
    }
    // Pixels are converted to dp and truncated: 1080 px at density 2.75 gives 392 dp.
    val adWidth = (screenWidthPx / displayMetrics.density).toInt()
    // The banner height is capped by the response's maxHeight, or by 45 dp when none is given.
    val adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, response.data.maxHeight ?: 45)

    return AdView(context).apply {
        setAdSize(adSize)
        this.adUnitId = adUnitId
        // Loading starts as soon as the view is built, with a default request; AndroidView runs
        // its factory when the view is created, not on each recomposition.
        loadAd(AdRequest.Builder().build())
    }
}
