/*
 * Media3 sink for MPEG-TS that writes each incoming payload as one sample. handleRequest must run
 * first: it stores the time tracker, creates the track output and publishes the initial format.
 * handleEvent then derives the sample time and offset from that tracker and republishes the format
 * when the offset changes. It drops the event if either time is unset, and otherwise commits the
 * remaining bytes.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class TrackOutputSink implements StreamCallback {

    public TimeOffsetTracker adjuster;

    public TrackOutput output;

    public androidx.media3.common.Format format;

    public TrackOutputSink(String str) {
        androidx.media3.common.Format.Builder builder = new androidx.media3.common.Format.Builder();
        builder.setContainerMimeType("video/mp2t");
        builder.setSampleMimeType(str);
        this.format = builder.build();
    }

    @Override
    public final void handleEvent(ParsableByteArray ye) {
        // Throws NullPointerException if an event arrives before handleRequest has set the
        // tracker.
        Preconditions.checkNotNull(this.adjuster);
        String str = MediaUtil.BUILD_DESCRIPTION;
        TimeOffsetTracker tracker = this.adjuster;
        long sampleTime;
        synchronized (tracker) {
            // The sample time is the last timestamp plus the offset, so a last of 1000 and an
            // offset of 500 give 1500. Without a last timestamp, the tracker's first timestamp is
            // used. Each read holds the tracker's lock.
            long last = tracker.lastTimestampUs;
            sampleTime = last != -9223372036854775807L ? last + tracker.offsetUs : tracker.firstTimestampUs();
        }
        TimeOffsetTracker current = this.adjuster;
        long offset;
        synchronized (current) {
            offset = current.offsetUs;
        }
        // -9223372036854775807L marks an unset time.
        if (sampleTime != -9223372036854775807L && offset != -9223372036854775807L) {
            androidx.media3.common.Format currentFormat = this.format;
            // The format is rebuilt and resent only when the offset differs from the one already
            // published, so an unchanged offset costs nothing.
            if (offset != currentFormat.subsampleOffsetUs) {
                androidx.media3.common.Format.Builder builder = currentFormat.buildUpon();
                builder.setSubsampleOffsetUs(offset);
                androidx.media3.common.Format updated = this.format = builder.build();
                this.output.setFormat(updated);
            }
            // All remaining bytes form a single sample of that size. It is committed with flag 1,
            // which marks it as a key frame.
            int size = ye.bytesLeft();
            this.output.appendData(size, ye);
            this.output.commitSample(sampleTime, 1, size, 0, null);
        }
    }

    @Override
    public final void handleRequest(TimeOffsetTracker tracker, ExtractorOutput extractorOutput, PayloadReaderIds.IdGenerator idGenerator) {
        this.adjuster = tracker;
        idGenerator.ensureReady();
        idGenerator.nextId();
        // Requests a track keyed by the generator's current id, with track type 5, which is
        // metadata in Media3's numbering. The generator is readied and advanced first so that
        // currentId is fresh.
        TrackOutput r = extractorOutput.track(idGenerator.currentId, 5);
        this.output = r;
        r.setFormat(this.format);
    }
}
