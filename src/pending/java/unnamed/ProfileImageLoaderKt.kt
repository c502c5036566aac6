package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norlanor.Global
import java.util.HashMap

val photoRequestConfig = Constants().apply { type = "user"; params = null }.copy()
  .also { it.appendPath("my_photo") }

val tokenSource = lazyTokenStore(Global.getInstance())

fun loadProfileImage(size: ProfileStatusSize, imageView: ImageView, enableShimmer: Boolean) {
  val requestManager = Glide.with(imageView)
  // Any failure reading the token is swallowed. The request is then built with empty params.
  val tokenDueToBadRead = try {
    tokenSource.value.getToken()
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
          // ORIGIN asks for the full image. MEDIUM and SMALL also send a thumb size.
          ProfileStatusSize.MEDIUM, ProfileStatusSize.SMALL -> {
            this["thumb"] = size.size()
            this
          }
        }
      }
    }
  }

  val request = photoRequestConfig.copy().apply { this.params = params }.build(true)

  // The disk cache is off, so each call fetches the photo again.
  val rb = requestManager.load(request).diskCacheStrategy(DiskCacheStrategy.NONE)
  // When enableShimmer is set, the image is also circle-cropped.
  with(if (enableShimmer) rb.circleCrop() else rb) {
    listener(object : RequestListener<Drawable> {
      override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
      ): Boolean = false

      // preload() has no view target, so this callback is the only path to the view. Returning
      // true marks the resource as handled. On failure the view is left unchanged.
      override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
      ): Boolean {
        imageView.setImageDrawable(resource)
        return true
      }
    }).preload()
  }
}
