/*
 * Adapts a protobuf message to an InputStream whose bytes are produced only when they are asked
 * for. The fields move through three states: the message is set, then the byte stream is set, then
 * both are null at the end. writeTo drains either form to an OutputStream. The read methods encode
 * straight into the caller's buffer when it fits, and otherwise read from the serialized array.
 * available reports the bytes that remain in whichever form is current.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Holds either the unserialized message or a byte stream made from it. Reading or draining clears
 * the message, so it is consumed once.
 */
public final class ProtoMessageInputStream extends InputStream implements DrainableStream, KnownLengthStream {
    public ByteArrayInputStream inputStream;
    public com.google.protobuf.MessageLite message;
    public final MessageParser<?> schema;

    public ProtoMessageInputStream(com.google.protobuf.MessageLite message, MessageParser<?> parser) {
        this.message = message;
        this.schema = parser;
    }

    @Override
    public final int writeTo(OutputStream outputStream) throws IOException {
        int numberWritten;
        com.google.protobuf.MessageLite current = this.message;
        if (current != null) {
            // The size is read before writing because the message is cleared afterwards. The
            // returned count is the full serialized size.
            numberWritten = current.getSerializedSize();
            this.message.writeTo(outputStream);
            this.message = null;
        } else {
            ByteArrayInputStream byteArrayInputStream = this.inputStream;
            if (byteArrayInputStream == null) {
                // With neither form left, the stream is spent and 0 bytes are written.
                return 0;
            }
            Preconditions.checkNotNull(byteArrayInputStream, "inputStream cannot be null!");
            Preconditions.checkNotNull(outputStream, "outputStream cannot be null!");
            // Copies in 8192-byte chunks until read returns -1, then narrows the long total to int
            // for the return value.
            byte[] buffer = new byte[8192];
            long totalWritten = 0L;
            while (true) {
                int read = byteArrayInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
                totalWritten += (long) read;
            }
            // Clearing the stream marks it drained, so later reads return -1 and available returns
            // 0.
            this.inputStream = null;
            numberWritten = (int) totalWritten;
        }
        return numberWritten;
    }

    @Override
    public final int available() {
        com.google.protobuf.MessageLite current = this.message;
        if (current != null) {
            // Before any read, this is the full serialized size; for example, 120 for a 120-byte
            // message.
            return current.getSerializedSize();
        }
        ByteArrayInputStream byteArrayInputStream = this.inputStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.available();
        }
        return 0;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        com.google.protobuf.MessageLite current = this.message;
        if (current != null) {
            int serializedSize = current.getSerializedSize();
            // An empty message ends the stream at once with -1.
            if (serializedSize == 0) {
                this.message = null;
                this.inputStream = null;
                return -1;
            }
            // When the caller's buffer holds the whole message, the message is encoded straight
            // into it. A smaller buffer serializes to an array that is then read in pieces.
            if (length >= serializedSize) {
                // The encoder is bounded to serializedSize bytes at offset, so spaceLeft reaches 0
                // only when the write filled exactly that many bytes.
                CodedOutputStream encoder = CodedOutputStream.newInstance(buffer, offset, serializedSize);
                this.message.writeTo(encoder);
                if (encoder.spaceLeft() != 0) {
                    Errors.illegalState("Did not write as much data as expected.");
                    return 0;
                }
                this.message = null;
                this.inputStream = null;
                return serializedSize;
            }
            // Serializes once, and this read and later ones take bytes from the array. For
            // example, length 10 on a 25-byte message returns 10, then 10, then 5, then -1.
            this.inputStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.inputStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read(buffer, offset, length);
        }
        return -1;
    }

    @Override
    public final int read() {
        // A single-byte read always serializes the message to an array first.
        if (this.message != null) {
            this.inputStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.inputStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read();
        }
        return -1;
    }
}
