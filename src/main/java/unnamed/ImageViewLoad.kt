package unnamed

import android.widget.ImageView

/** Loads [url] into this view. */
fun ImageView.loadImage(url: String?) {
    ImageLoader.load(context, url, this)
}
