/*
 * Callback that gets a layout state together with a semantics value.
 */
package unnamed

interface EventListener2 {
    fun onEvent(layout: LayoutState, semantics: AnimatedAccessException)
}
