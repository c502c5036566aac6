/*
 * Applies HTTP/2-style flow control to outgoing data: bytes go out only while both the stream's
 * window and the connection-wide window allow them. send writes what fits at once and queues the
 * rest in the stream's pendingData, and windowUpdate grows a window and drains queued data. For a
 * connection update, writeConnectionData splits the connection window across the streams in
 * rounds, then writes each stream's share. Each write goes through frameWriter in chunks of at
 * most maxDataLength. Each chunk shrinks both windows and is reported to the stream's listener.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

public final class Http2FlowController {
    public final StreamProvider transport;
    /**
     * Connection-level window, held as a StreamFlowState with stream id 0 and no listener. Its
     * window is reduced along with the stream's window on every chunk.
     */
    public final StreamFlowState connectionState;
    public int connectionWindow;
    public final FrameWriter frameWriter;

    /**
     * Per-stream send state: window is how many bytes the peer allows, and pendingData holds
     * queued bytes. allocated is the share given in the current writeConnectionData pass, and
     * reset records that end of stream was requested for queued data.
     */
    public final class StreamFlowState {
        public final int streamId;
        public final BytesWrittenListener stream;
        public final Buffer2 pendingData = new Buffer2();
        public int window;
        public int allocated;
        public boolean reset = false;

        public StreamFlowState(int streamId, int initialWindowSize, BytesWrittenListener stream) {
            this.streamId = streamId;
            this.window = initialWindowSize;
            this.stream = stream;
        }

        public final int incrementWindow(int increment) {
            // Only positive increments are checked for overflow; e.g. window 2147483000 plus 1000
            // would pass Integer.MAX_VALUE and is rejected. Negative increments, used when bytes
            // are sent, are applied unchecked.
            if (increment > 0 && Integer.MAX_VALUE - increment < window) {
                TrustCheckCallback.throwIllegalArgument(this.streamId, "Window size overflow for stream: ");
                return 0;
            }
            window += increment;
            return window;
        }

        public final void writeData(int size, boolean endOfStream, Buffer2 buffer) {
            // The do-while writes at least one frame even when size is 0, so an empty
            // end-of-stream frame can still go out.
            do {
                Http2FlowController controller = Http2FlowController.this;
                // Each chunk is at most frameWriter.maxDataLength(); e.g. size 40000 with a 16384
                // limit gives chunks of 16384, 16384 and 7232.
                int maxChunkSize = Math.min(size, controller.frameWriter.maxDataLength());
                controller.connectionState.incrementWindow(-maxChunkSize);
                incrementWindow(-maxChunkSize);
                try {
                    // End of stream is flagged only on a chunk that covers all bytes left in
                    // buffer, so a partial write keeps the stream open.
                    boolean lastFrame = (buffer.size == maxChunkSize) && endOfStream;
                    controller.frameWriter.data(lastFrame, this.streamId, buffer, maxChunkSize);
                } catch (IOException e) {
                    // On an IOException the loop stops after ExceptionUtil.rethrow. Both windows
                    // were already reduced for that chunk, and the listener is not told about it.
                    ExceptionUtil.rethrow(e);
                    return;
                }
                this.stream.onBytesWritten(maxChunkSize);
                size -= maxChunkSize;
            } while (size > 0);
        }

        public final void writeBytes(int bytesAllocated, WriteCounter counter) {
            // The write is capped by the allocation and by both windows. After each chunk the cap
            // is recomputed from the remaining allocation and the now smaller windows.
            int currentBytes = Math.min(bytesAllocated, Math.min(this.window, Http2FlowController.this.connectionState.window));
            int bytesLeft = 0;
            while (pendingData.size > 0 && currentBytes > 0) {
                // When all queued bytes fit, they go out with reset as the end-of-stream flag; a
                // partial write never ends the stream.
                if (currentBytes >= pendingData.size) {
                    int sizeToWrite = (int) pendingData.size;
                    bytesLeft += sizeToWrite;
                    writeData(sizeToWrite, this.reset, pendingData);
                } else {
                    bytesLeft += currentBytes;
                    writeData(currentBytes, false, pendingData);
                }
                // The counter rises once per write, so callers flush only if something was
                // written.
                counter.count++;
                currentBytes = Math.min(bytesAllocated - bytesLeft, Math.min(this.window, Http2FlowController.this.connectionState.window));
            }
        }
    }

    public static final class WriteCounter {
        public int count;
    }

    public interface BytesWrittenListener {
        void onBytesWritten(int count);
    }

    public interface StreamProvider {
        StreamFlowState[] getStreams();
    }

    public Http2FlowController(ClientTransport streamProvider, TransportFrameWriter frameWriter) {
        // Both arguments are null-checked, then cast to StreamProvider and FrameWriter. Both
        // windows start at 65535, the HTTP/2 default initial window size.
        this.transport = (StreamProvider) Preconditions.checkNotNull(streamProvider, "transport");
        this.frameWriter = (FrameWriter) Preconditions.checkNotNull(frameWriter, "frameWriter");
        this.connectionWindow = 65535;
        this.connectionState = new StreamFlowState(0, 65535, null);
    }

    public final void send(boolean endOfStream, StreamFlowState streamState, Buffer2 buffer, boolean flush) {
        Preconditions.checkNotNull(buffer, "source");
        // bufferedAmount is the number of bytes both windows allow right now.
        int bufferedAmount = Math.min(streamState.window, this.connectionState.window);
        boolean hasBufferedData = streamState.pendingData.size > 0;
        int size = (int) buffer.size;
        // Data is queued when older data is still queued, which keeps byte order, or when it does
        // not fit. E.g. windows 1000 and 5000 with a 3000-byte buffer write 1000 bytes now and
        // queue the remaining bytes.
        if (hasBufferedData || bufferedAmount < size) {
            if (!hasBufferedData && bufferedAmount > 0) {
                streamState.writeData(bufferedAmount, false, buffer);
            }
            streamState.pendingData.write(buffer, (int) buffer.size);
            // reset is OR-ed in, so a later call with endOfStream false cannot clear an earlier
            // end-of-stream request.
            streamState.reset |= endOfStream;
        } else {
            streamState.writeData(size, endOfStream, buffer);
        }
        if (flush) {
            try {
                this.frameWriter.flush();
            } catch (IOException e) {
                ExceptionUtil.rethrow(e);
            }
        }
    }

    public final void windowUpdate(StreamFlowState streamState, int increment) {
        // A null stream means a connection-level update: the connection window grows and queued
        // data is shared out across all streams.
        if (streamState == null) {
            this.connectionState.incrementWindow(increment);
            writeConnectionData();
            return;
        }
        streamState.incrementWindow(increment);
        WriteCounter counter = new WriteCounter();
        // For a stream-level update only this stream drains, up to the smaller of its window and
        // the connection window.
        streamState.writeBytes(Math.min(streamState.window, this.connectionState.window), counter);
        if (counter.count > 0) {
            try {
                this.frameWriter.flush();
            } catch (IOException e) {
                ExceptionUtil.rethrow(e);
            }
        }
    }

    public final void writeConnectionData() {
        StreamProvider streamProvider = this.transport;
        StreamFlowState[] streams = streamProvider.getStreams();
        // Arrays.asList writes through to the array, so the shuffle reorders streams in place and
        // no stream is always served first when the window is short.
        Collections.shuffle(Arrays.asList(streams));
        int bytesRemaining = this.connectionState.window;
        int activeStreams = streams.length;
        while (activeStreams > 0 && bytesRemaining > 0) {
            // Each round offers every still-active stream an equal share, rounded up. E.g. with
            // 3000 bytes for streams wanting 100, 2000 and 2000, round one offers 1000 each and
            // gives 100, 1000 and 1000. Round two offers 450 to the two still wanting, which
            // leaves 0.
            int avgAllocation = (int) Math.ceil((bytesRemaining * 1.0f) / activeStreams);
            int newActiveStreams = 0;
            for (int i = 0; i < activeStreams && bytesRemaining > 0; i++) {
                StreamFlowState streamState = streams[i];
                // A stream takes no more than it still wants, which is min(window, queued bytes)
                // minus what it already got, and no more than remains.
                int allocation = Math.min(bytesRemaining,
                        Math.min(Math.max(0, Math.min(streamState.window, (int) streamState.pendingData.size)) - streamState.allocated, avgAllocation));
                if (allocation > 0) {
                    streamState.allocated += allocation;
                    bytesRemaining -= allocation;
                }
                // Streams that still want bytes are moved to the front of the array for the next
                // round. The loop ends when none want more or the window is spent.
                if (Math.max(0, Math.min(streamState.window, (int) streamState.pendingData.size)) - streamState.allocated > 0) {
                    streams[newActiveStreams++] = streamState;
                }
            }
            activeStreams = newActiveStreams;
        }
        WriteCounter counter = new WriteCounter();
        for (StreamFlowState streamState : streamProvider.getStreams()) {
            // Every stream writes its allocation and has it reset to zero, so no share carries
            // over to the next pass.
            streamState.writeBytes(streamState.allocated, counter);
            streamState.allocated = 0;
        }
        if (counter.count > 0) {
            try {
                this.frameWriter.flush();
            } catch (IOException e) {
                ExceptionUtil.rethrow(e);
            }
        }
    }
}
