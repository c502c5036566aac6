/*
 * On each invoke, copies the Ref's current float into the layer's Y translation.
 */
package unnamed

import kotlin.jvm.internal.Ref

class GraphicsLayerUpdater(private val valueState: Ref.ObjectRef<Float>) : ComposableLambdaBase(1),
    Function1<LayerScope, Unit> {

    override fun invoke(layerScope: LayerScope) {
        layerScope.setTranslationY(value = valueState.element)
    }
}
