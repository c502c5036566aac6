package unnamed

import androidx.compose.ui.unit.IntSize

/**
 * Ignores its argument and always returns IntSize(0, 0); DEFAULT is shared.
 */
internal class ZeroInstantFunction : Function1<IntSize, IntSize> {
    companion object {
        val DEFAULT : ZeroInstantFunction = ZeroInstantFunction()
    }

    override fun invoke(size: IntSize): IntSize {
        return IntSize(0, 0)
    }
}
