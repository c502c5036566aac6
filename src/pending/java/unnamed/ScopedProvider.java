/*
 * Caches the first value produced by a wrapped factory and returns it on every later get, using
 * double-checked locking over volatile fields. The UNINITIALIZED sentinel marks that no value
 * exists yet, so a null result is cached too. The delegate is released after the first successful
 * get. of returns an existing ScopedProvider unchanged instead of wrapping it again.
 */
package unnamed;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object value;

    public static ScopedProvider of(Factory factory) {
        if ((Object) factory instanceof ScopedProvider) {
            return (ScopedProvider) (Object) factory;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.value = UNINITIALIZED;
        provider.delegate = factory;
        return provider;
    }

    @Override
    public final Object get() {
        Object result = this.value;
        Object obj = UNINITIALIZED;
        if (result == obj) {
            synchronized (this) {
                result = this.value;
                if (result == obj) {
                    result = this.delegate.get();
                    Object currentInstance = this.value;
                    // If the delegate's get re-entered this provider on the same thread and stored
                    // a value, a different second result means a dependency cycle produced two
                    // instances, and it is rejected.
                    if (currentInstance != obj && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.value = result;
                    // Dropping the delegate lets it be garbage collected; it is never called again
                    // because value is no longer UNINITIALIZED.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
