/*
 * Implements PropertyDescriptor by holding one PropertyDescriptorImpl, built in the field
 * initializer of each instance, and answering nearly every query from it. Some members read the
 * delegate's fields directly and others call its methods, while four members return fixed results
 * whatever the delegate holds. The only write path is setOverriddenDescriptors, which stores into
 * the delegate's field k; every other member only reads. N0 runs on the new object inside apply
 * before the field is assigned, so no member can see the delegate before that call.
 */
package unnamed

import java.util.Collections

/**
 * Forwards most calls to one fixed delegate built from the error-property debug text.
 */
class PropertyDescriptorDelegate : kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor {
    /**
     * Created once per wrapper at construction and never reassigned, so every forwarding member
     * and every write through setOverriddenDescriptors acts on this same object.
     */
    @JvmField
    val delegate: kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl.J0(
        kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.errorClass,
        kotlin.reflect.jvm.internal.impl.descriptors.Modality.OPEN,
        kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities.PUBLIC,
        true,
        kotlin.reflect.jvm.internal.impl.name.Name.special(kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity.ERROR_PROPERTY.getDebugText()),
        kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind.DECLARATION,
        kotlin.reflect.jvm.internal.impl.descriptors.SourceElement.NO_SOURCE
    ).apply {
        // N0 gets errorPropertyType, two empty lists and null for both middle arguments; the
        // delegate is never given a reference to this wrapper.
        N0(kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.errorPropertyType, emptyList(), null, null, emptyList())
    }

    /**
     * The delegate ends up holding the caller's collection object itself, since the cast does not
     * copy it.
     */
    override fun setOverriddenDescriptors(descriptors: Collection<kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor>) {
        // Unchecked cast: elements that are not PropertyDescriptor pass here and fail only when read.
        @Suppress("UNCHECKED_CAST")
        delegate.k = descriptors as Collection<kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor>
    }

    /**
     * These four read delegate fields t, f, u and z directly, so each result is whatever the field
     * holds at call time.
     */
    override fun H(): kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor? = delegate.t
    override fun J(): Boolean = delegate.f
    override fun K(): kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor? = delegate.u
    override fun L(): kotlin.reflect.jvm.internal.impl.descriptors.FieldDescriptor? = delegate.z
    /**
     * An owner that is not a DeclarationDescriptor or a visibility that is not a DescriptorVisibility throws ClassCastException.
     */
    override fun S(owner: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor, modality: kotlin.reflect.jvm.internal.impl.descriptors.Modality, visibility: a93, kind: kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind): kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor =
        delegate.S(owner as kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor, modality, visibility as kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility, kind)
    /**
     * Always false, whatever the delegate holds.
     */
    override fun V(): Boolean = false
    /**
     * The original comes from the delegate, which holds no reference to this wrapper.
     */
    override fun getOriginal(): kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor = delegate.getOriginal()
    /**
     * The substituted descriptor is returned exactly as the delegate produces it, without being
     * wrapped in this class.
     */
    override fun substitute(substitutor: kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor): kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor = delegate.substitute(substitutor)
    /**
     * The delegate was built with ErrorUtils.errorClass as its first argument.
     */
    override fun getContainingDeclaration(): kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor = delegate.getContainingDeclaration()
    /**
     * The setter comes from delegate field x and the getter from field w; nothing in this class
     * assigns either field.
     */
    override fun getSetter(): kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor? = delegate.x
    /**
     * Always false, whatever the delegate holds.
     */
    override fun d0(): Boolean = false
    /**
     * The delegate was built with Kind.DECLARATION.
     */
    override fun getKind(): kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind = delegate.getKind()
    /**
     * delegate.getValueParameters() still runs, but the result is always empty.
     */
    override fun getValueParameters(): List<kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor> {
        // Any exception thrown by this call still reaches the caller, even though its list is
        // discarded.
        delegate.getValueParameters()
        return Collections.emptyList()
    }
    override fun g0(): Boolean = delegate.p
    override fun getAnnotations(): kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations = delegate.getAnnotations()
    override fun getGetter(): kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor? = delegate.w
    override fun getName(): kotlin.reflect.jvm.internal.impl.name.Name = delegate.getName()
    override fun getReturnType(): kotlin.reflect.jvm.internal.impl.types.KotlinType? = delegate.getReturnType()
    override fun getSource(): kotlin.reflect.jvm.internal.impl.descriptors.SourceElement = delegate.getSource()
    /**
     * Unlike getReturnType, which may return null, this result is non-null.
     */
    override fun getType(): kotlin.reflect.jvm.internal.impl.types.KotlinType = delegate.getType()
    override fun getTypeParameters(): List<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor> = delegate.getTypeParameters()
    /**
     * The delegate was built with DescriptorVisibilities.PUBLIC.
     */
    override fun getVisibility(): kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility = delegate.getVisibility()
    /**
     * Always null for every key.
     */
    override fun <V> getUserData(key: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey<V>): V? = null
    /**
     * isConst reads field o directly, while isExternal calls the delegate's method.
     */
    override fun isConst(): Boolean = delegate.o
    override fun isExternal(): Boolean = delegate.isExternal()
    override fun getCompileTimeInitializer(): kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<*>? = delegate.getCompileTimeInitializer()
    /**
     * Reads through the delegate's method, while setOverriddenDescriptors writes field k directly.
     */
    override fun getOverriddenDescriptors(): Collection<kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor> = delegate.getOverriddenDescriptors()
    /**
     * The visitor receives the delegate, not this wrapper.
     */
    override fun <R, D> accept(visitor: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor<R, D>, data: D): R = visitor.visitPropertyDescriptor(delegate, data)
    /**
     * The delegate was built with Modality.OPEN.
     */
    override fun getModality(): kotlin.reflect.jvm.internal.impl.descriptors.Modality = delegate.getModality()
    override fun getAccessors(): ArrayList<*> = delegate.getAccessors()
    /**
     * Reads field y, whereas L reads field z; both give a nullable FieldDescriptor.
     */
    override fun t0(): kotlin.reflect.jvm.internal.impl.descriptors.FieldDescriptor? = delegate.y
    override fun getContextReceiverParameters(): List<kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor> = delegate.getContextReceiverParameters()
    override fun v0(): Boolean = delegate.n
    override fun x(): Boolean = delegate.r
}
