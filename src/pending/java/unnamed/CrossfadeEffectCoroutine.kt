package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.skydoves.landscapist.ImageLoadState

fun crossfadeEffectCoroutine(
    lastStates: SnapshotStateList<Any>,
    currentState: ImageLoadState,
    keySelector: (Any) -> Any?
): suspend TaskScope.() -> Unit = {
    // Adds the new state unless a state with the same key is already in the list.
    if (lastStates.isEmpty() || lastStates.none { lastState -> keySelector(lastState) == keySelector(currentState) }) {
        // When a state with an equal key is already in the list, it keeps its place and the new
        // instance is dropped.
        lastStates.add(currentState)
    }
}
