/*
 * Builds one member scope from the member scopes of several types, and when more than one of them
 * is non-empty, trims lookups so that each group of overridable members keeps only its most
 * specific ones. create picks the scope to use and wraps it only in the multi-scope case. The
 * wrapper reads through the held scope, then filters what it returns.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.selectMostSpecificInEachOverridableGroup
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.listOfNonEmptyScopes

class ScopeWrapper(val scope: kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope) : kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter() {
    /**
     * The super lookups in the overrides below read their results from this scope.
     */
    override fun getWorkerScope(): kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope {
        return scope
    }

    override fun getContributedFunctions(
        name: kotlin.reflect.jvm.internal.impl.name.Name,
        location: kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
    ): Collection<kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor> {
        // The lambda gives each function itself as the callable to compare, so members that
        // override one another collapse to the most specific.
        return super.getContributedFunctions(name, location).selectMostSpecificInEachOverridableGroup { this }
    }

    override fun getContributedVariables(
        name: kotlin.reflect.jvm.internal.impl.name.Name,
        location: kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
    ): Collection<kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor> {
        // Properties are filtered the same way as functions.
        return super.getContributedVariables(name, location).selectMostSpecificInEachOverridableGroup { this }
    }

    override fun getContributedDescriptors(
        kindFilter: kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter,
        nameFilter: (kotlin.reflect.jvm.internal.impl.name.Name) -> Boolean
    ): Collection<kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor> {
        // Only CallableDescriptor elements go through selectMostSpecificInEachOverridableGroup; the others are appended unchanged.
        val (callableParts, others) = super.getContributedDescriptors(
            kindFilter,
            nameFilter
        ).partition { it is kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor }

        // The cast holds because the partition predicate kept only CallableDescriptor elements;
        // callables come first in the result, followed by the others.
        @Suppress("UNCHECKED_CAST")
        return (callableParts as Collection<kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor>).selectMostSpecificInEachOverridableGroup { this } + others
    }

    companion object ScopeFactory {
        /**
         * Types whose member scopes are empty are dropped before counting, so two types with one
         * empty scope still give an unwrapped single scope.
         */
        fun create(debugName: String, collection: Collection<kotlin.reflect.jvm.internal.impl.types.KotlinType>): kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope {
            val members = collection.map { it.getMemberScope() }.listOfNonEmptyScopes()
            // No members gives MemberScope.Empty, one gives that scope itself, and several are combined in
            // de1.
            val scope = when (members.size) {
                0 -> kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Empty
                1 -> members[0]
                else -> de1(debugName, members.toTypedArray())
            }
            // A single scope needs no wrapping.
            if (members.size <= 1) return scope
            // Reached only with two or more members.
            return ScopeWrapper(scope)
        }
    }
}
