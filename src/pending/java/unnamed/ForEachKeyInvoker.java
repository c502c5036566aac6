/*
 * Walks map's metadata words as groups of eight slots and passes each key whose slot byte is below
 * 128 to consumer.s, then returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForEachKeyInvoker implements Function0 {
    public final me8 map;
    public final tl2 consumer;

    public ForEachKeyInvoker(tl2 consumer, me8 map) {
        this.map = map;
        this.consumer = consumer;
    }

    @Override
    public final Object invoke() {
        Object[] keys = this.map.b;
        long[] metadata = this.map.a;
        // Only words 0 through metadata.length - 2 are scanned; with fewer than two words, nothing
        // is visited.
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long group = metadata[i];
                // When this mask test holds, the group is skipped whole without reading its bytes.
                if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    // The last group may hold fewer than 8 slots
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((255 & group) < 128) {
                            // Slot i3 of group i is keys[i * 8 + i3]; for example, group 2, slot 3
                            // reads keys[19].
                            int i4 = (i << 3) + i3;
                            this.consumer.s(keys[i4]);
                        }
                        group >>= 8;
                    }
                    if (i2 != 8) {
                        return Unit.INSTANCE;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return Unit.INSTANCE;
    }
}
