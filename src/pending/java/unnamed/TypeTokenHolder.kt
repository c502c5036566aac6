/*
 * A generic TypeToken implementation with no members of its own.
 */
package unnamed

class TypeTokenHolder<T : Any> : TypeToken<T>
