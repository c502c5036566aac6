/*
 * A Processor for any element type T that adds no members of its own.
 */
package unnamed

class PlaceholderProcessor<T> : Processor<T>
