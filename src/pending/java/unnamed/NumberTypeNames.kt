/*
 * Collects fully qualified references to the number types and the array, uintArray and ulongArray
 * names into an ordered, duplicate-free set.
 */
package unnamed

val numberTypeNames: Set<ClassReference> = (
        DocumentLoader.NUMBER_TYPES.map { BuiltInTypes.packageName.child(it.typeName) } +
                BuiltInTypes.Names.array.toQualifiedName() +
                BuiltInTypes.Names.uintArray.toQualifiedName() +
                BuiltInTypes.Names.ulongArray.toQualifiedName()
        ).mapTo(LinkedHashSet()) { ClassReference.topLevel(it) }
