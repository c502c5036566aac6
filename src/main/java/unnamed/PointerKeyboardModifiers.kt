package unnamed

/**
 * Keyboard modifier state of a pointer event, held as one packed int.
 */
data class PointerKeyboardModifiers(val packedValue: Int)
