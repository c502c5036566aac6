/*
 * Contract for protobuf-lite messages of type T: create, merge, check initialization, make
 * immutable, parse from a Reader, write to a Writer, compute serialized sizes and compare two
 * messages.
 */
package unnamed;

import java.io.IOException;

public interface ProtoSchema<T> {
    boolean equalsMessage(androidx.datastore.preferences.protobuf.p message, androidx.datastore.preferences.protobuf.p other);

    int getSerializedSizeLite(androidx.datastore.preferences.protobuf.p message);

    boolean isInitialized(T message);

    void makeImmutable(T message);

    void mergeFrom(T message, T other);

    T newInstance();

    /**
     * parseFrom and writeTo declare IOException, so callers must handle read and write failures.
     */
    void parseFrom(Object message, androidx.datastore.preferences.protobuf.Reader input, androidx.datastore.preferences.protobuf.ExtensionRegistryLite extensions) throws IOException;

    void writeTo(T message, androidx.datastore.preferences.protobuf.Writer output) throws IOException;

    int computeSerializedSize(androidx.datastore.preferences.protobuf.a message);
}
