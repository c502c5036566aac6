/*
 * Base for type substitutions whose defaults change nothing: annotations and types pass through
 * unchanged, and subclasses must supply only replaceType. A single Empty object, exposed as EMPTY,
 * returns null from replaceType.
 */
package unnamed

abstract class TypeSubstitution {

    open val isNotSubstituted: Boolean get() = false
    open val isIdentity: Boolean get() = false

    open fun applyTo(annotated: Annotated): Annotated = annotated

    /**
     * Decided by identity of the private Empty object, so a subclass is never empty unless it
     * overrides this.
     */
    open fun isEmpty(): Boolean = this is Empty

    abstract fun replaceType(type: TypeRef): MessageBuilder?

    open fun substituteType(type: TypeRef, position: Position): TypeRef = type

    private object Empty : TypeSubstitution() {
        override fun replaceType(type: TypeRef): MessageBuilder? = null

        override fun toString(): String = "Empty TypeSubstitution"
    }

    companion object {

        val EMPTY: TypeSubstitution = Empty
    }
}
