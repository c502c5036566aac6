package unnamed

import android.util.Log
import java.util.concurrent.atomic.AtomicInteger

private class DimensionDescription(
    private val value: String?,
    private val symbolName: String
) {
    /**
     * A null value logs an error and falls back to "wrap" instead of throwing.
     */
    fun toLayoutDimension(): TextSpan {
        return if (value != null) {
            TextSpanFactory.create(value)
        } else {
            Log.e(
                "CCL",
                "DimensionDescription: Null value & symbol for $symbolName. Using WrapContent."
            )
            TextSpanFactory.create("wrap")
        }
    }
}

internal class OnceCancellable : Cancellable {
    private val action: CounterDecrementAction
    private val state = AtomicInteger(0)

    constructor(action: CounterDecrementAction) {
        this.action = action
    }

    /**
     * The state moves from 0 to 1 on the first cancel, so the action runs only once.
     */
    override fun cancel() {
        // compareAndSet(0, 1) only succeeds on the first cancel
        if (state.compareAndSet(0, 1)) action()
    }
}
