package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation

/** Loads [url] into this view. */
fun ImageView.loadImage(url: String?) {
    ImageLoader.load(context, url, this)
}

/** Loads [model] into this view with [transformation] applied (a rounded or circle crop). */
fun ImageView.loadImage(model: Any?, transformation: Transformation<Bitmap>) {
    Glide.with(this).load(model).transform(transformation).into(this)
}
