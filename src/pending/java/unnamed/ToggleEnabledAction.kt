/*
 * Clips only when enable is false and effect() returns true; with enable true, effect is never
 * called.
 */
package unnamed

class ToggleEnabledAction(
    private val effect: () -> Boolean,
    private val enable: Boolean
) : Function1<LayerScope, Unit> {

    override fun invoke(v: LayerScope) {
        v.setClip(!enable && effect())
    }
}
