package unnamed

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** A user card's profile photo (UserCardViewHolder): cropped to fill the card, the grey box while it loads. */
class ProfileImageOptions(val kind: Int) : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        builder.centerCrop().placeholder(com.DorvaLia.R.drawable.gray_box)
}

/** The second photo a user card slides to: cropped to fill the card, the grey box while it loads. */
class SlideImageOptions(val kind: Int) : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        builder.centerCrop().placeholder(com.DorvaLia.R.drawable.gray_box)
}

/** The image loader of a view's context, made on first use. */
object ContextLazy {
    fun createLazy(context: Context): Lazy<RequestManager> = lazy { Glide.with(context) }
}
