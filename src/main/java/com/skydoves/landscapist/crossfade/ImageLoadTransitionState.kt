/*
 * The two crossfade transition states: an image has loaded, or nothing is shown.
 */
package com.skydoves.landscapist.crossfade

internal enum class ImageLoadTransitionState {
  Loaded,
  Empty
}
