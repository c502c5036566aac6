/*
 * Supplier that, on each invoke, asks its repository for the declared members of its descriptor
 * type's scope; nothing is cached between calls.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class DeclaredMembersProvider implements Function0 {
    public final ItemRepository repository;

    public DeclaredMembersProvider(ItemRepository p) {
        super();
        this.repository = p;
    }

    @Override
    public final Object invoke() {
        ItemRepository repository = this.repository;
        return repository.getMembers(repository.getDescriptor().getType().getScope(), MemberFilter.Kind.DECLARED);
    }
}
