/*
 * Maps a Java Class to a type. It looks up the class's cached classifier in the shared class cache
 * and passes that to createType with false.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ClassInfoMapper implements Function1 {
    /**
     * Keeps no state, so the single shared instance is reused for every call.
     */
    public static final ClassInfoMapper INSTANCE = new ClassInfoMapper();

    @Override
    public final Object invoke(Object object) {
        Class javaClass = (Class) object;
        ClassKeyedCache cache = DefaultDispatchers.classCache;
        Object classifier = DefaultDispatchers.classCache.get(javaClass);
        return TypeKt.createType((ReflectedClass) classifier, false);
    }
}
