package unnamed;

/**
 * Implementers supply a default instance of their message type and an initialization check.
 */
public interface r28 {
    MessageType getDefaultInstanceForType();

    boolean isInitialized();
}
