/*
 * Cancellable fetch job, with a callback that reports either the fetched data or the load failure.
 */
package unnamed;

public interface DataFetchJob {

    void cancel();

    boolean isCancelled();

    interface DataFetchCallback {

        void onDataFetched(Key2 key, Object data, DataFetcher<?> fetcher, DataSource2 dataSource, Key2 attemptedKey);

        void onLoadFailed(Key2 key, Exception e, DataFetcher<?> fetcher, DataSource2 dataSource);
    }
}
