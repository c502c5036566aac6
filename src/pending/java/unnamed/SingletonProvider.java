/*
 * Lazily creates one instance from the wrapped provider, using double-checked locking on a
 * volatile field, and returns that same instance on later calls.
 */
package unnamed;

public final class SingletonProvider implements ValueProvider5<Object> {
    public volatile Object instance;
    public final ValueProvider5 provider;

    public SingletonProvider(ValueProvider5 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        if (this.instance == null) {
            synchronized (this) {
                // The second check inside the lock stops two racing threads from both calling
                // provider.get.
                if (this.instance == null) {
                    Object newInstance = this.provider.get();
                    NullChecks.requireNonNull(newInstance, "Argument must not be null");
                    this.instance = newInstance;
                }
            }
        }
        return this.instance;
    }
}
