/*
 * Names the two visibility transitions a view can report: appearing and disappearing.
 */
package unnamed

internal enum class ViewVisibilityEvent {
    VIEW_APPEAR, VIEW_DISAPPEAR
}
