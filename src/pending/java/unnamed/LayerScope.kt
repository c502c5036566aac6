/*
 * Sets a layer's alpha, shadow, clip, shape, rotation, scale, translation, transform origin and
 * camera distance, and extends Density so implementers can convert units. The lifecycle hooks and
 * the blend mode and shadow colour setters default to doing nothing.
 */
package unnamed

interface LayerScope : androidx.compose.ui.unit.Density {
    fun setAlpha(alpha: Float)

    fun setShadowElevation(elevation: Float)

    fun setClip(clip: Boolean)

    fun setShape(shape: TimedJobStarter)

    fun setRotationZ(rotationZ: Float)

    fun setRotationX(rotationX: Float)

    fun setRotationY(rotationY: Float)

    fun setScaleX(scaleX: Float)

    fun setScaleY(scaleY: Float)

    fun setTranslationX(translationX: Float)

    fun setTransformOrigin(transformOrigin: Long)

    fun setTranslationY(translationY: Float)

    fun setCameraDistance(cameraDistance: Float)

    fun onAttach() {
    }

    fun onDetach() {
    }

    fun onInvalidate() {
    }

    fun getDefaultSize(): Long {
        // Both packed float halves are NaN, i.e. an unspecified size.
        return 9205357640488583168L
    }

    fun setBlendMode(blendMode: Int) {
    }

    fun setSpotShadowColor(color: Long) {
    }

    fun setAmbientShadowColor(color: Long) {
    }
}
