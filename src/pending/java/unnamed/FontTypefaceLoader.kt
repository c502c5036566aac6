/*
 * Suspends while fontLoader loads the given family and returns its untyped result.
 */
package unnamed

internal suspend fun loadTypeface(
    fontLoader: FontLoader,
    fontFamily: ItemSource
): Any? = fontLoader.loadFont(fontFamily)
