/*
 * Helpers for naming packed color space ids, detecting a cancellation exception by its class name,
 * and scrolling a ProgressScrollState by an amount.
 */
package unnamed

fun Long.isEqual(id: Long) = this == id

// Packed ids: component count in the high 32 bits, model id in the low bits
fun Long.colorSpaceName() = when {
    isEqual(12884901888L) -> "Rgb"
    isEqual(12884901889L) -> "Xyz"
    isEqual(12884901890L) -> "Lab"
    isEqual(17179869187L) -> "Cmyk"
    else -> "Unknown"
}

fun Throwable.isProcessCanceled(): Boolean {
    // Walks up the superclass chain comparing canonical names, so subclasses of the named
    // exception match too.
    var exceptionClass: Class<*>? = this.javaClass
    while (exceptionClass != null) {
        if (exceptionClass.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        exceptionClass = exceptionClass.superclass
    }
    return false
}

suspend fun ProgressScrollState.awaitFloat(value: Float): Float {
    // Returns what scrollBy reported, or 0 if the scroll block does not run.
    var residual = 0f
    scroll(ScrollPriority.Default) {
        residual = scrollBy(value)
    }
    return residual
}
