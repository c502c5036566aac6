/*
 * Reflectively creates a GlideModuleBase from a class name: it looks up the class, invokes its
 * no-argument constructor, and type-checks the result. A missing class becomes an
 * IllegalArgumentException, and each reflective failure becomes a RuntimeException naming the
 * class. An instance of the wrong type is reported through IllegalStateReporter, after which null
 * is returned.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
    public static GlideModuleBase loadModule(String className) {
        Class clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module = null;

        try {
            // getDeclaredConstructor requires a zero-argument constructor; a class without one
            // ends in NoSuchMethodException.
            Constructor constructor = clazz.getDeclaredConstructor();
            module = constructor.newInstance();
        } catch (InstantiationException e) {
            throwModuleError(clazz, e);
        } catch (IllegalAccessException e) {
            throwModuleError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwModuleError(clazz, e);
        } catch (InvocationTargetException e) {
            throwModuleError(clazz, e);
        }

        if (module instanceof GlideModuleBase) {
            return (GlideModuleBase)module;
        } else {
            IllegalStateReporter.report(Strings.concat(module, "Expected instanceof GlideModule, but found: "));
            return null;
        }
    }

    /**
     * Always throws, so no catch block above completes normally and module is never left unset
     * past them.
     */
    public static void throwModuleError(Class clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
