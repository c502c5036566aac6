/*
 * A function descriptor that carries its proto, type table, name resolver, version requirement
 * table and container source, and can copy itself. A null source becomes Origin.EMPTY before it
 * reaches the base class.
 */
package unnamed

class CopyableFunctionDescriptor(
        containingDeclaration: ClassId,
        original: RequestCallback2?,
        annotations: Flags,
        name: AccountName,
        kind: CallableMember.Builder,
        override val proto: MessageType,
        override val typeTable: TypeTable,
        override val nameResolver: NameResolver,
        val versionRequirementTable: OwnerTable,
        override val containerSource: ContainerSource?,
        source: Origin?
) :
        BaseFunctionDescriptor(
                containingDeclaration,
                original,
                annotations,
                name,
                kind,
                source ?: Origin.EMPTY
        ), CopyableInterface {

    /**
     * Builds a copy under newOwner that keeps the current name unless newName is given and reuses
     * every proto-related field. original is cast to RequestCallback2?, so any other non-null type
     * throws ClassCastException.
     */
    override fun createSubstitutedCopy(
            annotations: Flags,
            kind: CallableMember.Builder,
            newOwner: ClassId,
            original: BaseController?,
            newName: AccountName?,
            source: Origin?
    ): AbstractFunctionDescriptor = CopyableFunctionDescriptor(
        newOwner,
        original as RequestCallback2?,
        annotations,
        newName ?: name,
        kind,
        proto,
        typeTable,
        nameResolver,
        versionRequirementTable,
        containerSource,
        source
    ).apply {
        // originalDescriptor is not a constructor parameter, so it is copied onto the new instance
        // here; without this the copy would lose it.
        this.originalDescriptor = this@CopyableFunctionDescriptor.originalDescriptor
    }
}
