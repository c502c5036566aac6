@file:JvmName("ThemedSlotKt")

package unnamed

fun ThemedSlot(
    modifier: LifecycleOwner,
    onFlowCollect: Function1,
    onMessageEvent: Function0,
    composer: androidx.compose.runtime.a,
    changed: Int
) {
    val current = composer.h(-1868327245)
    // Each argument gets three flag bits: the higher value when current.v reports a difference,
    // the lower one otherwise.
    val dirty = (if (current.v(modifier)) 4 else 2) or changed or (if (current.v(onFlowCollect)) 32 else 16) or
            (if (current.v(onMessageEvent)) 256 else 128)
    if (current.o(dirty and 1, (dirty and 0x93) != 146)) {
        // the effect is recreated whenever one of the three arguments changes
        val invalid = ((dirty and 0x70) == 32) or current.v(modifier) or ((dirty and 0x380) == 256)
        var effect = current.u()
        if (invalid || effect === androidx.compose.runtime.a.a_2.a) {
            effect = ThemedSlotLambda(modifier, onFlowCollect, onMessageEvent)
            current.p(effect)
        }
        EffectHelper.keyedEffect(modifier, effect as Function1, current)
    } else {
        current.B()
    }
    val scope = current.W()
    if (scope != null) {
        // Keeps the caller's changed flags so this slot can be recomposed on its own.
        scope.d = ThemedSlotRestart(modifier, onFlowCollect, onMessageEvent, changed)
    }
}
