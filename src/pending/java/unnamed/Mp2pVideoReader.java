/*
 * Turns a stream of PES payload bytes into audio samples using a three-state machine: find a sync
 * word, complete the four-byte header, then copy the frame. Each consume call may stop partway
 * through any state and resume on the next call. On the first valid header, the output track
 * receives its format and the frame duration is fixed. Each finished frame is stamped with the
 * current time, which then advances by one frame's duration until the next packetStarted replaces
 * it.
 */
package unnamed;

import androidx.media3.common.Format;

import com.google.common.base.Preconditions;

/** Reads MPEG audio elementary streams, with timestamps generated from container metadata. */
public final class Mp2pVideoReader implements PesStreamReader {

  private static final int STATE_FINDING_HEADER = 0;
  private static final int STATE_READING_HEADER_REMAINDER = 1;
  private static final int STATE_READING_FRAME = 2;

  /** Marks a timestamp that has not been set. */
  private static final long TIME_UNSET = -9223372036854775807L;

  public final String language;
  public final int roleFlags;
  public final String containerMimeType;

  public SampleOutput trackOutput;

  /**
   * One of the three STATE_ values; it decides where consume resumes.
   */
  public int state = 0;
  public String format;
  public final MpegAudioFrames.Header header;
  /**
   * Holds the four header bytes. Byte 0 is set to 0xFF by the constructor, because a sync is
   * recognised only after that byte has been seen.
   */
  public final ByteReader headerScratch = new ByteReader(4);

  public int frameSize;
  public long frameDurationUs;
  public int bytesRead;
  public long timeUs;

  /** Constructs a reader for extracting audio frames. */
  public Mp2pVideoReader() {
    this(null, 0, "video/mp2p");
  }

  public Mp2pVideoReader(String language, int roleFlags, String containerMimeType) {
    headerScratch.data[0] = (byte) 0xFF;
    header = new MpegAudioFrames.Header();
    this.timeUs = TIME_UNSET;

    this.language = language;
    this.roleFlags = roleFlags;
    this.containerMimeType = containerMimeType;
  }

  @Override
  public void seek() {
    // Resets scanning and timing but not formatSet or frameDurationUs, so a format is output at
    // most once per reader.
    state = STATE_FINDING_HEADER;
    bytesRead = 0;
    lastByteWasSync = false;
    timeUs = TIME_UNSET;
  }

  @Override
  public void packetStarted(int flags, long pesTimeUs) {
    // The container timestamp overrides the running one; consume then advances it frame by frame.
    this.timeUs = pesTimeUs;
  }

  @Override
  public void createTracks(TrackFactory output, PayloadReaders.TrackIdGenerator idGenerator) {
    // A new id is generated before the generator's format id and track id are read.
    idGenerator.generateNewId();
    idGenerator.checkInitialized();
    format = idGenerator.formatId;
    idGenerator.checkInitialized();
    trackOutput = output.track(idGenerator.trackId, 1);
  }

  @Override
  public void packetFinished(boolean isEndOfInput) {
    // Do nothing.
  }

  /**
   * This flag persists across consume calls, so a sync word split between two chunks is still
   * found.
   */
  public boolean lastByteWasSync;

  @Override
  public void consume(ByteReader data) {
    Preconditions.checkNotNull(trackOutput);
    readLoop:
    while (data.bytesLeft() > 0) {
      int pesPos;
      int endOfPesFragment;
      byte[] pesBuffer;
      switch (state) {
        case STATE_FINDING_HEADER:
          pesPos = data.position;
          endOfPesFragment = data.limit;
          pesBuffer = data.data;
          // A sync is a 0xFF byte followed by a byte with its top three bits set. For example, FF
          // F3 matches because 0xF3 & 0xE0 equals 0xE0.
          for (int position = pesPos; position < endOfPesFragment; position++) {
            int currentByte = pesBuffer[position] & 0xFF;
            boolean curByteIsFirstByteOfSyncWord = currentByte == 0xFF;
            boolean found = lastByteWasSync && (currentByte & 0xE0) == 0xE0;
            lastByteWasSync = curByteIsFirstByteOfSyncWord;
            if (found) {
              data.setPosition(position + 1);
              // We've found the sync word. Proceed to read the remainder of the header.
              lastByteWasSync = false;
              headerScratch.data[1] = pesBuffer[position];
              bytesRead = 2;
              state = STATE_READING_HEADER_REMAINDER;
              continue readLoop;
            }
          }
          // With no sync in the chunk, every byte is consumed; a trailing 0xFF is remembered in
          // lastByteWasSync.
          data.setPosition(endOfPesFragment);
          break;
        case STATE_READING_HEADER_REMAINDER:
          // Read the rest of the four-byte header; return if the data runs out first.
          int targetLength = 4;
          int headerBytesAvailable = Math.min(data.bytesLeft(), targetLength - bytesRead);
          // The bytes go into the scratch buffer at offset bytesRead, which is 2 after a fresh
          // sync or more after a partial read.
          data.readBytes(bytesRead, headerBytesAvailable, headerScratch.data);
          bytesRead += headerBytesAvailable;
          if (bytesRead < targetLength) {
            return;
          }

          headerScratch.setPosition(0);
          int headerData = headerScratch.readInt();
          // A rejected header discards the bytes read so far, and the search resumes at the
          // current position.
          if (!header.setForHeaderData(headerData)) {
            // We thought we'd found a frame, but we hadn't.
            bytesRead = 0;
            state = STATE_FINDING_HEADER;
            continue;
          }

          // frameSize includes the four header bytes. bytesRead is still 4 here, so only frameSize
          // minus 4 more bytes are copied below.
          frameSize = header.frameSize;

          if (!formatSet) {
            // The duration comes from the first valid header only. For example, 1152 samples at
            // 44100 Hz gives 1152000000 / 44100 = 26122 µs after integer division.
            frameDurationUs = header.samplesPerFrame * 1000000L / header.sampleRate;
            Format.Builder builder = new Format.Builder();
            builder.id = this.format;
            builder.containerMimeType = MimeTypeUtil.normalize(containerMimeType);
            builder.sampleMimeType = MimeTypeUtil.normalize(header.mimeType);
            builder.maxInputSize = 4096;
            builder.channelCount = header.channels;
            builder.sampleRate = header.sampleRate;
            builder.language = language;
            builder.roleFlags = roleFlags;
            Format format = new Format(builder);
            trackOutput.format(format);
            formatSet = true;
          }
          headerScratch.setPosition(0);
          // The header bytes are written first, so the sample's data starts with its header.
          trackOutput.appendData(targetLength, headerScratch);
          state = STATE_READING_FRAME;
          break;
        case STATE_READING_FRAME:
          // This copies as much of the frame as is available; a short chunk returns, and copying
          // continues on the next call.
          int remaining = Math.min(data.bytesLeft(), frameSize - bytesRead);
          trackOutput.appendData(remaining, data);
          bytesRead += remaining;
          if (bytesRead < frameSize) {
            return;
          }

          // A frame can be stamped only after packetStarted has supplied a time; otherwise this
          // check throws.
          Preconditions.checkState(timeUs != TIME_UNSET);
          trackOutput.sampleMetadata(timeUs, 1, frameSize, 0, null);
          // Advancing by the frame duration gives several frames in one packet rising timestamps.
          timeUs += frameDurationUs;

          bytesRead = 0;
          state = STATE_FINDING_HEADER;
          break;
        default:
          Invariants.fail();
          return;
      }
    }
  }

  public boolean formatSet;

}
