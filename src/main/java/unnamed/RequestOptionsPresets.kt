package unnamed

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object RequestOptionsPresets {
    /**
     * Each preset starts from its own new RequestOptions. All presets are built once, on first
     * access to this object.
     */
    @JvmField
    val DEFAULT: RequestOptions = RequestOptions()

    val baseOptions: RequestOptions = RequestOptions()

    val noTransformOptions: RequestOptions = RequestOptions().dontTransform()

    val fitCenterOptions: RequestOptions =
        RequestOptions().dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()

    val circleCropOptions: RequestOptions = RequestOptions().circleCrop()

    val cloneOptions: RequestOptions = RequestOptions().dontTransform().clone()
}
