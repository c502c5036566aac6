/*
 * Callback over a DisposableScope that asks the type constructor for a descriptor and, when one
 * exists, applies it to the scope; it returns null in every case.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ModelBinder implements Function1 {
    public final TypeConstructor typeConstructor;
    public final List items;
    public final WebTokenProvider tokenProvider;

    /**
     * Keeps items and tokenProvider as fields; flag is accepted but not stored.
     */
    public ModelBinder(TypeConstructor typeConstructor, List items, WebTokenProvider tokenProvider1, boolean flag) {
        this.typeConstructor = typeConstructor;
        this.items = items;
        this.tokenProvider = tokenProvider1;
    }

    @Override
    public final Object invoke(Object disposableScope) {
        DisposableScope dispose = (DisposableScope) disposableScope;
        TypeDescriptor descriptor = this.typeConstructor.descriptor();
        if (descriptor != null) {
            dispose.applyDescriptor(descriptor);
        }
        return null;
    }
}
