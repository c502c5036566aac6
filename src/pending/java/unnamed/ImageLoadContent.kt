/*
 * Renders image load states inside one Box, optionally crossfading between them. A remembered list
 * holds at most one state per content key, with the newest last. With crossfade on, every listed
 * state is composed on top of the earlier ones: the current one gets the entering modifier, and
 * the rest get the leaving modifier until a timed removal drops them. With crossfade off, only the
 * current state is composed and the list is trimmed to its key.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.skydoves.landscapist.ImageLoadState
import kotlinx.coroutines.delay

@Composable
fun ImageLoadGroup(
    state: ImageLoadState,
    modifier: Modifier = Modifier,
    durationMillis: Int,
    crossfade: Boolean,
    contentKey: (ImageLoadState) -> Any?,
    content: @Composable (imageLoadState: ImageLoadState) -> Unit,
) {
    val crossfadeStates = remember { mutableStateListOf<ImageLoadState>() }

    // Keeps one entry per key, holding the latest state
    LaunchedEffect(state) {
        // Removing and then re-adding moves this key to the end so it draws topmost; keys A then B
        // give [A, B], with A leaving.
        crossfadeStates.removeAll { contentKey(it) == contentKey(state) }
        crossfadeStates.add(state)
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = true) {
        if (crossfade) {
            crossfadeStates.forEach { imageLoadState ->
                key(contentKey(imageLoadState)) {
                    val isCurrent = contentKey(imageLoadState) == contentKey(state)
                    val itemModifier: Modifier = if (isCurrent) {
                        // A null key is passed on as Unit.
                        val currentKey = rememberUpdatedState(contentKey(imageLoadState) ?: Unit)
                        CurrentItemModifier(currentKey, durationMillis)
                    } else {
                        val unitState = rememberUpdatedState(Unit)
                        LeavingItemModifier(unitState, durationMillis)
                    }
                    if (!isCurrent) {
                        // Drops a leaving state once its transition time is over
                        LaunchedEffect(Unit) {
                            delay(durationMillis.toLong())
                            crossfadeStates.remove(imageLoadState)
                        }
                    }
                    Box(modifier = itemModifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = true) {
                        content(imageLoadState)
                    }
                }
            }
        } else {
            val lastState = crossfadeStates.lastOrNull()
            // Skips the trim when the list already holds only this state, so recomposition does
            // not write to it each time.
            if (crossfadeStates.size > 1 || lastState != state) {
                crossfadeStates.retainAll { contentKey(it) == contentKey(state) }
                if (crossfadeStates.isEmpty()) {
                    crossfadeStates.add(state)
                }
            }
            key(contentKey(state)) {
                content(state)
            }
        }
    }
}
