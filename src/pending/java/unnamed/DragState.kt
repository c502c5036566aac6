/*
 * Holds the state of a draggable text element: an editing buffer, Compose-observable flags and
 * offsets, and callbacks built over this instance. Most flags are declared with val, so this class
 * only reads them. startOffset and endOffset are the writable observable fields.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class DragState(
	var scope: ScopeHolder,
	val style: StyleHolder,
	val protonDatabase: Overlay,
) {

	/**
	 * value is set before buffer because the buffer is seeded with that value's selection.
	 */
	val stateHolder = EditingState().apply {
		value = Payload(TextDefaults.empty, TextRange.Zero, null)
		buffer = EditBuffer(TextDefaults.empty, value.selection)
	}

	val isVisible by mutableStateOf(false)
	val elevation by mutableStateOf(Dp(0f))

	val overlay by mutableStateOf<TextLayoutHolder?>(null)

	val mode by mutableStateOf(pa5.None)
	val isSelecting by mutableStateOf(false)
	val isAnchored by mutableStateOf(false)
	val isLoading by mutableStateOf(false)
	val isEnabled by mutableStateOf(false)
	var isInitialized = true
	val isVisibleFlag by mutableStateOf(true)

	val textMeasurer = ImeActionHandler(protonDatabase)

	fun isDragging() = isVisible

	var textLayout: ConditionalForwarder? = null

	val isPressed by mutableStateOf(false)
	val isLongPress by mutableStateOf(false)

	/**
	 * Returns null when no handle is set or when the handle is no longer attached.
	 */
	fun getHandle(): PlayerEvent? {
		return handle?.takeIf { it.isAttached() }
	}

	private var handle: PlayerEvent? = null

	var scheduler: AnnotatedText? = null
	var onPointerUpdate: (Payload) -> Unit = ValueChangeLambda(0)

	val onDrag = DragmentContainerFragment(
		this,
		2,
	)

	val onRelease = ReleaseCallback(
		this,
		1,
	)

	val onStart = DispatchFunction2(
		this,
		0,
	)

	val gestureQueue = PaintHolder()

	var lastOffset: Long = ColorValue.DEFAULT

	var startOffset by mutableStateOf(TextRange.Zero)
	var endOffset by mutableStateOf(TextRange.Zero)
}
