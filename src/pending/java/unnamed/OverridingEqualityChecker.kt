/*
 * Decides whether two reflection descriptors stand for the same declaration: classes, type
 * parameters, callables or package fragments. areEquivalent branches on the kind of both arguments
 * and recurses into their containing declarations. areTypeParametersEquivalent compares type
 * parameters by container and index, and it calls back into areEquivalent. findSource follows fake
 * overrides to a declared source, so that two callables in one container can match when
 * allowSameContainer is set. For callables, once names, expect flags and containers agree,
 * OverridingUtil must find each descriptor overridable by the other.
 */
package unnamed

object OverridingEqualityChecker {
    // Follows fake overrides back to the single declaration they come from.
    @JvmStatic
    fun findSource(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor): kotlin.reflect.jvm.internal.impl.descriptors.SourceElement? {
        // The walk starts at the given descriptor. A descriptor that is not a
        // CallableMemberDescriptor returns its own source at once.
        var current: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor = descriptor
        while (current is kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) {
            // Any kind other than FAKE_OVERRIDE stops the walk, and that member's own source is
            // returned.
            if (current.getKind() != kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
                break
            }
            // A fake override that inherits from two or more members, or from none, has no single
            // origin. In that case singleOrNull yields null.
            val overridden: Collection<*> = current.getOverriddenDescriptors()
            // A null from singleOrNull ends the walk with no source.
            current = (overridden as Iterable<*>).singleOrNull() as kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor? ?: return null
        }
        return current.source
    }

    /**
     * Each declaration kind has its own rule; pairs of differing kinds fall back to plain
     * equality.
     */
    fun areEquivalent(first: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor?, second: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor?, allowSameContainer: Boolean): Boolean {
        // Classes are compared by their type constructors, not by descriptor identity.
        if (first is kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor && second is kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) {
            val d1: kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor = first
            val d2: kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor = second
            return d1.getTypeConstructor() == d2.getTypeConstructor()
        }
        if (first is kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor && second is kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor) {
            // ua3.a is passed in as the check used when a type parameter's container is a callable
            // member.
            return areTypeParametersEquivalent(first, second, allowSameContainer, ua3.a)
        }
        if (first is kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor && second is kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor) {
            val d1: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor = first
            val d2: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor = second
            val refiner = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner.Default
            // Identical descriptors match at once, before any name or container check runs.
            if (d1 == d2) return true
            // The same container counts only with allowSameContainer and a shared source found
            // through fake overrides.
            if (d1.name == d2.name &&
                (d1 !is kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor || d2 !is kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor || d1.isExpect() == d2.isExpect()) &&
                (d1.getContainingDeclaration() != d2.getContainingDeclaration() || allowSameContainer && findSource(d1) == findSource(d2)) &&
                !kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isLocal(d1) && !kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isLocal(d2)
            ) {
                // The containers are compared recursively through areEquivalent with the same
                // flag, so a callable matches only inside equivalent classes or packages.
                val container1 = d1.getContainingDeclaration()
                val container2 = d2.getContainingDeclaration()
                // Declarations whose container is itself a CallableMemberDescriptor never match here.
                if (container1 !is kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor && container2 !is kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor && areEquivalent(container1, container2, allowSameContainer)) {
                    // va3 is built from both descriptors and the flag and handed to
                    // OverridingUtil.create along with the default refiner.
                    val pair = va3(d1, d2, allowSameContainer)
                    val overridingUtil = kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil.create(refiner, pair)
                    // The reverse direction is computed only when this first direction is
                    // OVERRIDABLE, because the && short-circuits.
                    val result1 = overridingUtil.isOverridableBy(d1, d2, null, true).getResult()
                    val overridable = kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE
                    // Both descriptors must be overridable by each other.
                    if (result1 == overridable && overridingUtil.isOverridableBy(d2, d1, null, true).getResult() == overridable) {
                        return true
                    }
                }
            }
            // Any failed condition ends here with false, including a pair that is overridable in
            // one direction only. It never falls through to plain equality.
            return false
        }
        if (first is kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor && second is kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor) {
            // Package fragments match by fully qualified name, so two distinct fragments of one
            // package are equivalent.
            return first.getFqName() == second.getFqName()
        }
        // Mixed kinds, such as a class and a callable, and any null argument reach this plain
        // equality. Two nulls therefore match.
        return first == second
    }

    fun areTypeParametersEquivalent(
        first: kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor,
        second: kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor,
        allowSameContainer: Boolean,
        equivalentCallables: (kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor?, kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor?) -> Boolean
    ): Boolean {
        if (first == second) return true
        // Parameters with the same container match only when identical, as checked above.
        if (first.getContainingDeclaration() != second.getContainingDeclaration()) {
            val container1 = first.getContainingDeclaration()
            val container2 = second.getContainingDeclaration()
            // A callable member container is checked with equivalentCallables, and any other
            // container through areEquivalent. sameContainer is true when the two containers count
            // as equivalent.
            val sameContainer = if (container1 !is kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor && container2 !is kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) {
                areEquivalent(container1, container2, allowSameContainer)
            } else {
                equivalentCallables(container1, container2)
            }
            // In different but equivalent containers, parameters match only at the same index.
            if (sameContainer && first.getIndex() == second.getIndex()) {
                return true
            }
        }
        // Also reached when the containers are not equivalent or the indices differ. For example,
        // indices 0 and 1 in equivalent containers give false.
        return false
    }
}
