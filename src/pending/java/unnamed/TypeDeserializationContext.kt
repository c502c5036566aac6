/*
 * Holds the resolver and tables used to deserialize declarations in one container. It builds its
 * own MemberDeserializer, parented to the enclosing one, and an annotation Source over itself.
 * childContext derives a nested context that shares components and container source, with a member
 * deserializer parented to this one.
 */
package unnamed

class TypeDeserializationContext(
    val components: DeserializationComponents,
    val nameResolver: NameResolver,
    val containingDeclaration: ClassId,
    val typeTable: TypeTable,
    val versionRequirementTable: VersionRequirementTable,
    val metadataVersion: BinaryVersion,
    private val containerSource: DeserializedContainerSource?,
    parent: MemberDeserializer?,
    typeParameterProtos: List<StreamInfo>
) {
    /**
     * Named Deserializer for "<name>", with the container's description or a fallback text when
     * there is no container source.
     */
    val memberDeserializer = MemberDeserializer(
        this, parent, typeParameterProtos, "Deserializer for \"" + containingDeclaration.getName() + '\"',
        containerSource?.describe() ?: "[container not found]"
    )
    val annotationDeserializer = Source(this)

    fun childContext(
        descriptor: ClassId,
        typeParameterProtos: List<StreamInfo>,
        nameResolver: NameResolver,
        typeTable: TypeTable,
        versionRequirementTable: VersionRequirementTable,
        metadataVersion: BinaryVersion
    ): TypeDeserializationContext {
        // The given table is used only for metadata 1.4 or later; for example, 1.3 keeps this
        // context's table, while 1.4 or 2.0 takes the given one.
        val newVersionRequirementTable =
            if (metadataVersion.major == 1 && metadataVersion.minor >= 4 || metadataVersion.major > 1) versionRequirementTable
            else this.versionRequirementTable

        // Passing memberDeserializer as parent makes the child's member deserializer hang off this
        // context's.
        return TypeDeserializationContext(
            components, nameResolver, descriptor, typeTable, newVersionRequirementTable, metadataVersion,
            containerSource, memberDeserializer, typeParameterProtos
        )
    }

    companion object {
        /**
         * Reuses the context's own resolver, tables and version, so only the declaration and type
         * parameters change; the version check in childContext then keeps the same table either
         * way.
         */
        fun createChildContext(
            context: TypeDeserializationContext, descriptor: ChildDeclaration, list: List<StreamInfo>
        ): TypeDeserializationContext {
            return context.childContext(
                descriptor, list, context.nameResolver, context.typeTable,
                context.versionRequirementTable, context.metadataVersion
            )
        }
    }
}
