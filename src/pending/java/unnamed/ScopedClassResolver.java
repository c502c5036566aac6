/*
 * Maps a name to a class descriptor nested inside the interpreter's owner, trying three sources in
 * a fixed order: declared nested class names, generated class names, then enum entry fields. A
 * declared name is looked up through the class finder under the owner's class id and wrapped in a
 * LazyClassDescriptor. A generated name is built by the class generator into a set builder. An
 * enum entry name becomes an EnumEntryClassDescriptor built from its field.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ScopedClassResolver implements Function1 {

    public final Interpreter resolver;

    public final ScopeContext context;

    public ScopedClassResolver(Interpreter resolver, ScopeContext context) {
        this.resolver = resolver;
        this.context = context;
    }

    @Override
    public final Object invoke(Object name) {
        AccountName accountName = (AccountName) name;
        Interpreter interpreter = this.resolver;
        Extendable classDescriptor = interpreter.owner;
        ScopeContext c = this.context;
        // getClass() serves as a null check here, and on the name below.
        c.getClass();
        ResolverComponents components = c.components;

        accountName.getClass();

        // The name lists are checked in this order, so a name that is both declared and generated
        // is only ever resolved as declared, and its generated form is never tried.
        if (interpreter.nestedClassNames.invoke().contains(accountName)) {
            ClassFinder classFinder = components.classFinder;
            ClassLiteralValue ownerClassId = TypeUtilsKt2.classIdOf(classDescriptor);
            ownerClassId.getClass();
            ClassLiteralValue nestedClassId = ownerClassId.createNested(accountName);
            ClassModel outerClass = interpreter.outerClass;
            ClassModel foundClass = classFinder.findClass(new ClassFinder.Request(nestedClassId, outerClass, 2));
            if (foundClass != null) {
                LazyClassDescriptor lazyClassDescriptor = new LazyClassDescriptor(c, classDescriptor, foundClass, null);
                components.resolverCache.getClass();
                return lazyClassDescriptor;
            }
        } else if (interpreter.generatedClassNames.invoke().contains(accountName)) {
            StringSetBuilder builder = ArrayUtils.newSetBuilder();
            components.classGenerator.generateNestedClass(classDescriptor, accountName, builder, c);
            ItemCollection generated = builder.build();
            int count = generated.size();
            // Exactly one generated class is returned. None gives null, and duplicates are
            // reported and also give null.
            if (count == 0) {
                return null;
            }
            if (count != 1) {
                CollectionErrors.report(generated, "Multiple classes with same name are generated: ");
                return null;
            }
            return (Extendable) AddressUtils.single(generated);
        } else {
            // Each enum entry is keyed by its name. A name missing from this map and from both
            // name lists yields null.
            FieldModel field = interpreter.enumEntryFields.invoke().get(accountName);
            if (field == null) {
                return null;
            }

            // Member names stay lazy and are computed only when the enum entry's scope is first
            // queried.
            Storage.LazyValue memberNames = components.storageManager.createLazyValue(new ScopeNamesSupplier(interpreter));
            return EnumEntryClassDescriptor.create(components.storageManager, interpreter.owner, accountName, memberNames, AnnotationResolver.resolve(c, field), components.sourceFactory.source(field));
        }

        // Reached only when a declared nested name is listed but the class finder returns no class
        // for it.
        return null;
    }
}
