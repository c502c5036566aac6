/*
 * Marks a Source of T under its own interface type, adding no members.
 */
package unnamed

interface TypedSource<T> : Source<T>
