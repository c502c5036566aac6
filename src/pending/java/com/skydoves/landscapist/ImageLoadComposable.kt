package com.skydoves.landscapist

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.flow.Flow
import unnamed.HostState

/**
 * Loads the image for [model] with [load] and keeps the latest [ImageLoadState],
 * which is handed to [content] inside a box with constraints.
 *
 * @param model the data to load, also used as a key for restarting the loading.
 * @param load the lambda that produces the [Flow] of [ImageLoadState].
 * @param imageOptions options of the image; its loading options key restarts the loading as well.
 * @param modifier the [Modifier] to be applied to the container.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImageLoad(
  model: Any?,
  load: suspend () -> Flow<ImageLoadState>,
  modifier: Modifier,
  imageOptions: ImageOptions,
  hostState: HostState?,
  content: (@Composable BoxWithConstraintsScope.(imageState: ImageLoadState) -> Unit)?
) {
  // Keyed like the effect below, so a new model or options key resets the state to None.
  val imageLoadState = remember(model, imageOptions.loadingOptionsKey) { mutableStateOf<ImageLoadState>(ImageLoadState.None) }

  // A change of either key cancels the running collection and calls load() again.
  LaunchedEffect(model, imageOptions.loadingOptionsKey) {
    load().collect { imageLoadState.value = it }
  }

  val decoratedModifier =
    if (imageOptions.contentDescription != null) {
      modifier.semantics(false) { contentDescription = imageOptions.contentDescription.orEmpty() }
    } else {
      modifier
    }
  BoxWithConstraints(
    modifier = decoratedModifier,
    propagateMinConstraints = true
  ) {
    content?.invoke(this, imageLoadState.value)
  }
}
