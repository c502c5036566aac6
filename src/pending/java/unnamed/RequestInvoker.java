/*
 * Deferred fetch: when invoked, it asks the item loader's store for the loader's key together with
 * the stored request. The store's answer is converted to a list by AddressUtils.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class RequestInvoker implements Function0 {
    public RequestInvoker(ItemLoader itemLoader, ExtendableMessage extendableMessage) {
        this.session = itemLoader;
        this.request = extendableMessage;
    }

    @Override
    public final Object invoke() {
        ItemLoader itemLoader = this.session;
        return AddressUtils.toList(itemLoader.source.provider.store.fetch(itemLoader.key, this.request));
    }

    public final ItemLoader session;
    public final ExtendableMessage request;
}
