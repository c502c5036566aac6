package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ViewTarget

/** Loads pictures (a URL, Uri or file) into image views with Glide. */
object ImageLoader {
    /**
     * Loads [data] into [imageView] for the lifetime of [context]; [listener], when given, hears whether it
     * loaded. Answers the target, which the caller may clear.
     */
    @JvmStatic
    @JvmOverloads
    fun load(context: Context, data: Any?, imageView: ImageView, listener: RequestListener<Drawable>? = null): ViewTarget<ImageView, Drawable> =
        Glide.with(context).load(data).listener(listener).into(imageView)
}
