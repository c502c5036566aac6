/*
 * Composable block that returns a Modifier handling key events. Inside a replace group it
 * remembers one GoalPositionState and one KeyCombiner across recompositions. On each call it
 * combines these with the captured navigation, selection, offset and input values into a new
 * ProcessorState. It then remembers a KeyEventTextHandler bound to that processor's process method
 * and rebuilds the handler whenever the processor instance differs from the remembered one. The
 * handler is attached through onKeyEvent to a plain Modifier.Companion, and that modifier is what
 * the block returns.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

public final class ComposeContentBlock implements Function3 {
    public final DragState $navigator;
    public final SelectionController $navigatorState;
    public final Payload $resultNavigator;
    public final boolean $swipeable;
    public final boolean $visible;
    public final OffsetTranslator $offsetTranslator;
    public final InputConfig $inputConfig;
    public final Function1 $callback;
    public final int $flags;

    public ComposeContentBlock(DragState navigator, SelectionController navigatorState, Payload resultNavigator, boolean swipeable, boolean visible, OffsetTranslator offsetTranslator, InputConfig inputConfig, Function1 callback, int flags) {
        $navigator = navigator;
        $navigatorState = navigatorState;
        $resultNavigator = resultNavigator;
        $swipeable = swipeable;
        $visible = visible;
        $offsetTranslator = offsetTranslator;
        $inputConfig = inputConfig;
        $callback = callback;
        $flags = flags;
    }

    @Override
    public final Object invoke(Object receiver, Object $composer, Object $changed) {
        Modifier modifier = (Modifier) receiver;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        ((Integer) $changed).getClass();
        // Must stay paired with the endReplaceGroup before return, or the composer's group stack
        // is left unbalanced.
        composer.startReplaceGroup(851809892);
        Object rememberedState = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (rememberedState == empty) {
            rememberedState = new GoalPositionState();
            composer.updateRememberedValue(rememberedState);
        }
        GoalPositionState goalPositionState = (GoalPositionState) rememberedState;
        // Each rememberedValue call reads the next slot, so the order state, combiner, handler
        // must stay the same on every composition.
        Object rememberedCombiner = composer.rememberedValue();
        if (rememberedCombiner == empty) {
            rememberedCombiner = new KeyCombiner();
            composer.updateRememberedValue(rememberedCombiner);
        }
        KeyCombiner keyCombiner = (KeyCombiner) rememberedCombiner;
        ProcessorState processor = new ProcessorState($navigator, $navigatorState, $resultNavigator, $swipeable, $visible, goalPositionState, $offsetTranslator, $inputConfig, keyCombiner, $callback, $flags);
        // changedInstance compares against the instance recorded for this slot last time.
        boolean processorChanged = composer.changedInstance(processor);
        Object rememberedHandler = composer.rememberedValue();
        if (processorChanged || rememberedHandler == empty) {
            // Wraps a reference to ProcessorState.process, so each KeyEvent reaching the modifier
            // is passed to this processor.
            KeyEventTextHandler handler = new KeyEventTextHandler(1, processor, ProcessorState.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0);
            composer.updateRememberedValue(handler);
            rememberedHandler = handler;
        }
        Function1 onKeyEvent = (Function1) (KFunction) rememberedHandler;
        Modifier result = Melody2.onKeyEvent(Modifier.Companion, onKeyEvent);
        // Closes the group opened above, before the modifier is returned.
        composer.endReplaceGroup();
        return result;
    }
}
