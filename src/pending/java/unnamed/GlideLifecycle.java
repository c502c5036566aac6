/*
 * Lets RegistryListener instances be added to or removed from a lifecycle source.
 */
package unnamed;

public interface GlideLifecycle {
    void addListener(RegistryListener listener);

    void removeListener(RegistryListener listener);
}
