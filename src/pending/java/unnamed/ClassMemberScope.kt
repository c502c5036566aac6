/*
 * Indexes a Java class's members by name. Functions pass through scopeCallback, while properties
 * and fields pass through nameFilter. Each filtered group becomes a map built once at
 * construction. Functions map to lists because overloads share a name, while properties and fields
 * keep one entry per name.
 */
package unnamed

class ClassMemberScope(
    val jClass: JavaClass,
    val nameFilter: (JavaMember) -> Boolean
) : MemberIndex {

    // Filter applied to the class's functions
    val scopeCallback: FunctionFilter = FunctionFilter(this)

    /**
     * This initializer reads scopeCallback, so it must stay declared below that field.
     */
    val functionsByName: Map<Name, List<JavaFunction>> = jClass.functions
        .asSequence()
        .filter(scopeCallback)
        .groupBy { it.name }

    /**
     * When two properties share a name, associateBy keeps the last one.
     */
    val propertiesByName: Map<Name, JavaProperty> = jClass.properties
        .asSequence()
        .filter(nameFilter)
        .associateBy { it.name }

    val fieldsByName: Map<Name, JavaField> = jClass.fields
        .filter(nameFilter)
        .associateBy { it.name }

    /**
     * Recomputed from jClass on each call, and the LinkedHashSet keeps first-seen order.
     */
    override fun functionNames(): Set<Name> = jClass.functions
        .asSequence()
        .filter(scopeCallback)
        .mapTo(LinkedHashSet()) { it.name }

    override fun findProperty(variableName: Name): JavaProperty? = propertiesByName[variableName]

    override fun fieldNames(): Set<Name> = fieldsByName.keys

    override fun propertyNames(): Set<Name> = jClass.properties
        .asSequence()
        .filter(nameFilter)
        .mapTo(LinkedHashSet()) { it.name }

    override fun findField(variableName: Name): JavaField? = fieldsByName[variableName]

    override fun findFunctions(name: Name): Collection<JavaFunction> = functionsByName[name] ?: emptyList()
}
