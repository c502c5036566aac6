/*
 * Extends IterableProvider with lookup of a nested provider by integer index.
 */
package unnamed

interface IndexedSource<T> : IterableProvider<T> {
  fun atIndex(idx: Int): IterableProvider<T>
}
