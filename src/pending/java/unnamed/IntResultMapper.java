/*
 * Maps a result by type code. Code 0 wraps an Integer in ResultState.Value, and any other code
 * takes a Throwable and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntResultMapper implements Function1 {
    public final int type;

    public IntResultMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // A null value throws NullPointerException here, before the unboxing below.
                obj.getClass();
                return new ResultState.Value(((Integer) obj).intValue());
            default:
                Throwable th = (Throwable) obj;
                return Unit.INSTANCE;
        }
    }
}
