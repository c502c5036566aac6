package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a profile picture URL into an avatar view; a null URL shows the placeholder (or clears the view). */
object AvatarLoader {
    @JvmStatic
    fun loadAvatar(context: Context, url: String?, view: ImageView, placeholder: Drawable?) {
        Glide.with(context).load(url).placeholder(placeholder).into(view)
    }
}
