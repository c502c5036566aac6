/*
 * Builds a list section for the given fetcher. It first calls fetchOperatingHours with the primary
 * style. It then calls fetchPage with the item count, a lambda over the items and a composable
 * that wraps the header, footer and empty providers.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemsLambda implements Function1 {

    public final List items;
    public final Function1 headerProvider;
    public final Function1 footerProvider;
    public final Function1 emptyProvider;

    public ListItemsLambda(List items, Function1 headerProvider, Function1 footerProvider, Function1 emptyProvider) {
        this.items = items;
        this.headerProvider = headerProvider;
        this.footerProvider = footerProvider;
        this.emptyProvider = emptyProvider;
    }

    @Override
    public final Object invoke(Object target) {
        OperatingHoursFetcher fetcher = (OperatingHoursFetcher) target;

        OperatingHoursFetcher.fetchOperatingHours(fetcher, ComposableConstants.primaryStyle, 3);

        List itemsList = this.items;

        int itemCount = itemsList.size();

        // Both lambdas capture the same list as the count. The count matches what the content
        // lambda sees unless the list is changed in between.
        ItemsLambda itemsLambda = new ItemsLambda(itemsList);
        ListContentLambda contentLambda = new ListContentLambda(
            itemsList,
            this.headerProvider,
            this.footerProvider,
            this.emptyProvider
        );

        ComposableLambda contentComposable = new ComposableLambda(802480018, contentLambda, true);

        // Passes null as the second argument, and the captured list size as the count.
        fetcher.fetchPage(itemCount, null, itemsLambda, contentComposable);

        return Unit.INSTANCE;
    }
}
