@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

@file:JvmName("ThemedSlotKt")

package unnamed

fun ThemedSlot(
    modifier: LifecycleOwner,
    onFlowCollect: Function1<Any?, Any?>,
    onMessageEvent: Function0<Any?>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val current = composer.startRestartGroup(-1868327245)
    // Each argument gets three flag bits: the higher value when current.changedInstance reports a difference,
    // the lower one otherwise.
    val dirty = (if (current.changedInstance(modifier)) 4 else 2) or changed or (if (current.changedInstance(onFlowCollect)) 32 else 16) or
            (if (current.changedInstance(onMessageEvent)) 256 else 128)
    if (current.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // the effect is recreated whenever one of the three arguments changes
        val invalid = ((dirty and 0x70) == 32) or current.changedInstance(modifier) or ((dirty and 0x380) == 256)
        var effect = current.rememberedValue()
        if (invalid || effect === androidx.compose.runtime.Composer.Empty) {
            effect = ThemedSlotLambda(modifier, onFlowCollect, onMessageEvent)
            current.updateRememberedValue(effect)
        }
        EffectHelper.keyedEffect(modifier, effect as Function1<*, *>, current)
    } else {
        current.skipToGroupEnd()
    }
    val scope = current.endRestartGroup()
    if (scope != null) {
        // Keeps the caller's changed flags so this slot can be recomposed on its own.
        scope.updateScope(ThemedSlotRestart(modifier, onFlowCollect, onMessageEvent, changed))
    }
}
