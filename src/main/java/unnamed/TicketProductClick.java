/*
 * Zero-argument callback that passes the bound ticket product's ID to onSelect and returns Unit.
 * The ID is read from the product each time the callback is invoked.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.store.StoreTicketProductData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TicketProductClick
        implements Function0 {
    public final Function1 onSelect;
    public final StoreTicketProductData product;

    public TicketProductClick(Function1 function1,
                              StoreTicketProductData storeTicketProductData) {
        onSelect = function1;
        product = storeTicketProductData;
    }

    @Override
    public final Object invoke() {
        String productId = product.getProductId();
        onSelect.invoke(productId);
        return Unit.INSTANCE;
    }
}
