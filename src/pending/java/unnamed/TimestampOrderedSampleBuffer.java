/*
 * Passes samples to Output in ascending timestamp order while holding back at most maxPending
 * distinct timestamps; when a new entry pushes the count past that cap, the earliest entries are
 * released. Held sample bytes are copied into pooled buffers and grouped by timestamp in pooled
 * entries inside a priority queue. At the initial maxPending of -1, nothing is released until
 * flush or setMaxPending.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.PriorityQueue;

public final class TimestampOrderedSampleBuffer {
    public final Output output;
    public final ArrayDeque<ParsableByteArray> bufferPool;
    public final ArrayDeque<Entry> entryPool;
    public final PriorityQueue<Entry> pendingEntries;
    public int maxPending;
    public Entry lastPending;
    /**
     * Called when a sample is ready.
     */
    public interface Output {
        void onSample(long timestampUs, ParsableByteArray sample);
    }

    /**
     * Ordered only by timestamp, so the queue head is the earliest; entries with equal timestamps
     * have no defined order between them.
     */
    public static final class Entry implements Comparable {
        public final ArrayList samples = new ArrayList<>();
        public long timestamp = -9223372036854775807L;

        @Override
        public final int compareTo(Object o) {
            Entry other = (Entry) o;
            return Long.compare(this.timestamp, other.timestamp);
        }
    }


    public TimestampOrderedSampleBuffer(Output output) {
        this.output = output;
        this.bufferPool = new ArrayDeque<>();
        this.entryPool = new ArrayDeque<>();
        this.pendingEntries = new PriorityQueue<>();
        this.maxPending = -1;
    }

    public final void queueSample(long timestampUs, ParsableByteArray sample) {
        if (timestampUs == -9223372036854775807L || maxPending == 0) {
            output.onSample(timestampUs, sample);
            return;
        }

        // If possible push the new sample immediately.
        if (maxPending != -1 && pendingEntries.size() >= maxPending) {
            Entry firstPending = pendingEntries.peek();
            if (timestampUs < firstPending.timestamp) {
                output.onSample(timestampUs, sample);
                return;
            }
        }

        // Get an available buffer.
        ParsableByteArray copyBuffer;
        if (bufferPool.isEmpty()) {
            copyBuffer = new ParsableByteArray();
        } else {
            copyBuffer = bufferPool.pop();
        }
        copyBuffer.reset(sample.bytesLeft());
        System.arraycopy(sample.data, sample.position, copyBuffer.data, 0, copyBuffer.bytesLeft());

        // Check for an entry we can append to so that we don't mix samples with different
        // timestamps.
        Entry last = lastPending;
        // Only a timestamp equal to the most recently added entry merges here; an equal timestamp
        // arriving after a different one makes a second entry. This path adds no entry, so no trim
        // is needed.
        if (last != null && timestampUs == last.timestamp) {
            last.samples.add(copyBuffer);
            return;
        }

        // Make a new Entry
        Entry entry;
        if (entryPool.isEmpty()) {
            entry = new Entry();
        } else {
            entry = entryPool.pop();
        }
        ArrayList samples = entry.samples;

        Preconditions.checkArgument(timestampUs != -9223372036854775807L);
        Preconditions.checkState(samples.isEmpty());
        entry.timestamp = timestampUs;
        entry.samples.add(copyBuffer);
        pendingEntries.add(entry);
        lastPending = entry;

        if (maxPending != -1) {
            trimTo(maxPending);
        }
    }

    /**
     * Pending samples are dropped without reaching output, and their buffers and entries are not
     * put back into the pools.
     */
    public final void clear() {
        pendingEntries.clear();
        lastPending = null;
    }

    public final void flush() {
        trimTo(0);
    }

    public final void trimTo(int targetSize) {
        while (pendingEntries.size() > targetSize) {
            Entry oldest = pendingEntries.poll();
            ArrayList samples;
            for (int i = 0, sampleCount = (samples = oldest.samples).size(); i < sampleCount; i++) {
                output.onSample(oldest.timestamp, (ParsableByteArray) samples.get(i));
                // The buffer returns to the pool right after onSample, so Output must not keep it;
                // a later queueSample may overwrite its bytes.
                bufferPool.push((ParsableByteArray) samples.get(i));
            }
            samples.clear();
            Entry last = lastPending;
            if (last != null && last.timestamp == oldest.timestamp) {
                // If oldest was the entry that we most recently appended to, clear the pointer.
                lastPending = null;
            }
            entryPool.push(oldest);
        }
    }

    public final int getMaxPending() {
        return maxPending;
    }

    public final void setMaxPending(int maxPending) {
        Preconditions.checkState(maxPending >= 0);
        this.maxPending = maxPending;
        // For 5 pending entries and a new cap of 2, the 3 earliest are released.
        trimTo(Math.min(maxPending, this.pendingEntries.size()));
    }
}
