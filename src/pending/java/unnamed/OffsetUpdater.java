/*
 * Scales an incoming packed offset by the current scale value and writes it to the host state only
 * when a component differs, so an unchanged result causes no state write.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetUpdater implements Function1 {
    public final OverlayState.Attached overlay;
    public final ValueHolder3 scale;
    public final HostState offsetState;

    public OffsetUpdater(OverlayState.Attached attached, VoiceRepository.ValueState valueState, HostState hostState) {
        this.overlay = attached;
        this.scale = valueState;
        this.offsetState = hostState;
    }

    @Override
    public final Object invoke(Object obj) {
        PackedOffset offset = (PackedOffset) obj;
        float floatValue = ((Number) this.scale.getValue()).floatValue();
        // x is stored in the high 32 bits, y in the low 32 bits
        float f = Float.intBitsToFloat((int) (offset.packed >> 32)) * floatValue;
        // Example: an offset of (2.0, 3.0) with scale 1.5 becomes (3.0, 4.5).
        float f1 = Float.intBitsToFloat((int) (offset.packed & 4294967295L)) * floatValue;
        HostState hostState = this.offsetState;
        if (Float.intBitsToFloat((int) (((PackedOffset) hostState.getValue()).packed >> 32)) != f
                || Float.intBitsToFloat((int) (((PackedOffset) hostState.getValue()).packed & 4294967295L)) != f1) {
            // Masking y's bits to the low 32 stops sign extension of a negative int from
            // overwriting x's bits in the upper half.
            long j = (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f1) & 4294967295L;
            hostState.setValue(new PackedOffset(j));
        }
        return Unit.INSTANCE;
    }
}
