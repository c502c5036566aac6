/*
 * Maps an integer index to a class descriptor. The owner's name resolver turns the index into a
 * class id, and non-local ids are looked up in the module. Local ids, and lookups that return
 * something other than a ClassDescriptor, yield null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class IndexedItemLoader implements Function1 {
    public final ItemHost owner;

    public IndexedItemLoader(ItemHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = ((Number) p0).intValue();
        ChildConfig context = this.owner.config;
        ClassLiteralValue classId = ClassIdResolver.resolve(context.nameResolver, i);
        ClassDescriptor classDescriptor = null;
        if (!classId.isLocal) {
            ModuleDescriptorBase module = context.moduleContext.moduleDescriptor;
            Account2 descriptor = ClassFinder.findClass(module, classId);
            if (descriptor instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) descriptor;
            }
        }
        return classDescriptor;
    }
}
