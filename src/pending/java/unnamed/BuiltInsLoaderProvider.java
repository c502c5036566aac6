/*
 * Looks up a BuiltInsLoaderService implementation through Java's ServiceLoader with the service
 * class's own class loader, and returns the first one found; one shared INSTANCE serves every
 * lookup.
 */
package unnamed;

import java.util.ServiceLoader;
import kotlin.jvm.functions.Function0;

public final class BuiltInsLoaderProvider implements Function0 {
    public static final BuiltInsLoaderProvider INSTANCE = new BuiltInsLoaderProvider();

    @Override
    public final Object invoke() {
        BuiltInsLoaderService.Companion companion = BuiltInsLoaderService.Companion.INSTANCE;
        ServiceLoader load = ServiceLoader.load(BuiltInsLoaderService.class, BuiltInsLoaderService.class.getClassLoader());
        BuiltInsLoaderService loader = (BuiltInsLoaderService) AddressUtils.firstOrNull(load);
        // When no provider is registered, StateFailures.fail is called with a message about
        // stripped service metadata, and the null return comes after it.
        if (loader != null) {
            return loader;
        }
        StateFailures.fail("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
        return null;
    }
}
