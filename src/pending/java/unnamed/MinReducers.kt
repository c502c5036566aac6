/*
 * Holds shared min-based reducers and a float dispatch holder; first use of the object registers
 * one DispatchListener.
 */
package unnamed

import kotlin.math.min

internal object MinReducers {

    private val minIntFunction = ReducerHolder(::min)

    val minIntFunctionAlt: IntMinHolder = IntMinHolder(::min)

    init {
        DispatchRegistry.register(DispatchListener())
    }

    val dispatchHolder: DispatchHolder<DispatchSource<Float>?> =
        DispatchHolder<DispatchSource<Float>?>(DispatchSource<Float>())
}
