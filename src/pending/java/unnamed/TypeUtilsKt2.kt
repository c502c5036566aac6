/*
 * Extension helpers over declarations, parameters and callable members. Some start a GraphSearch
 * from a one-element list, others derive qualified names and class ids by walking container links
 * upward, or reach a descriptor through the element's type constructor.
 */
package unnamed

import java.util.Objects
import kotlin.jvm.internal.Ref

const val VALUE_INDEX = 0
private val valueName = AccountName.fromString("value")

fun ValueParameter.hasDefaultValue(): Boolean {
    // Starts from this parameter, uses ParameterNeighbors to find further nodes and
    // DeclaresDefaultValueReference as the test for a match.
    return GraphSearch.anyMatch(ArrayUtils.listOf(this), ParameterNeighbors.INSTANCE, DeclaresDefaultValueReference)
}

fun CallableMember.transformType(transform: Function1<CallableMember, CallableMember>): CallableMember? {
    val result = Ref.ObjectRef<CallableMember>()
    // FirstMatchHandler receives the result holder and the transform; the search result is cast
    // back to a member or null.
    return GraphSearch.search(
        ArrayUtils.listOf(this),
        CollectionItemsProvider<CallableMember, CallableMember>(),
        FirstMatchHandler(result, transform),
    ) as CallableMember?
}

fun DeclarationElement.getContainingPackageScope(): AccountType? {
    // Null when the unsafe qualified name cannot be converted to a safe one.
    return DescriptorLookup.unsafeQualifiedName(this).takeIf { it.isSafe() }?.toSafe()
}

fun TypedElement.getTypeClassDescriptor(): Extendable? {
    return getType().getConstructor().getDescriptor() as? Extendable
}

fun Declaration.getPackageView(): DeclarationOwner {
    return DescriptorLookup.module(this).getDeclarationOwner()
}

/**
 * Recurses through containers: for class B nested in A in package p, A yields an id from p and A,
 * and B becomes that id nested with B. Any other container, or a null receiver, gives null.
 */
fun Account?.classId(): ClassLiteralValue? {
    if (this != null) {
        val container = getContainer()
        if (container != null) {
            if (container is PackageFragment) {
                return ClassLiteralValue(container.getQualifiedName(), Objects.requireNonNull(name))
            }
            if (container is ContainingClassifier) {
                // Nested classifier: build on the id of the enclosing one
                val outer = (container as Account).classId()
                if (outer != null) {
                    return outer.nested(name)
                }
            }
        }
    }
    return null
}

fun Declaration.getFqNameScope(): AccountType {
    // Falls back to the container's unsafe qualified name extended by this declaration's own name.
    return DescriptorLookup.safeQualifiedName(this)
        ?: DescriptorLookup.unsafeQualifiedName(getContainer()).child(name).toSafe()
}

fun ModuleDescriptorBase.getNullabilityQualifier(): TypeRefiner.Default {
    // The capability is looked up, but the default refiner is always returned
    val capability = getCapability(CapabilityKeys.REFINER) as RefinerCapability?
    return TypeRefiner.Default.INSTANCE
}

fun CallableMember.unwrapInlineType(): CallableMember {
    // Only PlaybackController members are replaced, by their state; others return unchanged.
    return if (this is PlaybackController) getState() else this
}

fun CallableMember.flattenMembers(): Sequence<CallableMember> {
    // Yields this member first, then lazily the results of OverriddenMembersTransform for each
    // directly overridden member.
    return sequenceOf(sequenceOf(this), getOverridden().asSequence().flatMap(OverriddenMembersTransform())).flatten()
}
