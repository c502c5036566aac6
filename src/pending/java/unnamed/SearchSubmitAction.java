/*
 * Submits the search query when it is non-empty and $count is below $max. It turns on loading,
 * hands the trimmed text to $onSearch, launches SearchScreen$ResetQuery in $scope, and deactivates
 * the search controller. The captured MutableValue holders are shared with the screen that created
 * this action.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SearchSubmitAction implements Function0 {
    public final int $count;
    public final int $max;
    public final Function1 $onSearch;
    public final LaunchScope $scope;
    public final InputScope $searchController;
    public final MutableValue $query;
    public final MutableValue $showLoading$delegate;

    public SearchSubmitAction(int count, int max, Function1 onSearch, LaunchScope scope, InputScope searchController, MutableValue query, MutableValue showLoading) {
        this.$count = count;
        this.$max = max;
        this.$onSearch = onSearch;
        this.$scope = scope;
        this.$searchController = searchController;
        this.$query = query;
        this.$showLoading$delegate = showLoading;
    }

    @Override
    public final Object invoke() {
        MutableValue query = this.$query;
        // Length is checked before trimming, so a query of only spaces passes this check.
        if (((String) query.getValue()).length() == 0) {
            return Unit.INSTANCE;
        }
        // For example, $count 3 with $max 3 submits nothing.
        if (this.$count >= this.$max) {
            return Unit.INSTANCE;
        }
        Boolean loading = Boolean.TRUE;
        this.$showLoading$delegate.setValue(loading);
        String text = StringExtensions.trim((String) query.getValue()).toString();
        this.$onSearch.invoke(text);
        SearchScreen$ResetQuery resetQuery = new SearchScreen$ResetQuery(query, null);
        // The reset coroutine runs on its own; onSearch has already received the text, and the
        // controller is deactivated without waiting for the reset.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, resetQuery);
        this.$searchController.setActive(false);
        return Unit.INSTANCE;
    }
}
