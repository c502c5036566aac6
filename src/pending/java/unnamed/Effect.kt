/*
 * Show and hide effects each carry a delay effect, which is itself an effect holding millis.
 */
package unnamed

sealed interface Effect : EffectBase {
    class Show(val delay: DelayEffect) : Effect
    class DelayEffect(val millis: Long) : Effect
    class Hide(val delay: DelayEffect) : Effect
}
