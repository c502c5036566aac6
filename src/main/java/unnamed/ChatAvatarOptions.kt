package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/** How a chat room's photo is shown: cut to a circle. */
class ChatAvatarOptions(val circle: Boolean = true)

fun showAvatar(view: ImageView, url: String, options: ChatAvatarOptions) {
    val request = Glide.with(view).load(url)
    (if (options.circle) request.circleCrop() else request).into(view)
}
