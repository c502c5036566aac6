/*
 * Static helpers that read and write a RenderNode's ambient and spot shadow colors as color ints;
 * RenderNode is public only from API 29, so callers must run at that level or above.
 */
package unnamed

import android.view.RenderNode

/**
 * Delegates to RenderNode's shadow color accessors:
 * - getAmbientShadowColor/getSpotShadowColor
 * - setAmbientShadowColor/setSpotShadowColor
 */
internal object ShadowColors {

    fun getAmbientShadowColor(node: RenderNode): Int = node.ambientShadowColor

    fun getSpotShadowColor(node: RenderNode): Int = node.spotShadowColor

    fun setAmbientShadowColor(node: RenderNode, color: Int) {
        node.ambientShadowColor = color
    }

    fun setSpotShadowColor(node: RenderNode, color: Int) {
        node.spotShadowColor = color
    }
}
