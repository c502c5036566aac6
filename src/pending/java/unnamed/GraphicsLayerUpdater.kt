package unnamed

class GraphicsLayerUpdater(private val valueState: ValueHolder4<Float>) : ComposableLambdaBase(1),
    Function1<LayerScope, Unit> {

    /**
     * Reads the state on every call, so the translation follows the latest value.
     */
    override fun invoke(layerScope: LayerScope) {
        layerScope.setTranslationY(value = valueState.value)
    }
}
