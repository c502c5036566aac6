/*
 * Implements a one-argument function whose branch is chosen by the type given at construction;
 * INSTANCE uses type 0.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class IdentityFunction implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction(0);
    public final int type;

    public IdentityFunction(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                DeclarationOwner it = (DeclarationOwner) obj;
                MetadataHolder.Holder holder = ((MetadataHolder.Holder) null).instance;
                return it.getPrimitiveType(PrimitiveKind.INT);
            // Any type other than 0 returns the argument unchanged, once the cast confirms it is a
            // TypedValue.
            default:
                TypedValue typedValue = (TypedValue) obj;
                return typedValue;
        }
    }
}
