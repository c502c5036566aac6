/*
 * Flips the boolean flag value, then marks the invalidator as dirty.
 */
package unnamed

class ToggleFlagAction(
    val flag: HostState,
    val invalidator: DirtyTracker,
) : () -> Unit {
    override fun invoke() {
        flag.value = !(flag.value as Boolean)
        invalidator.isDirty = true
    }
}
