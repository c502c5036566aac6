/*
 * Rebuilds an IdFlag from a two-element list. The first element is unpacked into an id entry by
 * the shared pairE saver, and the second element is cast to the Boolean flag.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IdFlagMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        value.getClass();
        List it = (List) value;
        Object first = it.get(0);
        // A stored FALSE in the first slot is treated as null. That null, or a null second
        // element, fails a getClass null check below, and a list shorter than two throws on get.
        if (Intrinsics.areEqual(first, Boolean.FALSE)) {
            first = null;
        }
        SaverPair saverPair = PairFactories.pairE;
        IdFlag.IdEntry idEntry = (IdFlag.IdEntry) (first == null ? null : saverPair.unpacker.invoke(first));
        idEntry.getClass();
        int id = idEntry.id;
        Object second = it.get(1);
        Boolean flag = null;
        if (second != null) {
            flag = (Boolean) second;
        }
        flag.getClass();
        return new IdFlag(id, flag.booleanValue());
    }
}
