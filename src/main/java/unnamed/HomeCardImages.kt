package unnamed

import android.widget.ImageView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** How HomeCardViewHolder's card photos are loaded: centre-cropped, corners rounded by [radius] px. */
class ImageLoadSpec {
    var radius: Int = 0
}

/** Loads [url] into this view as [options] set it up. */
fun ImageView.loadImage(url: String?, options: ImageLoadSpec.() -> Unit) {
    val spec = ImageLoadSpec().apply(options)
    val transformations = ArrayList<BitmapTransformation>()
    transformations.add(CenterCrop())
    if (spec.radius > 0) transformations.add(RoundedCorners(spec.radius))
    loadImage(url, MultiTransformation(transformations))
}

/** Keeps the subscription in a composite of its own. */
fun Disposable.addToNewComposite(): CompositeDisposable = CompositeDisposable().also { it.add(this) }
