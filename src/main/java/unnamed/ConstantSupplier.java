package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument Kotlin function that returns a constant chosen by kind: kind 0 yields
 * Boolean.TRUE, and any other kind, negatives included, yields Unit.
 */
public final class ConstantSupplier implements Function0 {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.TRUE;
            default:
                return Unit.INSTANCE;
        }
    }
}
