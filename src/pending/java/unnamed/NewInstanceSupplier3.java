package unnamed;
import kotlin.jvm.functions.Function0;

/**
 * The type New instance supplier.
 */
public final class NewInstanceSupplier3 implements Function0 {

    @Override
    public final Object invoke() {

        // Each call returns a fresh ValueChannel, never a shared one.
        Object result = new ValueChannel<>();

        return result;

    }
}
