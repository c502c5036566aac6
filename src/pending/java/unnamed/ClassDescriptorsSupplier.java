/*
 * Builds the supertype entries for an item's type. Each declared supertype gets a TypeEntry whose
 * Java type is resolved lazily by a JavaTypeSupplier. A non-root item whose supertypes are all
 * interfaces or annotation classes also gets the root type appended. The list is shrunk before it
 * is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class ClassDescriptorsSupplier implements Function0 {
    public final ItemRepository.ItemSource itemSource;
    public final ItemRepository repository;

    public ClassDescriptorsSupplier(ItemRepository.ItemSource itemSource, ItemRepository itemRepository) {
        this.itemSource = itemSource;
        this.repository = itemRepository;
    }

    @Override
    public final Object invoke() {
        ItemRepository.ItemSource source = this.itemSource;
        Collection<TypeRef> collection = source.getItem().getConstructor().getSupertypes();
        // Throws NullPointerException at once if the supertype collection is null.
        collection.getClass();
        // The initial capacity matches the supertype count, and the list may grow by one if the
        // root entry is added.
        ArrayList<TypeEntry> list = new ArrayList<>(collection.size());
        for (TypeRef typeRef : collection) {
            list.add(new TypeEntry(Objects.requireNonNull(typeRef), new JavaTypeSupplier(typeRef, source, this.repository)));
        }
        if (!TypeChecks.isRootType(source.getItem())) {
            // The root type is added when no entry is a regular class
            boolean onlyInterfaces = true;
            for (TypeEntry entry : list) {
                TypeKind kind = TypeResolver.resolveClass(entry.type).getKind();
                // The first supertype that resolves to any kind other than interface or annotation
                // class means a class is present. No root is added in that case, and the scan
                // stops there.
                if (kind != TypeKind.INTERFACE && kind != TypeKind.ANNOTATION_CLASS) {
                    onlyInterfaces = false;
                    break;
                }
            }
            // This is also true when the list is empty, so a non-root item with no supertypes gets
            // only the root type entry.
            if (onlyInterfaces) {
                list.add(new TypeEntry(TypeHelpers.typesOf(source.getItem()).getRootType(), RootJavaTypeSupplier.INSTANCE));
            }
        }
        return CollectionUtils.shrink(list);
    }
}
