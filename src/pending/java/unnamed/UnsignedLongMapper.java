/*
 * Turns a packed size into a SlideAnimation offset, using the stored vertical alignment.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class UnsignedLongMapper implements Function2 {
    public final BiasAlignment.Vertical mapper;

    public UnsignedLongMapper(BiasAlignment.Vertical vertical) {
        this.mapper = vertical;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PackedSize packedSize = (PackedSize) obj;
        LayoutDirection layoutDirection = (LayoutDirection) obj2;
        // Takes the low 32 bits of packedValue, so 0x0000006400000032 gives 50. The aligned result
        // is masked to 32 bits, which turns -10 into 4294967286.
        int i = (int) (packedSize.packedValue & 4294967295L);
        long offset = this.mapper.align(0, i) & 4294967295L;
        return new SlideAnimation(offset);
    }
}
