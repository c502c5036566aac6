package unnamed;
import kotlin.jvm.functions.Function1;

public final class ConstantFunction implements Function1 {
    public final as6 type;

    public ConstantFunction(as6 type) {
        this.type = type;
    }

    /**
     * Returns the same type for any non-null argument; null throws.
     */
    @Override
    public final Object invoke(Object obj) {
        ((a88) obj).getClass();
        return this.type;
    }
}
