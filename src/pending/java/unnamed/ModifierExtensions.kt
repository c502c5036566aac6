package unnamed

import org.webrtc.audio.AudioDeviceModule

/**
 * Creates padding values with [horizontal] on the start and end edges and [vertical] on the top and bottom edges.
 */
fun zeroPaddingValues(horizontal: Float = 0f, vertical: Float = 0f): PaddingValuesImpl = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)

/**
 * Returns the start padding value of [paddingValues], depending on the [layoutDirection].
 *
 * @param layoutDirection The [LayoutDirection] to resolve the padding for.
 */
fun calculateStartPadding(
    paddingValues: PaddingValues,
    layoutDirection: LayoutDirection
): Float {
    return if (layoutDirection == LayoutDirection.Ltr) {
        paddingValues.calculateLeftPadding(layoutDirection)
    } else {
        paddingValues.calculateRightPadding(layoutDirection)
    }
}

/**
 * Returns the end padding value of [paddingValues], depending on the [layoutDirection].
 *
 * @param layoutDirection The [LayoutDirection] to resolve the padding for.
 */
fun calculateEndPadding(
    paddingValues: PaddingValues,
    layoutDirection: LayoutDirection
): Float {
    return if (layoutDirection == LayoutDirection.Ltr) {
        paddingValues.calculateRightPadding(layoutDirection)
    } else {
        paddingValues.calculateLeftPadding(layoutDirection)
    }
}

/**
 * Makes the modified layout scrollable with the given [gestureState].
 */
public fun scrollableModifier(modifier: Modifier, gestureState: GestureState): Modifier {
    // then appends the element after the existing chain, so it sits inside earlier modifiers.
    return modifier.then(ScrollableElement(gestureState))
}

/**
 * Apply [paddingValues] to the modified layout.
 */
public fun paddingValuesModifier(modifier: Modifier, paddingValues: PaddingValues): Modifier {
    return modifier.then(
        PaddingValuesModifier(
            paddingValues,
            inspectorInfo = {
                name = "paddingValues"
                properties["paddingValues"] = paddingValues
            }
        )
    )
}

/**
 * Apply the same extra space to all four edges of the layout.
 */
public fun paddingAll(modifier: Modifier, all: Float): Modifier {
    // All four edges get the same value: paddingAll(m, 8f) adds 8 on each side, 16 in total per
    // axis.
    return modifier.then(
        PaddingElement(
            start = all,
            top = all,
            end = all,
            bottom = all,
            inspectorInfo = FeedActionHandler(2),
        )
    )
}

/**
 * Apply [horizontal] space to the start and end and [vertical] space to the top and bottom of the layout.
 */
public fun paddingSymmetricImpl(
    modifier: Modifier,
    horizontal: Float,
    vertical: Float
): Modifier {
    return modifier.then(
        PaddingElement(
            start = horizontal,
            top = vertical,
            end = horizontal,
            bottom = vertical,
            inspectorInfo = OffsetArgsCallback(horizontal, vertical),
        )
    )
}

/**
 * Apply [horizontal] space to the start and end and [vertical] space to the top and bottom of the layout.
 */
public fun paddingSymmetric(modifier: Modifier, horizontal: Float = 0f, vertical: Float = 0f): Modifier {
    return paddingSymmetricImpl(modifier, horizontal, vertical)
}

/**
 * Apply an extra space along each edge of the container
 */
public fun paddingImpl(
    modifier: Modifier,
    start: Float,
    top: Float,
    end: Float,
    bottom: Float,
): Modifier {
    return modifier.then(
        PaddingElement(
            start = start,
            top = top,
            end = end,
            bottom = bottom,
            inspectorInfo = PaddingArgsCallback(start, top, end, bottom),
        )
    )
}

/**
 * Apply an extra space along each edge of the container
 */
public fun padding(
    modifier: Modifier,
    start: Float = 0f,
    top: Float = 0f,
    end: Float = 0f,
    bottom: Float = 0f
): Modifier {
    return paddingImpl(modifier, start, top, end, bottom)
}

/**
 * An audio device module without a native module that ignores all calls.
 */
class NoOpAudioDeviceModule : AudioDeviceModule {
    /**
     * Zero stands for no native module behind this object.
     */
    override fun getNativeAudioDeviceModulePointer(): Long = 0L

    /**
     * Does nothing, so it can be called any number of times.
     */
    override fun release() {}

    override fun setMicrophoneMute(mute: Boolean) {}

    override fun setSpeakerMute(mute: Boolean) {}
}
