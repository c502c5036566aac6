/*
 * A one-argument callback with two modes. Mode 0 feeds a drag delta into a DragScope, keeping only
 * the component along the node's orientation; any other mode forwards a chosen voice item to a
 * callback together with the letter's userIdx.
 */
package unnamed;
import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragScope;
import androidx.compose.foundation.gestures.DraggableNode;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OffsetHandler implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;

    public OffsetHandler(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                DragScope this_apply = (DragScope) obj3;
                DraggableNode this$0 = (DraggableNode) obj2;
                // Compose packs an Offset into a long with x in the upper 32 bits and y in the
                // lower 32, each as raw float bits.
                long packedValue = Offset.f(((DragEvent.DragDelta) obj).a, 1.0F);
                Orientation orientation = DraggableNode.access$getOrientation$p(this$0);
                ko3.a companion = ko3.a;
                // Vertical keeps the low half (y), otherwise the high half (x); a delta of (3f,
                // -2f) drags by -2f vertically and by 3f horizontally.
                if (orientation == Orientation.Vertical) {
                    packedValue &= 4294967295L;
                } else {
                    packedValue = packedValue >> 32;
                }
                this_apply.dragBy(Float.intBitsToFloat((int) packedValue));
                return Unit.INSTANCE;
            default:
                Function3 setVoiceCallback = (Function3) obj3;
                LetterUiState item = (LetterUiState) obj2;
                VoiceItem it = (VoiceItem) obj;
                setVoiceCallback.invoke(item.userIdx, it);
                return Unit.INSTANCE;
        }
    }
}
