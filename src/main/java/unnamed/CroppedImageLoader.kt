package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener

/** Loads a picture URL into an image view with Glide, cropped to the view and with rounded corners. */
object CroppedImageLoader {
    /** [cornerDp] is the corner radius in dp; [listener], when given, hears whether the picture loaded. */
    @JvmStatic
    fun loadInto(imageView: ImageView, url: String?, listener: RequestListener<Drawable>?, cornerDp: Int) {
        val radius = (cornerDp * imageView.resources.displayMetrics.density).toInt()
        Glide.with(imageView).load(url).listener(listener)
            .transform(CenterCrop(), RoundedCorners(maxOf(radius, 1)))
            .into(imageView)
    }

    /** Loads [url] cropped to [imageView] (into a circle when [circleCrop]); [listener], when given, hears whether it loaded. */
    @JvmStatic
    fun load(imageView: ImageView, url: String?, circleCrop: Boolean, listener: RequestListener<Drawable>?) {
        val request = Glide.with(imageView).load(url).listener(listener)
        if (circleCrop) request.circleCrop().into(imageView) else request.centerCrop().into(imageView)
    }
}
