/*
 * Forwards every intrinsic-size query to the ValueHolder5 currently held in a Compose mutable
 * state. Assigning policyState.value changes later answers, and readers that observe the state are
 * told of the change. The no-argument constructor starts from wl4(0).
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * 상태로 보관한 [ValueHolder5] 에 모든 값을 위임하는 구현
 */
class MeasurePolicyDelegate(policy: ValueHolder5) : ValueHolder5 {

    val policyState = mutableStateOf(policy)

    constructor() : this(wl4(0))

    override fun minIntrinsicHeight(density: androidx.compose.ui.unit.Density): Int = policyState.value.run {
        minIntrinsicHeight(density)
    }

    override fun minIntrinsicWidth(density: androidx.compose.ui.unit.Density, direction: androidx.compose.ui.unit.LayoutDirection): Int = policyState.value.run {
        minIntrinsicWidth(density, direction)
    }

    override fun maxIntrinsicHeight(density: androidx.compose.ui.unit.Density): Int = policyState.value.run {
        maxIntrinsicHeight(density)
    }

    override fun maxIntrinsicWidth(density: androidx.compose.ui.unit.Density, direction: androidx.compose.ui.unit.LayoutDirection): Int = policyState.value.run {
        maxIntrinsicWidth(density, direction)
    }
}
