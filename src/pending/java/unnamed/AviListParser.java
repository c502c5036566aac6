/*
 * Turns the body of an AVI list chunk into an immutable list of child chunks, recursing into
 * nested lists. parseList reads the children in order. For each one it narrows the buffer's limit
 * to that child's end, decodes it by fourcc, and then restores the position and limit. A stream
 * header child sets the track type, which decides whether later format children in the same list
 * are read as video or audio. getChunkByClass then finds a child by its exact class.
 */
package unnamed;

import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.avi.AviChunk;
import androidx.media3.extractor.avi.AviMainHeaderChunk;
import androidx.media3.extractor.avi.AviStreamHeaderChunk;
import androidx.media3.extractor.avi.StreamFormatChunk;
import androidx.media3.extractor.avi.StreamNameChunk;

import com.google.common.collect.ImmutableList;

import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public final class AviListParser implements AviChunk {
    /**
     * Children in the order they appear; a child with an unrecognised fourcc or an unsupported
     * format has no entry.
     */
    public final ImmutableList<AviChunk> chunks;
    /**
     * The type handed to parseList; for a nested list it is the first int of the child body.
     */
    public final int type;

    /**
     * Returns the first child whose runtime class is exactly clazz, so subclass instances do not
     * match; returns null when nothing matches or the list is empty.
     */
    public final <T extends AviChunk> T getChunkByClass(Class<T> clazz) {
        Iterator it = this.chunks.iterator();
        while (it.hasNext()) {
            AviChunk next = (AviChunk) it.next();
            if (next.getClass() == clazz) {
                return clazz.cast(next);
            }
        }
        return null;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    /**
     * Parses children until body.bytesLeft() is 8 or less. Every child begins with two header values,
     * fourcc and then chunkSize.
     */
    public static AviListParser parseList(int type, ParsableByteArray body) {
        ImmutableList.Builder chunks = new ImmutableList.Builder();
        // The limit in force on entry, restored after each child so the next one is read against
        // the whole list.
        int limit = body.limit();
        // Track type of the latest stream header. It stays -2 until one is seen, so a format chunk
        // that comes before any header falls through to the unsupported-type warning.
        int strhFccType = -2;
        // A child needs more than its 8 header bytes, so a final child with chunkSize 0 is not
        // read.
        while (body.bytesLeft() > 8) {
            int fourcc = body.readLittleEndianInt();
            int chunkSize = body.readLittleEndianInt();
            // The child's end offset: position at 100 with a chunkSize of 40 gives 140.
            int nextChunkOffset = body.getPosition() + chunkSize;
            // Narrowing the limit confines bytesLeft() to this child, which the nested-list loop,
            // the audio extra-size check and the name length all rely on.
            body.setLimit(nextChunkOffset);
            AviChunk chunk = null;
            if (fourcc == 1414744396) {
                // Nested list: its first int is its type, and the recursive call treats the
                // narrowed limit as its own saved limit.
                chunk = parseList(body.readLittleEndianInt(), body);
            } else if (fourcc == 1718776947) {
                // Track type 2 from the preceding stream header selects the video layout: width,
                // height and then a compression code.
                if (strhFccType == 2) {
                    body.skipBytes(4);
                    int width = body.readLittleEndianInt();
                    int height = body.readLittleEndianInt();
                    body.skipBytes(4);
                    int compression = body.readLittleEndianInt();
                    String format = null;
                    // Several compression codes map to one MIME type; a code not listed leaves
                    // format null.
                    switch (compression) {
                        case 808802372:
                        case 877677894:
                        case 1145656883:
                        case 1145656920:
                        case 1482049860:
                        case 1684633208:
                        case 2021026148:
                            format = "video/mp4v-es";
                            break;
                        case 826496577:
                        case 828601953:
                        case 875967048:
                            format = "video/avc";
                            break;
                        case 842289229:
                            format = "video/mp42";
                            break;
                        case 859066445:
                            format = "video/mp43";
                            break;
                        case 1196444237:
                        case 1735420525:
                            format = "video/mjpeg";
                            break;
                    }
                    if (format != null) {
                        androidx.media3.common.Format.Builder builder = new androidx.media3.common.Format.Builder();
                        builder.setWidth(width);
                        builder.setHeight(height);
                        builder.setSampleMimeType(format);
                        chunk = new StreamFormatChunk(builder.build());
                    } else {
                        String STREAM_FORMAT_TAG = "StreamFormatChunk";
                        String message = "Ignoring track with unsupported compression ";
                        Log.w(STREAM_FORMAT_TAG, message + compression);
                    }
                } else if (strhFccType == 1) {
                    int formatTag = body.readLittleEndianUnsignedShort();
                    String sampleMimeType = null;
                    switch (formatTag) {
                        case 1:
                            sampleMimeType = "audio/raw";
                            break;
                        case 85:
                            sampleMimeType = "audio/mpeg";
                            break;
                        case 255:
                            sampleMimeType = "audio/mp4a-latm";
                            break;
                        case 8192:
                            sampleMimeType = "audio/ac3";
                            break;
                        case 8193:
                            sampleMimeType = "audio/vnd.dts";
                            break;
                    }
                    // Channel count, sample rate and bits per sample are read only for a
                    // recognised tag; otherwise the position reset below skips them.
                    if (sampleMimeType != null) {
                        int channelCount = body.readLittleEndianUnsignedShort();
                        int sampleRate = body.readLittleEndianInt();
                        body.skipBytes(6);
                        int bitsPerSample = body.readLittleEndianUnsignedShort();
                        String ignored = gse.a;
                        // A result of 0 counts as no encoding in the raw-audio check below.
                        int pcmEncoding = Util.getPcmEncoding(bitsPerSample, ByteOrder.LITTLE_ENDIAN);
                        int extraDataSize = 0;
                        // The extra data size is optional: it is read only while body.bytesLeft() is
                        // positive, and otherwise stays 0.
                        if (body.bytesLeft() > 0) {
                            extraDataSize = body.readLittleEndianUnsignedShort();
                        }
                        androidx.media3.common.Format.Builder builder = new androidx.media3.common.Format.Builder();
                        builder.setSampleMimeType(sampleMimeType);
                        builder.setChannelCount(channelCount);
                        builder.setSampleRate(sampleRate);
                        if (sampleMimeType.equals("audio/raw") && pcmEncoding != 0) {
                            builder.setPcmEncoding(pcmEncoding);
                        }
                        // Only mp4a-latm with a positive extra size gets initialization data; a
                        // size of 5 copies the next 5 bytes into one array.
                        if (sampleMimeType.equals("audio/mp4a-latm") && extraDataSize > 0) {
                            byte[] initializationData = new byte[extraDataSize];
                            body.readBytes(initializationData, 0, extraDataSize);
                            builder.setInitializationData(ImmutableList.of(initializationData));
                        }
                        chunk = new StreamFormatChunk(builder.build());
                    } else {
                        String STREAM_FORMAT_TAG = "StreamFormatChunk";
                        String message = "Ignoring track with unsupported format tag ";
                        Log.w(STREAM_FORMAT_TAG, message + formatTag);
                    }
                } else {
                    String STREAM_FORMAT_TAG = "StreamFormatChunk";
                    // Reached for any track type other than 1 or 2, including -2, and the chunk
                    // stays null.
                    String unsupportedStreamTypeMessage = "Ignoring strf box for unsupported track type: ".concat(Util.getTrackTypeString(strhFccType));
                    Log.w(STREAM_FORMAT_TAG, unsupportedStreamTypeMessage);
                }
            } else if (fourcc == 1752331379) {
                // Six fields are kept; the skips and the discarded int step over header fields
                // that AviStreamHeaderChunk does not take.
                int streamType = body.readLittleEndianInt();
                body.skipBytes(12);
                body.readLittleEndianInt();
                int scale = body.readLittleEndianInt();
                int rate = body.readLittleEndianInt();
                body.skipBytes(4);
                int length = body.readLittleEndianInt();
                int bufferSize = body.readLittleEndianInt();
                body.skipBytes(4);
                int sampleSize = body.readLittleEndianInt();
                chunk = new AviStreamHeaderChunk(streamType, scale, rate, length, bufferSize, sampleSize);
            } else if (fourcc == 1751742049) {
                // The first value and the two after the 8-byte skip go into AviMainHeaderChunk. The remaining
                // fields are read or skipped unused.
                int dwMicroSecPerFrame = body.readLittleEndianInt();
                body.skipBytes(8);
                chunk = new AviMainHeaderChunk(dwMicroSecPerFrame, body.readLittleEndianInt(), body.readLittleEndianInt());
                // These reads only move the position, which is reset to the child's end afterwards
                // anyway.
                body.skipBytes(4);
                body.readLittleEndianInt();
                body.skipBytes(12);
            } else if (fourcc == 1852994675) {
                // A name chunk takes body.bytesLeft() bytes as UTF-8 text.
                String nameAscii = body.readString(body.bytesLeft(), StandardCharsets.UTF_8);
                chunk = new StreamNameChunk(nameAscii);
            }
            if (chunk != null) {
                // Only the chunk built by the stream-header branch carries this type, which keeps
                // the cast below valid.
                if (chunk.getType() == 1752331379) {
                    // A stream header sets strhFccType, so later format chunks in this list use
                    // its getTrackType() value.
                    strhFccType = ((AviStreamHeaderChunk) chunk).getTrackType();
                }
                // Null chunks are dropped, so unknown fourccs are skipped without a warning.
                chunks.add(chunk);
            }
            // Seeking to the child's end skips any bytes that were not read, so each child takes
            // exactly 8 plus chunkSize bytes; a header at 0 with chunkSize 16 puts the next child
            // at 24.
            body.setPosition(nextChunkOffset);
            body.setLimit(limit);
        }
        return new AviListParser(chunks.build(), type);
    }

    public AviListParser(ImmutableList chunks, int type) {
        this.type = type;
        this.chunks = chunks;
    }
}
