/*
 * Bundles a class's proto with its name resolver, metadata version and source element.
 */
package unnamed

data class ClassData(
    val nameResolver: NameResolver,
    val classProto: ClassProto,
    val metadataVersion: BinaryVersion,
    val sourceElement: SourceElement
)
