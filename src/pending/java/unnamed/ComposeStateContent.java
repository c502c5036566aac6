/*
 * Holds two unrelated routines. renderContent is a restartable composable that remembers a
 * PinnableItem for the given state and content, keeps its index and parent holder current, ties
 * its disposal to an effect and provides it to the child lambda. encodeMessage reads input
 * characters while the mode chooser keeps picking 5, writes a length header when needed, and emits
 * each byte with an offset based on its position.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeStateContent implements Encoder {
    public static final void renderContent(Object state, int i, PinnedItemList content, ComposableLambda composableLambda, androidx.compose.runtime.Composer composer, int i2) {
        androidx.compose.runtime.Composer h = composer.startRestartGroup(872548579);
        int i3 = i2;
        // Each parameter owns a field in the changed flags. When the caller left a field at zero,
        // it is filled with a changed or unchanged value: 4 or 2 for state, 32 or 16 for i, 256 or
        // 128 for content, and 2048 or 1024 for the lambda.
        if ((i3 & 6) == 0) {
            i3 |= h.changedInstance(state) ? 4 : 2;
        }
        if ((i3 & 48) == 0) {
            i3 |= h.changed(i) ? 32 : 16;
        }
        if ((i3 & 384) == 0) {
            i3 |= h.changedInstance(content) ? 256 : 128;
        }
        if ((i3 & 3072) == 0) {
            i3 |= h.changedInstance(composableLambda) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, meaning every parameter is marked unchanged. The body is asked to
        // run if any field differs from that or if bit 0 is set.
        if (h.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            boolean I = h.changed(state) | h.changed(content);
            Object u = h.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // A new PinnableItem is made only when state or content changed or nothing is
            // remembered yet, while index is written on every pass.
            if (I || u == empty) {
                u = new PinnableItem(state, content);
                h.updateRememberedValue(u);
            }
            PinnableItem pinnableItem = (PinnableItem) u;
            pinnableItem.index = i;
            HostState hostState = pinnableItem.valueState;
            ValueProvider valueProvider = SharedNothingHolder.defaultProvider;
            StateHolder stateHolder = (StateHolder) h.consume(valueProvider);
            Snapshot a2 = ((Snapshot.Companion) null).currentThreadSnapshot();
            Function1<Object, Unit> e = a2 != null ? a2.readObserver() : null;
            // The holder comparison runs with reads not observed, so reading the item's state here
            // does not subscribe this scope to it.
            Snapshot b = ((Snapshot.Companion) null).makeCurrentNonObservable(a2);
            try {
                if (stateHolder != (StateHolder) ((SnapshotState) hostState).getValue()) {
                    ((SnapshotState) hostState).setValue(stateHolder);
                    // A pinned item moves its pin: the old parent handle is released, and a new
                    // one is taken from the new holder, or set to null if there is none.
                    if (pinnableItem.pinCount > 0) {
                        StateHolder.Releasable releasable = pinnableItem.parentHandle;
                        if (releasable != null) {
                            releasable.release();
                        }
                        pinnableItem.parentHandle = stateHolder != null ? stateHolder.currentState() : null;
                    }
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                ((Snapshot.Companion) null).restoreNonObservable(a2, b, e);
            }
            boolean I2 = h.changed(pinnableItem);
            Object u2 = h.rememberedValue();
            if (I2 || u2 == empty) {
                u2 = new PinnableItemDisposeEffect(pinnableItem, 0);
                h.updateRememberedValue(u2);
            }
            EffectHelper.disposableEffect(pinnableItem, (Function1) u2, h);
            // ((i3 >> 6) & 112) moves the lambda's field down, turning 1024 or 2048 into 16 or 32,
            // the slot that provide expects.
            ProvideCompositionLocals.provide(valueProvider.provides(pinnableItem), composableLambda, h, ((i3 >> 6) & 112) | 8);
        } else {
            h.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope W = h.endRestartGroup();
        if (W != null) {
            // The restart lambda repeats the call with the original flags i2, not the computed i3.
            W.updateScope(new PinnableItemRestart(state, i, content, composableLambda, i2));
        }
    }

    @Override
    public void encodeMessage(EncodationContext encodationContext) {
        StringBuilder sb = new StringBuilder();
        // Placeholder for the length header; it stays 0 when the run reaches the end of the input
        // and the symbol needs no padding.
        sb.append((char) 0);
        while (encodationContext.hasMoreCharacters()) {
            sb.append(encodationContext.currentChar());
            encodationContext.pos++;
            if (HighLevelEncoder.chooseEncodingMode(encodationContext.message, encodationContext.pos, 5) != 5) {
                encodationContext.newEncoding = 0;
                break;
            }
        }
        int length2 = sb.length() - 1;
        int length3 = encodationContext.codewords.length() + length2 + 1;
        encodationContext.updateSymbolInfo(length3);
        boolean mustPad = encodationContext.symbolInfo.dataCapacity - length3 > 0;
        if (encodationContext.hasMoreCharacters() || mustPad) {
            // Example: 300 data bytes give a header of 250 (300/250 + 249) followed by 50 (300 %
            // 250). Up to 249 bytes fit in one header byte, 1555 gives 255 and 55, and more is an
            // error.
            if (length2 <= 249) {
                sb.setCharAt(0, (char) length2);
            } else if (length2 <= 1555) {
                sb.setCharAt(0, (char) ((length2 / 250) + 249));
                sb.insert(1, (char) (length2 % 250));
            } else {
                IllegalState.fail("Message length not in valid ranges: ".concat(String.valueOf(length2)));
                return;
            }
        }
        int i = 0;
        int length4 = sb.length();
        while (i < length4) {
            char charAt = sb.charAt(i);
            // Example: with no codewords yet, the offset is 1*149 % 255 + 1 = 150, so byte 3
            // becomes 153 and byte 200 becomes 350 - 256 = 94.
            int i2 = (encodationContext.codewords.length() + 1) * 149 % 255 + 1 + charAt;
            if (i2 > 255) {
                i2 -= 256;
            }
            encodationContext.writeCodeword((char) i2);
            i++;
        }
    }
}
