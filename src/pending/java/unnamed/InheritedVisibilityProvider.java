/*
 * On each invoke, asks the repository to resolve the name of its descriptor's owner in INHERITED
 * visibility mode and returns that result.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class InheritedVisibilityProvider implements Function0 {
    public final ItemRepository classDescriptor;

    public InheritedVisibilityProvider(ItemRepository itemRepository) {
        this.classDescriptor = itemRepository;
    }

    @Override
    public final Object invoke() {
        ItemRepository classDescriptor = this.classDescriptor;
        return classDescriptor.resolve(classDescriptor.getDescriptor().getOwner().getName(), Visibilities.Mode.INHERITED);
    }
}
