/*
 * Maps a Java type parameter to a LazyTypeParameter by looking up its position in the resolver's
 * index map, returning null for parameters absent from the map. Each created parameter gets a
 * fresh ScopeContext built from the resolver context's settings and registry with the resolver
 * itself, then passed through withAnchors with the class descriptor's annotations.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

/**
 * 索引化类型工厂
 */
public final class IndexedTypeFactory implements Function1 {
    public final TypeResolver resolver;

    public IndexedTypeFactory(TypeResolver typeResolver) {
        this.resolver = typeResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter javaTypeParameter = (kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter) obj;
        TypeResolver typeResolver = this.resolver;
        zz2 classDescriptor = typeResolver.classDescriptor;
        Integer num = (Integer) typeResolver.indexes.get(javaTypeParameter);
        if (num != null) {
            int intValue = num.intValue();
            ScopeContext scopeContext = typeResolver.context;
            // getClass() throws NullPointerException here if the context is null, before any new
            // context is built.
            scopeContext.getClass();
            ScopeContext annotatedContext = AnchoredDraggableFactory.withAnchors(new ScopeContext(scopeContext.settings, typeResolver, scopeContext.registry), classDescriptor.getAnnotations());
            // The stored index is the resolver offset plus the local index; offset 2 and local
            // index 1 give 3.
            return new LazyTypeParameter(annotatedContext, javaTypeParameter, typeResolver.offset + intValue, classDescriptor);
        }
        return null;
    }
}
