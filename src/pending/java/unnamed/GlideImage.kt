/*
 * Composable Glide image loading. GlideImage resolves a request manager and builds a load target
 * from the options' size resolver. It then passes a remembered load request and that target to
 * ImageLoad with the model's value. GlideImageDefault fixes the request type to drawable, copies
 * the options with the given request size, and calls GlideImage with a null listener.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntSize
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideRequestType

@Composable
fun GlideImage(
    model: ValueHolder<Any>,
    modifier: Modifier = Modifier,
    options: ImageOptions,
    requestType: GlideRequestType,
    requestBuilder: ValueHolder<DataNode<Any>>,
    requestListener: ValueHolder<Any?>,
    component: ComposableLambdaInstance,
) {
    // Falls back to a request manager for the application context when none is provided
    val requestManager = GlideCompositionLocals.LocalRequestManager.current
        ?: com.bumptech.glide.Glide.with(PlatformLocals.LocalContext.current.applicationContext)
    val sizeResolver = OptionsSizeResolver(options)
    val context = PlatformLocals.LocalContext.current
    // Keyed on sizeResolver and options, so the target is rebuilt when either differs.
    val loadTarget = remember(sizeResolver, options) {
        GlideLoadTarget(context.applicationContext, sizeResolver, false)
    }
    val target = loadTarget.sizeResolver
    com.skydoves.landscapist.ImageLoad(
        model.value,
        remember(target, requestManager, requestType, model, requestBuilder, requestListener, options) {
            GlideLoadRequest(target, requestManager, requestType, model, requestBuilder, requestListener, options, null)
        },
        modifier,
        options,
        target,
        component,
    )
}

@Composable
fun GlideImageDefault(
    requestSize: IntSize,
    model: ValueHolder<Any>,
    options: ImageOptions,
    requestBuilder: ValueHolder<DataNode<Any>>,
) {
    val requestType = GlideRequestType.DRAWABLE
    // The component lambda below gets the original options, without the request size.
    val imageOptions = options.copy(requestSize = requestSize)
    GlideImage(
        model = model,
        options = imageOptions,
        requestType = requestType,
        requestBuilder = requestBuilder,
        requestListener = ValueHolder(null),
        component = ComposableLambdas.rememberLambda(-877462407, GlideImageComponent(requestType, options)),
    )
}
