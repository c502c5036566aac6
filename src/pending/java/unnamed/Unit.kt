/*
 * An object whose toString returns the same text as Kotlin's Unit.
 */
package unnamed

public object Unit {
    override fun toString(): String = "kotlin.Unit"
}
