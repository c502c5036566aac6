/*
 * Reads an Ogg stream as a state machine driven by repeated read() calls, while subclasses decode
 * the header packets and give each audio packet's granule count. The first pass parses header
 * pages into the setup, publishes the format and chooses a seek handler. Later passes emit one
 * sample per page, tracking the running granule to compute timestamps. seek() and reset() rewind
 * this state, either fully or only far enough to skip the already-parsed headers. init() must run
 * before read(), which checks the track output.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.Arrays;

public abstract class BaseOggExtractor {
	public final OggPageReader pageReader2 = new OggPageReader();
	public Setup setup = new Setup();
	/**
	 * Byte offset at which header parsing ended; state 1 skips exactly this many bytes.
	 */
	public long packetPosition;
	public int state;
	public SeekHandler seeker;
	public long granule;
	/**
	 * Bytes consumed by the last page read during header parsing. A value above zero tells state 2
	 * that this page is still unprocessed.
	 */
	public long payloadSize;
	public int sampleRate;
	public boolean formatSent;
	public boolean formatReady;
	/**
	 * Granule to resume output from after a seek; -1 means output everything.
	 */
	public long targetGranule;
	public ExtractorOutput extractorOutput;
	public TrackOutput trackOutput;

	public abstract boolean processHeader(ParsableByteArray pkt, long pos, Setup setup)
			throws IOException;

	public abstract long getPacketGranule(ParsableByteArray pkt);

	public final void init(ExtractorOutput extractorOutput, TrackOutput trackOutput) {
		this.extractorOutput = extractorOutput;
		this.trackOutput = trackOutput;
		reset(true);
	}

	public void setGranule(long granule) {
		this.granule = granule;
	}

	// States: 0 reads the headers, 1 skips them, 2 reads the payload, 3 is the end of input
	public final int read(ExtractorInput extractorInput, PositionHolder2 seekPosition)
			throws IOException {
		Preconditions.checkNotNull(this.trackOutput);
		switch (this.state) {
			case 0: {
				ParsableByteArray payload;
				do {
					boolean pageRead = this.pageReader2.readPage(extractorInput);
					payload = this.pageReader2.payload;
					if (!pageRead) {
						this.state = 3;
						return -1;
					}
					// The last page is measured before processHeader runs, because the first page
					// it rejects is the first audio page and is kept in payload.
					this.payloadSize = extractorInput.getPosition() - this.packetPosition;
					pageRead = processHeader(payload, this.packetPosition, this.setup);
					if (!pageRead) {
						break;
					}
					this.packetPosition = extractorInput.getPosition();
				} while (true);

				this.sampleRate = this.setup.format.G;
				if (!this.formatSent) {
					this.trackOutput.format(this.setup.format);
					this.formatSent = true;
				}

				if (this.setup.metadata != null) {
					this.seeker = this.setup.metadata;
				} else if (extractorInput.getLength() == -1L) {
					this.seeker = new UnseekableSeekHandler();
				} else {
					OggPageHeader header = this.pageReader2.header;
					boolean isLastPage = (header.type & 4) != 0;
					this.seeker = new OggSeeker(this, this.packetPosition, extractorInput.getLength(),
							header.headerSize + header.bodySize, header.granulePosition, isLastPage);
				}

				this.state = 2;

				byte[] byteArray = payload.data;
				// The payload buffer is grown to at least 65025 bytes, keeping its current
				// contents up to the limit.
				if (byteArray.length != 65025) {
					byteArray = Arrays.copyOf(byteArray, Math.max(65025, payload.limit));
					payload.replaceData(payload.limit, byteArray);
				}

				return 0;
			}
			case 1:
				extractorInput.skipFully((int) this.packetPosition);
				this.state = 2;
				return 0;
			case 2: {
				long position = this.seeker.getPosition(extractorInput);
				if (position >= 0L) {
					seekPosition.position = position;
					return 1;
				}
				// Values below -1 carry a granule: -7 sets it to 5. A value of -1 changes nothing.
				if (position < -1L) {
					setGranule(-(position + 2L));
				}
				// The seek map and duration are published once, on the first data pass.
				if (!this.formatReady) {
					Timed seekMap = Preconditions.checkNotNull(this.seeker.getSeekMap());
					this.extractorOutput.setSeekMap(seekMap);
					this.trackOutput.setDuration(seekMap.getDurationUs());
					this.formatReady = true;
				}

				if (this.payloadSize <= 0L && !this.pageReader2.readPage(extractorInput)) {
					this.state = 3;
					return -1;
				}
				this.payloadSize = 0L;

				ParsableByteArray payload = this.pageReader2.payload;
				long packetGranule = getPacketGranule(payload);
				if (packetGranule >= 0L) {
					long currentGranule = this.granule;
					// With no target (-1), any non-negative sum passes. After a seek, output
					// resumes only once the page reaches the target.
					if (currentGranule + packetGranule >= this.targetGranule) {
						// Timestamp in microseconds: granule 48000 at 48000 Hz gives 1,000,000.
						long sampleTime = currentGranule * 1000000L / this.sampleRate;
						this.trackOutput.sampleData(payload.limit, payload);
						this.trackOutput.sampleMetadata(sampleTime, 1, payload.limit, 0, null);
						this.targetGranule = -1L;
					}
				}

				this.granule += packetGranule;
				return 0;
			}
			case 3:
				return -1;
			default:
				Assertions.fail();
				return 0;
		}
	}

	/**
	 * A true argument restarts header parsing from scratch; false keeps the setup so state 1 skips
	 * the header bytes.
	 */
	public void reset(boolean event) {
		if (event) {
			this.setup = new Setup();
			this.packetPosition = 0L;
			this.state = 0;
		} else {
			this.state = 1;
		}
		this.targetGranule = -1L;
		this.granule = 0L;
	}

	public final void seek(long position, long timeUs) {
		OggPageHeader header = this.pageReader2.header;
		header.type = 0;
		header.granulePosition = 0L;
		header.pageSegmentCount = 0;
		header.headerSize = 0;
		header.bodySize = 0;
		this.pageReader2.payload.setPosition(0);
		this.pageReader2.segmentIndex = -1;
		this.pageReader2.pendingPage = false;
		// Seeking to the start re-reads headers only if the seek map was never published.
		if (position == 0L) {
			reset(!this.formatReady);
			return;
		}
		if (this.state != 0) {
			// Converts time to granules: 2,000,000 µs at 48000 Hz targets granule 96000.
			this.targetGranule = this.sampleRate * timeUs / 1000000L;
			this.seeker.startSeek(this.targetGranule);
			this.state = 2;
		}
	}

	public static final class Setup {
		public androidx.media3.common.Format format;
		public MetadataReader.MetadataEntry metadata;

		public Setup() {
			this.format = null;
			this.metadata = null;
		}
	}

	// Inner Classes
	public static final class UnseekableSeekHandler implements SeekHandler {
		public UnseekableSeekHandler() {
		}

		@Override
		public final Timed getSeekMap() {
			return new Timed.Unseekable(-9223372036854775807L);
		}

		@Override
		public final void startSeek(long timeUs) {
		}

		@Override
		public final long getPosition(ExtractorInput input) {
			return -1L;
		}
	}
}
