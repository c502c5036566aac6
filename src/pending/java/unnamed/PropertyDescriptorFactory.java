/*
 * Builds a constructor descriptor for a type alias from an underlying constructor (property). It
 * creates a new AliasConstructorDescriptor and makes a substitutor from the alias's expanded type.
 * It then substitutes the constructor's dispatch and context receivers with it. The result is
 * initialized with the alias's parameters and visibility, together with the context's type
 * parameters and return type. It returns null when the alias has no class descriptor or
 * TypeReplacer.of yields null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class PropertyDescriptorFactory implements Function0 {
    public final AliasConstructorDescriptor context;
    public final ConstraintSetBuilder property;

    public PropertyDescriptorFactory(final AliasConstructorDescriptor context, final ConstraintSetBuilder property) {
        this.context = context;
        this.property = property;
    }

    @Override
    public final Object invoke() {
        final ConstraintSetBuilder property = this.property;
        property.getClass();
        final AliasConstructorDescriptor context = this.context;
        final AliasDescriptor alias = context.alias;
        // requireNonNull throws NullPointerException if the constructor's kind or the alias's
        // source is null, before any substitution.
        final FunctionDescriptorBase descriptor = new AliasConstructorDescriptor(context.storageManager, context.alias, property, context,
                property.getAnnotations(), Objects.requireNonNull(property.getKind()), Objects.requireNonNull(alias.getSource()));
        AliasConstructorDescriptor.Companion.getClass();
        final Extendable classDescriptor = alias.getClassDescriptor();
        final TypeReplacer substitutor;
        if (classDescriptor == null) {
            substitutor = null;
        }
        else {
            substitutor = TypeReplacer.of(alias.getExpandedType());
        }
        // With no substitutor, the descriptor made above is dropped and null is returned, before
        // any receiver is touched.
        if (substitutor == null) {
            return null;
        }
        final ValueSource dispatchSource = property.getDispatchReceiverSource();
        // A constructor with no dispatch receiver source passes null instead of failing.
        final ReceiverParameter dispatchReceiver = dispatchSource != null ? dispatchSource.substitute(substitutor) : null;
        final Iterable contextSources = property.getContextReceiverSources();
        contextSources.getClass();
        // The list is presized by CollectionUtil.sizeOrDefault, with 10 as the default, and holds
        // one substituted receiver per context source, in source order.
        final ArrayList list = new ArrayList<>(CollectionUtil.sizeOrDefault(contextSources, 10));
        for (final ValueSource source : (Iterable<ValueSource>) contextSources) {
            list.add(source.substitute(substitutor));
        }
        final List<ItemData> parameters = alias.getParameters();
        final List<TypeParameter> typeParameters = context.getTypeParameters();
        final CachedHashType returnType = context.returnType;
        returnType.getClass();
        // The first argument is passed as null. Modality is FINAL, and visibility is copied from
        // the alias.
        descriptor.initialize(null, dispatchReceiver, list, parameters, typeParameters, returnType, ModalityKind.FINAL, alias.getVisibility());
        return descriptor;
    }
}
