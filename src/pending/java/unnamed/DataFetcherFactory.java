/*
 * Contract for building a DataLoader of types T and Y from a FetcherRegistry.
 */
package unnamed;

public interface DataFetcherFactory<T,Y> {
  DataLoader<T,Y> build(FetcherRegistry fetcherRegistry);
}
