package unnamed;

/**
 * Registration of RegistryListener callbacks.
 */
public interface ListenerRegistry2 {
    void addListener(RegistryListener listener);

    void removeListener(RegistryListener listener);
}
