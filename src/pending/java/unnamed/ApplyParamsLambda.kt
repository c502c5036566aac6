/*
 * A one-argument function object that copies elevation (converted to pixels), clipping, both
 * shadow colors and the shape from ShadowParams onto a LayerScope.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ApplyParamsLambda(
    private val params: ShadowParams
) : Lambda<kotlin.Unit>(1), Function1<LayerScope, kotlin.Unit> {

    override fun invoke(layerScope: LayerScope) {
        layerScope.run {
            shadowElevation = toPx(params.elevation)
            clip = params.clip
            ambientShadowColor = params.ambientColor
            spotShadowColor = params.spotColor
            shape = params.shape
        }
    }
}
