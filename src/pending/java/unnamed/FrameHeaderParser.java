/*
 * Checks audio frame headers against stream metadata and reads their first sample number.
 * matchesFrame parses a header from the byte array's position and rejects it on any field that
 * disagrees with the stream; on success it stores that number in the holder. It calls
 * blockSizeForCode, which may read extra bytes, before reading the sample rate bytes and checksum.
 * readFirstSampleTimestamp peeks the same number from an extractor input and resets the peek
 * position.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.IOException;

public final class FrameHeaderParser {

    public static final class SampleTimeHolder {
        public long timeUs;
    }

    public static boolean matchesFrame(ParsableByteArray data, StreamMetadata streamInfo, int frameTag, SampleTimeHolder sample) {
        long blockSize;
        int position = data.position;
        long frameHeaderBlob = data.readUnsignedInt();
        long headerTagLeftShifted16 = frameHeaderBlob >>> 16;
        // The top 16 bits of the first four bytes must equal frameTag; the lowest of those bits
        // flags variable block size.
        if (headerTagLeftShifted16 != frameTag) {
            return false;
        }
        boolean isVariableBlockSizeStream = (1 & headerTagLeftShifted16) == 1;
        int frameTagBlockSizeBits = (int) ((frameHeaderBlob >> 12) & 15);
        int frameTagSampleRateBits = (int) ((frameHeaderBlob >> 8) & 15);
        int frameTagChannelAssignmentBits = (int) ((frameHeaderBlob >> 4) & 15);
        int frameTagBitsPerSampleBits = (int) ((frameHeaderBlob >> 1) & 7);
        boolean isReservedBitSet = (frameHeaderBlob & 1) == 1;
        // Channel codes 0 to 7 must equal the channel count minus one, e.g. code 1 for two
        // channels; codes 8 to 10 need a two-channel stream, and 11 to 15 are rejected.
        if (frameTagChannelAssignmentBits <= 7) {
            if (frameTagChannelAssignmentBits != streamInfo.channels - 1) {
                return false;
            }
        } else if (frameTagChannelAssignmentBits > 10 || streamInfo.channels != 2) {
            return false;
        }
        if (frameTagBitsPerSampleBits != 0 && frameTagBitsPerSampleBits != streamInfo.bitsPerSampleLookupKey) {
            return false;
        }
        if (isReservedBitSet) {
            return false;
        }
        long firstSampleIndex;
        try {
            firstSampleIndex = data.readUtf8EncodedLong();
        } catch (NumberFormatException e) {
            return false;
        }
        if (isVariableBlockSizeStream) {
            blockSize = firstSampleIndex;
        } else {
            // With fixed block size the coded number counts frames, so it is scaled by the maximum
            // block size: frame 10 with 4096-sample blocks gives sample 40960.
            blockSize = firstSampleIndex * streamInfo.maxBlockSizeSamples;
        }
        if (streamInfo.totalSamples != 0 && blockSize > streamInfo.totalSamples) {
            return false;
        }
        sample.timeUs = blockSize;
        int blockResolvedBits = blockSizeForCode(frameTagBlockSizeBits, data);
        // A -1 code rejects the frame. Otherwise the block must not exceed the maximum, and must
        // reach the minimum unless the total is unknown (zero) or this block reaches the stream's
        // end, which lets a short final block pass.
        if (blockResolvedBits != -1 && (((streamInfo.totalSamples == 0 || blockSize + blockResolvedBits >= streamInfo.totalSamples) || blockResolvedBits >= streamInfo.minBlockSizeSamples) && blockResolvedBits <= streamInfo.maxBlockSizeSamples)) {
            int expectedSampleRate = streamInfo.sampleRate;
            // Rate code 0 takes the stream's rate; 1 to 11 must equal the lookup key; 12 reads a
            // byte in kHz (44 gives 44000); 13 reads Hz and 14 tens of Hz; 15 is rejected.
            if (frameTagSampleRateBits != 0) {
                if (frameTagSampleRateBits > 11) {
                    if (frameTagSampleRateBits == 12) {
                        if (data.readUnsignedByte() * 1000 != expectedSampleRate) {
                            return false;
                        }
                    } else if (frameTagSampleRateBits <= 14) {
                        int sampleRateCodeValue = data.readUnsignedShort();
                        if (frameTagSampleRateBits == 14) {
                            sampleRateCodeValue *= 10;
                        }
                        if (sampleRateCodeValue != expectedSampleRate) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else if (frameTagSampleRateBits != streamInfo.sampleRateLookupKey) {
                    return false;
                }
            }
            int readChecksum = data.readUnsignedByte();
            int latestPosition = data.position;
            byte[] dataArray = data.data;
            int computedChecksum = 0;
            // The checksum runs through the CRC-8 table over every byte from the frame start up
            // to, but not including, the checksum byte just read.
            for (int index = position; index < latestPosition - 1; index++) {
                computedChecksum = ColorFormat.CRC8_TABLE[(dataArray[index] & 255) ^ computedChecksum];
            }
            if (readChecksum != computedChecksum) {
                return false;
            }
            // The first subframe header is only peeked, not consumed: its top bit must be zero,
            // and its type (bits 1 to 6) must not be 2 to 7 or 13 to 31.
            if (data.bytesLeft() != 0) {
                int firstSubFrameHeader = data.peekUnsignedByte();
                if ((firstSubFrameHeader & 128) != 0) {
                    return false;
                }
                int subFrameType = (firstSubFrameHeader & 126) >> 1;
                if ((subFrameType >= 2 && subFrameType <= 7) || (subFrameType >= 13 && subFrameType <= 31)) {
                    AppLog.log("Ignoring frame where first subframe has a reserved type: " + subFrameType);
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static long readFirstSampleTimestamp(ExtractorInput extractorInput, StreamMetadata streamInfo) throws IOException {
        int bytesRead;
        // The first byte is skipped and the second peeked, because its low bit is the variable
        // block size flag; two more bytes are then skipped to reach the coded number.
        extractorInput.resetPeekPosition();
        extractorInput.advancePeekPosition(1);
        byte[] scratch = new byte[1];
        extractorInput.peekFully(0, 1, scratch);
        boolean isVariableBlockSizeStream = (scratch[0] & 1) == 1;
        extractorInput.advancePeekPosition(2);
        int frameStartBytesLength = isVariableBlockSizeStream ? 7 : 6;
        ParsableByteArray frameStartBytes = new ParsableByteArray(frameStartBytesLength);
        byte[] frameStartByteData = frameStartBytes.data;
        int totalBytesRead = 0;
        // Peeks until the buffer is full or input ends, so a short stream leaves a smaller limit
        // and the decode below may fail as malformed.
        while (totalBytesRead < frameStartBytesLength && (bytesRead = extractorInput.peek(totalBytesRead, frameStartBytesLength - totalBytesRead, frameStartByteData)) != -1) {
            totalBytesRead += bytesRead;
        }
        frameStartBytes.setLimit(totalBytesRead);
        extractorInput.resetPeekPosition();
        try {
            long firstSampleNumber = frameStartBytes.readUtf8EncodedLong();
            if (!isVariableBlockSizeStream) {
                firstSampleNumber *= streamInfo.maxBlockSizeSamples;
            }
            if (streamInfo.totalSamples != 0 && firstSampleNumber > streamInfo.totalSamples) {
                throw ParserException.createForMalformedContainer(null, null);
            }
            return firstSampleNumber;
        } catch (NumberFormatException e) {
            throw ParserException.createForMalformedContainer(null, null);
        }
    }

    /**
     * Code 1 gives 192; 2 to 5 shift 576 left (code 3 gives 1152); 6 and 7 read one or two bytes
     * plus one; 8 to 15 shift 256 left (code 10 gives 1024); any other code gives -1.
     */
    public static int blockSizeForCode(int code, ParsableByteArray data) {
        if (code == 1) {
            return 192;
        }
        if (code >= 2 && code <= 5) {
            return 576 << (code - 2);
        }
        if (code == 6) {
            return data.readUnsignedByte() + 1;
        }
        if (code == 7) {
            return data.readUnsignedShort() + 1;
        }
        if (code < 8 || code > 15) {
            return -1;
        }
        return 256 << (code - 8);
    }
}
