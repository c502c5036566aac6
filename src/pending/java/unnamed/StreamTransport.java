/*
 * Stream interface that adds setters for the owner callback, listener, compression, message size,
 * window size and metadata, plus flush and an attributes read.
 */
package unnamed;

public interface StreamTransport extends Stream {
    io.grpc.Attributes getAttributes();

    void setCallback(Owner owner);

    void setDecompressor(Decompressor decompressor);

    void setListener(StreamListener streamListener);

    void setMaxMessageSize(int size);

    void setWindowSize(int size);

    void setCompressor(Compressor compressor);

    void flush();

    void setMetadata(Metadata metadata);
}
