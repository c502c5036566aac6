/*
 * Describes a callable declaration: its original form, what it overrides, its type parameters,
 * return type, receivers and value parameters, and extra data looked up by typed key.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CallableDescriptor extends VisibleDeclaration, NonRootDeclaration, ModuleFactory<CallableDescriptor> {

    /**
     * The type parameter ties each key to the type that getUserData returns for it.
     */
    public interface TypeKey<V> {
    }

    <V> V getUserData(TypeKey<V> typeKey);

    CallableDescriptor getOriginal();

    boolean hasSynthesizedNames();

    Collection<? extends CallableDescriptor> getOverridden();

    List<ItemData> getTypeParameters();

    CachedHashType getReturnType();

    GradientFactoryValue getExtensionReceiver();

    List<ValueParam> getValueParameters();

    GradientFactoryValue getDispatchReceiver();

    List<GradientFactoryValue> getContextReceivers();
}
