/*
 * Reflective property with no bound receiver, built from a class, or from an owner's component
 * class, plus two names; get calls the getter with the given object.
 */
package unnamed;

import java.util.Objects;

public final class FieldAccessor extends ReflectiveProperty {
    public FieldAccessor(Owner owner, String str, String str2) {
        super(ReceiverKind.NO_RECEIVER, ((ComponentClassProvider) owner).getComponentClass(), str, str2, !Objects.nonNull(owner) ? 1 : 0);
    }

    @Override
    public final Object get(Object obj) {
        return getGetter().call(obj);
    }

    public FieldAccessor(Class klass, String str, String str2, int i) {
        super(ReceiverKind.NO_RECEIVER, klass, str, str2, i);
    }
}
