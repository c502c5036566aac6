/*
 * Callback that takes search metadata for the Sologram search screen and builds a paged tag list
 * from it. The metadata's tags become the data set of a data source, and the first page is loaded
 * synchronously. The resulting list, which uses separate fetch and notify dispatchers, is passed
 * to the screen's adapter, and the finish callback runs after that. When the metadata has no data,
 * it returns at once without touching the screen.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.sologram.search.SologramSearchActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SologramSearchLoader implements Function1 {
    public final SologramSearchActivity activity;
    public final String query;
    public final NoArgCallback onFinished;

    public SologramSearchLoader(SologramSearchActivity sologramSearchActivity, String str, NoArgCallback noArgCallback) {
        this.activity = sologramSearchActivity;
        this.query = str;
        this.onFinished = noArgCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        SologramEntity.SearchMetadataParent searchMetadataParent = (SologramEntity.SearchMetadataParent) obj;
        int i = SologramSearchActivity.DEFAULT_CODE;
        SologramEntity.SearchMetadata searchMetadata = (SologramEntity.SearchMetadata) searchMetadataParent.getData();
        // In that case the loading flag stays set and onFinished is never called.
        if (searchMetadata == null) {
            return Unit.INSTANCE;
        }
        SologramSearchActivity sologramSearchActivity = this.activity;
        // Loading is cleared before the list is built, so it is off even if a later step throws.
        sologramSearchActivity.loading.set(false);
        ArrayList<SologramEntity.SearchMetadataTag> arrayList = new ArrayList<>();
        int size;
        // An empty tag list is replaced by one placeholder tag keyed "header_view_empty_view", so
        // the data set is never empty and the page size becomes 1.
        if (searchMetadata.getTags().isEmpty()) {
            arrayList.add(new SologramEntity.SearchMetadataTag("header_view_empty_view", "", -1, false));
            size = 1;
        } else {
            // Page size equals the tag count; for example, 12 tags give pages of 12 with a
            // prefetch distance of 5 and an initial load hint of 20.
            size = searchMetadata.getTags().size();
            arrayList.addAll(searchMetadata.getTags());
        }
        androidx.paging.PagedList.Config.Builder aVar = new androidx.paging.PagedList.Config.Builder();
        aVar.setInitialLoadSizeHint(20);
        // Both paths above leave size at 1 or more, so this check passes and the throw at the end
        // is reached only for a size below 1.
        if (size >= 1) {
            aVar.setPageSize(size);
            aVar.setPrefetchDistance(5);
            androidx.paging.PagedList.Config config = aVar.build();
            SologramSearchDataSource dataSource = new SologramSearchDataSource(arrayList, searchMetadata, sologramSearchActivity, this.query);
            NoArgCallback noArgCallback = this.onFinished;
            SologramSearchLoadedAction loadedAction = new SologramSearchLoadedAction(sologramSearchActivity, noArgCallback);
            SologramNotifyExecutor notifyExecutor = SologramNotifyExecutor.INSTANCE;
            kotlinx.coroutines.ExecutorCoroutineDispatcherImpl notifyDispatcher = new kotlinx.coroutines.ExecutorCoroutineDispatcherImpl(notifyExecutor);
            SologramFetchExecutor fetchExecutor = SologramFetchExecutor.INSTANCE;
            kotlinx.coroutines.ExecutorCoroutineDispatcherImpl fetchDispatcher = new kotlinx.coroutines.ExecutorCoroutineDispatcherImpl(fetchExecutor);
            SologramSearchBoundaryCallback boundaryCallback = new SologramSearchBoundaryCallback(loadedAction, sologramSearchActivity);
            androidx.paging.LegacyPagingSource pagingSource = new androidx.paging.LegacyPagingSource<>(fetchDispatcher, dataSource);
            pagingSource.setPageSize(config.pageSize);
            int i1 = ta9.i;
            androidx.paging.PagingSource.LoadParams.Refresh loadParams = new androidx.paging.PagingSource.LoadParams.Refresh<>(null, config.initialLoadSizeHint);
            ua9 initialLoad = new ua9(pagingSource, loadParams, null);
            // runBlocking holds the calling thread until the refresh load, with a null key and the
            // hint of 20, returns the first page, so the list starts with data already loaded.
            androidx.paging.PagingSource.LoadResult.Page initialPage = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, initialLoad);
            nl2 pagedList = new nl2<>(pagingSource, notifyDispatcher, fetchDispatcher, boundaryCallback, config, initialPage);
            SologramTagAdapter sologramTagAdapter = sologramSearchActivity.adapter;
            // Previously loaded tags are cleared before the new list is passed to the adapter.
            if (sologramTagAdapter != null) {
                sologramTagAdapter.loadedTags.clear();
            }
            ya9 sologramTagAdapter2 = sologramSearchActivity.adapter;
            if (sologramTagAdapter2 != null) {
                sologramTagAdapter2.c(pagedList);
            }
            // The same callback was also given to SologramSearchLoadedAction, which the boundary
            // callback holds.
            noArgCallback.invoke();
            return Unit.INSTANCE;
        }
        ThrowsKt.throwIllegalArgument("Page size must be a positive number");
        return null;
    }
}
