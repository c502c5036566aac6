/*
 * Builder contract for protocol messages: merge input from a scope, check initialization, report
 * the type and produce a partial message.
 */
package unnamed;

public interface MessageBuilder extends TypeArgumentRef {
    ProtoMessage buildPartial();

    CachedHashType getType();

    boolean isInitialized();

    MessageBuilder mergeFrom(DisposableScope disposableScope);
}
