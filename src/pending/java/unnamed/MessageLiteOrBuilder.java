/*
 * Declares access to a default message instance and an initialization check.
 */
package unnamed;

public interface MessageLiteOrBuilder {
    MessageType getDefaultInstanceForType();

    boolean isInitialized();
}
