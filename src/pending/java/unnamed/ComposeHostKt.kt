/*
 * Shows PrefetchComposable inside ScreenHost; rememberUpdatedState keeps the newest source lambda
 * readable without restarting the content that holds it.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun ComposeHost(
	source: Function0<Unit>,
	modifier: Modifier,
	config: ScreenConfig,
	listener: ClockFactory
) {
	val currentSource = rememberUpdatedState(source)
	ScreenHost {
		PrefetchComposable(config, modifier, listener, currentSource)
	}
}
