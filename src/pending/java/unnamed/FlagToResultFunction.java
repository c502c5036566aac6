/*
 * Maps a TextUnitKind raw value to a result: 8589934592 gives Integer 0, 4294967296 gives Integer
 * 1, and anything else gives Boolean false.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class FlagToResultFunction implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        StateSaveScope it = (StateSaveScope) p1;
        long raw = ((TextUnitKind) p2).raw;
        if (TextUnitKind.isRawEqual(raw, 8589934592L)) {
            return 0;
        } else if (TextUnitKind.isRawEqual(raw, 4294967296L)) {
            return 1;
        } else {
            return false;
        }
    }
}
