/*
 * Function0 that reads the wrapped element's type through getType on each invoke, keeping no copy
 * between calls.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class TypeProvider implements Function0 {
    public final TypedElement element;

    public TypeProvider(TypedElement element) {
        this.element = element;
    }

    @Override
    public final Object invoke() {
        TypedElement element = this.element;
        TypeNode type = element.getType();
        return type;
    }
}
