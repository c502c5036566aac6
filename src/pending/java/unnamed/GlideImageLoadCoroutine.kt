/*
 * Runs one Glide load inside a flow producer. It reads the model, options and listener from their
 * states, builds a request of the chosen type and applies an optional size. It then starts the
 * request into the target and suspends. The target receives this producer scope, and a
 * FlowRequestListener on the same scope is added before the caller's listener.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideRequestType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@Suppress("UNCHECKED_CAST")
internal suspend fun ProducerScope<Any?>.glideImageLoad(
    target: FlowTarget,
    glide: RequestManager,
    requestType: GlideRequestType,
    model: State<Any?>,
    requestOptions: State<FlowBuilder<Any>>,
    requestListener: State<RequestListener<Any>>,
    imageOptions: ImageOptions
) {
    target.producerScope = this
    val flowListener = FlowRequestListener(this, TargetCallback(target, 2))
    // These state values are read once, so later changes to them do not affect this load.
    val modelValue = model.value
    val options = requestOptions.value
    val listener = requestListener.value
    // Ordinal 0 loads a Drawable, 1 loads a Bitmap, and 2 loads a GifDrawable with the GIF decode
    // option.
    var requestBuilder: FlowBuilder<Any> = when (requestType.ordinal) {
        0 -> glide.asType(Drawable::class.java)
            .load(modelValue)
            .apply(options)
            .addListener(flowListener as RequestListener<Drawable>)
            .addListener(listener as RequestListener<Drawable>) as FlowBuilder<Any>
        2 -> glide.asType(GifDrawable::class.java)
            .apply(RequestManager.DECODE_TYPE_GIF)
            .load(modelValue)
            .apply(options)
            .addListener(flowListener as RequestListener<GifDrawable>)
            .addListener(listener as RequestListener<GifDrawable>) as FlowBuilder<Any>
        1 -> glide.asBitmap()
            .load(modelValue)
            .apply(options)
            .addListener(flowListener as RequestListener<Bitmap>)
            .addListener(listener as RequestListener<Bitmap>) as FlowBuilder<Any>
        else -> throw NoWhenBranchMatchedException()
    }
    // Only apply an explicit size when both dimensions are set.
    if (imageOptions.requestSize.width > 0 && imageOptions.requestSize.height > 0) {
        requestBuilder = requestBuilder.override(
            imageOptions.requestSize.width,
            imageOptions.requestSize.height
        ) as FlowBuilder<Any>
    }
    requestBuilder.into(target, null, requestBuilder, TargetExecutors.DEFAULT)
    // Keeps the producer open until the flow is closed or cancelled, then runs the close callback;
    // without this, the producer would end right after starting the request.
    awaitClose(CloseCallback(0))
}
