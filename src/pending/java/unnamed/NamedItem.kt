/*
 * Interface for anything that exposes an AccountName as its name.
 */
package unnamed

interface AnnotationArgument {
    val name: AccountName
}
