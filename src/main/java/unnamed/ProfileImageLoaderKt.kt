/*
 * Loads the signed-in user's photo into an ImageView through Glide, adding the stored token and,
 * for MEDIUM and SMALL, a thumb size to the request. Disk caching is off; the request is only
 * preloaded, and a listener puts the finished drawable into the view.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.HashMap

fun loadProfileImage(size: ProfileStatusSize, imageView: ImageView, enableShimmer: Boolean) {
  val requestManager = Glide.with(imageView)
  // Any failure reading the token counts as no token, and the request is then sent with no query
  // parameters at all, not even thumb.
  val tokenDueToBadRead = try {
    PreferenceManager(imageView.context).loadUserToken()
  } catch (_: Throwable) {
    null
  }

  val params = when {
    tokenDueToBadRead == null -> {
      HashMap<String, String>()
    }
    else -> {
      hashMapOf("token" to tokenDueToBadRead).run {
        when (size) {
          ProfileStatusSize.ORIGIN -> this
          ProfileStatusSize.MEDIUM, ProfileStatusSize.SMALL -> {
            // ORIGIN sends only the token; the other two sizes add thumb from size.size().
            this["thumb"] = size.size()
            this
          }
        }
      }
    }
  }

  // The signed-in user's photo: user/my_photo on the API server, with the token and thumb size as query.
  val request = Uri.parse(ApiConfig.baseUrl + "user/my_photo").buildUpon()
    .apply { params.forEach { (key, value) -> appendQueryParameter(key, value) } }.build().toString()

  val rb = requestManager.load(request).diskCacheStrategy(DiskCacheStrategy.NONE)
  // Circle cropping depends on enableShimmer, not on size.
  with(if (enableShimmer) rb.circleCrop() else rb) {
    listener(object : RequestListener<Drawable> {
      override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
      ): Boolean = false

      override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
      ): Boolean {
        imageView.setImageDrawable(resource)
        // Returning true marks the resource as handled; a failed load returns false and leaves the
        // view unchanged.
        return true
      }
    }).preload()
  }
}
