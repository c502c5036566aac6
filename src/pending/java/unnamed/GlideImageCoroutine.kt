/*
 * Returns a suspend function that makes a fresh callback flow on each call. That flow's producer
 * runs glideImageLoad, so loading starts only when the flow is collected.
 */
package unnamed

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideRequestType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Builds a flow that loads the model with Glide into the target.
internal fun glideImageCoroutine(
    target: FlowTarget,
    glide: RequestManager,
    requestType: GlideRequestType,
    model: State<Any?>,
    requestOptions: State<FlowBuilder<Any>>,
    requestListener: State<RequestListener<Any>>,
    imageOptions: ImageOptions
): suspend () -> Flow<Any?> = {
    callbackFlow {
        glideImageLoad(target, glide, requestType, model, requestOptions, requestListener, imageOptions)
    }
}
