/*
 * Media3 renderer that reads metadata samples from its stream, decodes them, and hands each result
 * to a MetadataListener once playback reaches its time. g() drives the work. It reads at most one
 * sample while nothing is pending and flattens nested entries through decodeEntries. It holds the
 * result in pendingMetadata, with a time relative to presentationStartUs, and sends it when due.
 * N() picks a decoder for a new stream and rebases any pending time, I() drops pending output on a
 * position reset, and G() forgets the decoder and start time. Delivery goes through a Handler on
 * the given Looper when one exists, otherwise directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

public final class MetadataRenderer extends androidx.media3.exoplayer.BaseRenderer implements Handler.Callback {
    public TaggedSerialCodec decoder;
    public final MetadataListener output;
    public boolean outputEnded;
    public final Handler outputHandler;
    public boolean inputEnded;
    public long subsampleOffsetUs;
    public Metadata2 pendingMetadata;
    public long presentationStartUs;
    public final RequestContext inputBuffer;
    public final MetadataDecoderProvider decoderFactory;

    public MetadataRenderer(androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener output, Looper looper) {
        super(5);
        this.output = (MetadataListener) Preconditions.checkNotNull(output);
        // With a null looper no Handler exists, and g() calls the listener directly on whatever
        // thread calls g().
        this.outputHandler = looper == null ? null : new Handler(looper, this);
        this.decoderFactory = (MetadataDecoderProvider) Preconditions.checkNotNull(MetadataDecoderProvider.DEFAULT);
        this.inputBuffer = new RequestContext(1);
        // The value used here and in G() is the unset marker that toRelativeTimeUs refuses.
        this.presentationStartUs = -9223372036854775807L;
    }

    @Override
    public final void G() {
        this.pendingMetadata = null;
        this.decoder = null;
        this.presentationStartUs = -9223372036854775807L;
    }

    @Override
    public final void I(long positionUs, boolean joining, boolean streamFinal) {
        this.pendingMetadata = null;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    public final void N(androidx.media3.common.Format[] formats, long startPositionUs, long offsetUs, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId) {
        this.decoder = this.decoderFactory.createDecoder(formats[0]);
        Metadata2 metadata2 = this.pendingMetadata;
        if (metadata2 != null) {
            long presentationTimeUs = metadata2.presentationTimeUs;
            // Rebases the pending time from the old stream offset to the new one; e.g. start 1000,
            // pending 500 and new offset 1200 give 1000 + 500 - 1200 = 300.
            long adjustedTimeUs = this.presentationStartUs + presentationTimeUs - offsetUs;
            this.pendingMetadata = presentationTimeUs != adjustedTimeUs ? new Metadata2(adjustedTimeUs, metadata2.entries) : metadata2;
        }
        this.presentationStartUs = offsetUs;
    }

    // Unwraps entries that carry nested metadata this renderer can decode.
    public final void decodeEntries(Metadata2 metadata2, ArrayList outputEntries) {
        for (int i = 0; i < metadata2.entries.length; i++) {
            Metadata2.Entry entry = metadata2.entries[i];
            androidx.media3.common.Format format = entry.getFormat();
            // Entries with no format, or with a format the factory cannot decode, are kept as they
            // are.
            if (format == null || !this.decoderFactory.supportsFormat(format)) {
                outputEntries.add(entry);
            } else {
                TaggedSerialCodec entryDecoder = this.decoderFactory.createDecoder(format);
                byte[] wrappedBytes = (byte[]) Preconditions.checkNotNull(entry.getWrappedBytes());
                // inputBuffer is reused for the wrapped bytes, so its earlier contents are
                // discarded; each nested result is flattened by recursion into the same list.
                this.inputBuffer.clear();
                this.inputBuffer.ensureSpaceForWrite(wrappedBytes.length);
                this.inputBuffer.data.put(wrappedBytes);
                this.inputBuffer.flip();
                Metadata2 entryMetadata = entryDecoder.fromBuffer(this.inputBuffer);
                if (entryMetadata != null) {
                    decodeEntries(entryMetadata, outputEntries);
                }
            }
        }
    }

    public final long toRelativeTimeUs(long timestampUs) {
        // Both times must be set; e.g. timestamp 5000000 with start 1000000 gives 4000000.
        Preconditions.checkState(timestampUs != -9223372036854775807L);
        Preconditions.checkState(this.presentationStartUs != -9223372036854775807L);
        return timestampUs - this.presentationStartUs;
    }

    @Override
    public final int b(androidx.media3.common.Format format) {
        if (this.decoderFactory.supportsFormat(format)) {
            // Supported formats report 4 when format.O is 0 and 2 otherwise; unsupported ones
            // report 0.
            return androidx.media3.exoplayer.RendererCapabilities.create(format.O == 0 ? 4 : 2, 0, 0, 0);
        }
        return androidx.media3.exoplayer.RendererCapabilities.create(0, 0, 0, 0);
    }

    @Override
    public final boolean d() {
        return this.outputEnded;
    }

    @Override
    public final void g(long positionUs, long elapsedRealtimeUs) {
        boolean keepRendering = true;
        // Loops so that several metadata items already due are all delivered in one call. It stops
        // as soon as nothing is pending or the pending item is still ahead of positionUs.
        while (keepRendering) {
            if (!this.inputEnded && this.pendingMetadata == null) {
                this.inputBuffer.clear();
                FormatSlot formatSlot = this.formatHolder;
                formatSlot.clear();
                int result = P(formatSlot, this.inputBuffer, 0);
                if (result == -4) {
                    // Flag 4 ends input; the renderer then finishes once the last pending item is
                    // delivered.
                    if (this.inputBuffer.hasFlag(4)) {
                        this.inputEnded = true;
                    } else if (this.inputBuffer.timeUs >= lastResetPositionUs) {
                        RequestContext requestContext = this.inputBuffer;
                        requestContext.subsampleOffsetUs = this.subsampleOffsetUs;
                        requestContext.flip();
                        Metadata2 metataData = this.decoder.fromBuffer(this.inputBuffer);
                        if (metataData != null) {
                            ArrayList arrayList = new ArrayList(metataData.entries.length);
                            decodeEntries(metataData, arrayList);
                            // If decoding leaves no entries, nothing becomes pending and the
                            // sample is dropped.
                            if (!arrayList.isEmpty()) {
                                this.pendingMetadata = new Metadata2(toRelativeTimeUs(this.inputBuffer.timeUs), (Metadata2.Entry[]) arrayList.toArray(new Metadata2.Entry[0]));
                            }
                        }
                    }
                } else if (result == -5) {
                    androidx.media3.common.Format format = (androidx.media3.common.Format) Preconditions.checkNotNull(formatSlot.format);
                    // On -5 only the new format's s value is kept; it is copied into each later
                    // buffer as subsampleOffsetUs.
                    this.subsampleOffsetUs = format.s;
                }
            }
            Metadata2 metadata2 = this.pendingMetadata;
            if (metadata2 == null || metadata2.presentationTimeUs > toRelativeTimeUs(positionUs)) {
                keepRendering = false;
            } else {
                Metadata2 metadata22 = this.pendingMetadata;
                Handler handler = this.outputHandler;
                if (handler != null) {
                    handler.obtainMessage(1, metadata22).sendToTarget();
                } else {
                    this.output.onMetadata(metadata22);
                }
                this.pendingMetadata = null;
                keepRendering = true;
            }
            if (this.inputEnded && this.pendingMetadata == null) {
                this.outputEnded = true;
            }
        }
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            Metadata2 metadataOut = (Metadata2) message.obj;
            this.output.onMetadata(metadataOut);
            return true;
        }
        // Any message other than 1 is unexpected, since only g() posts to this handler and it uses
        // 1.
        Assertions2.fail();
        return false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
