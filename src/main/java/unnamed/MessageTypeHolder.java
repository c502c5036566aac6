/*
 * Declares an empty generic interface whose only content is the MessageType type parameter.
 */
package unnamed;

public interface MessageTypeHolder<MessageType> {
}
