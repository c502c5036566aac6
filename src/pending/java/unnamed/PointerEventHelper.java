/*
 * Two separate helpers. dispatchPointerEvent hands a Compose pointer event's MotionEvent to a
 * callback, shifted and optionally cancelled for the duration of the call. parse reads a Lottie
 * JSON number, scales it, and rounds it to an Integer.
 */
package unnamed;

import android.view.MotionEvent;

import java.io.IOException;
import kotlin.jvm.functions.Function1;

public final class PointerEventHelper implements com.airbnb.lottie.parser.ValueParser {
    public static final PointerEventHelper INSTANCE = new PointerEventHelper();

    public static final void dispatchPointerEvent(androidx.compose.ui.input.pointer.PointerEvent receiver, long j, Function1 block, boolean cancel) {
        MotionEvent event = receiver.getMotionEvent();
        int status = -1;
        // The action is saved so it can be restored once the callback returns.
        int originalAction = event != null ? event.getAction() : -1;
        if (event != null) {
            if (cancel) {
                event.setAction(3);
            }
            // j packs two floats: the high 32 bits hold x and the low 32 bits hold y. The event is
            // shifted by minus that offset for the callback and then shifted back.
            event.offsetLocation(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) (j & 0xFFFFFFFF)));
            block.invoke(event);
            event.offsetLocation(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xFFFFFFFF)));
            // Restoring the saved action undoes the cancel override, leaving the event as it was
            // before the call.
            event.setAction(originalAction);
            status = 0;
        }
        // status stays -1 only when there is no MotionEvent, and that case goes to
        // throwIllegalArgument.
        if (status != 0) {
            ThrowsKt.throwIllegalArgument("The PointerEvent receiver cannot have a null MotionEvent.");
        }
    }

    @Override
    public final Object parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float multiplier) throws IOException {
        // For example, a value of 1.6 with multiplier 2 gives 3.2, which rounds to 3.
        return Integer.valueOf(Math.round(com.airbnb.lottie.parser.JsonUtils.valueFromObject(reader) * multiplier));
    }
}
