package unnamed;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.sologram.search.SologramSearchActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns search metadata into a paged tag list, hands it to the activity's adapter, then runs
 * onFinished.
 */
public final class SologramSearchLoader implements Function1 {
    public final SologramSearchActivity activity;
    public final String query;
    public final NoArgCallback onFinished;

    public SologramSearchLoader(SologramSearchActivity sologramSearchActivity, String str, NoArgCallback noArgCallback) {
        this.activity = sologramSearchActivity;
        this.query = str;
        this.onFinished = noArgCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SologramEntity.SearchMetadataParent searchMetadataParent = (SologramEntity.SearchMetadataParent) obj;
        int i = SologramSearchActivity.DEFAULT_CODE;
        SologramEntity.SearchMetadata searchMetadata = (SologramEntity.SearchMetadata) searchMetadataParent.getData();
        // A response without data is dropped: the loading flag is left as it was and onFinished is
        // not called.
        if (searchMetadata == null) {
            return Unit.INSTANCE;
        }
        SologramSearchActivity sologramSearchActivity = this.activity;
        sologramSearchActivity.loading.set(false);
        ArrayList<SologramEntity.SearchMetadataTag> arrayList = new ArrayList<>();
        int size;
        // An empty tag list becomes one placeholder row keyed "header_view_empty_view", so size is
        // 1 or more on both branches.
        if (searchMetadata.getTags().isEmpty()) {
            arrayList.add(new SologramEntity.SearchMetadataTag("header_view_empty_view", "", -1, false));
            size = 1;
        } else {
            size = searchMetadata.getTags().size();
            arrayList.addAll(searchMetadata.getTags());
        }
        ta9.c.a aVar = new ta9.c.a();
        aVar.c = 20;
        // The branch above guarantees size >= 1, so the page-size error below is not reached from
        // this method.
        if (size >= 1) {
            aVar.a = size;
            aVar.b = 5;
            ta9.c config = aVar.a();
            SologramSearchDataSource dataSource = new SologramSearchDataSource(arrayList, searchMetadata, sologramSearchActivity, this.query);
            NoArgCallback noArgCallback = this.onFinished;
            SologramSearchLoadedAction loadedAction = new SologramSearchLoadedAction(sologramSearchActivity, noArgCallback);
            SologramNotifyExecutor notifyExecutor = SologramNotifyExecutor.INSTANCE;
            d54 notifyDispatcher = new d54(notifyExecutor);
            SologramFetchExecutor fetchExecutor = SologramFetchExecutor.INSTANCE;
            d54 fetchDispatcher = new d54(fetchExecutor);
            SologramSearchBoundaryCallback boundaryCallback = new SologramSearchBoundaryCallback(loadedAction, sologramSearchActivity);
            a47 pagingSource = new a47<>(fetchDispatcher, dataSource);
            pagingSource.a(config.a);
            int i1 = ta9.i;
            kd9.a.c loadParams = new kd9.a.c<>(null, config.c);
            ua9 initialLoad = new ua9(pagingSource, loadParams, null);
            kd9.b.b_2 initialPage = nz0.a(ty3.a, initialLoad);
            nl2 pagedList = new nl2<>(pagingSource, notifyDispatcher, fetchDispatcher, boundaryCallback, config, initialPage);
            SologramTagAdapter sologramTagAdapter = sologramSearchActivity.adapter;
            if (sologramTagAdapter != null) {
                // Previously loaded tags are cleared before the new list is submitted.
                sologramTagAdapter.loadedTags.clear();
            }
            ya9 sologramTagAdapter2 = sologramSearchActivity.adapter;
            if (sologramTagAdapter2 != null) {
                sologramTagAdapter2.c(pagedList);
            }
            // Runs only after the new list has been handed to the adapter, and only when metadata
            // was present.
            noArgCallback.invoke();
            return Unit.INSTANCE;
        }
        ThrowsKtKt.throwIllegalArgument("Page size must be a positive number");
        return null;
    }
}
