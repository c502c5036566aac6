/*
 * Runs a decoder on its own thread with fixed pools of input and output buffers. The caller takes
 * a free input buffer, fills it and queues it. The thread pairs the oldest queued input with a
 * free output, calls the subclass decode, and queues the output for the caller, who later hands it
 * back through releaseOutputBuffer. All counts, queues and flags are guarded by lock, and wait and
 * notify wake the thread when work becomes possible. A decode error is stored and rethrown by the
 * caller's next dequeue or queue call, and release stops and joins the thread.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.decoder.DecoderOutputBuffer;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;

public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends DecoderOutputBuffer, E extends DecoderException> implements Decoder {
    /**
     * Free input buffers are kept as a stack: the first availableInputBufferCount entries are
     * free, and the top one is handed out next.
     */
    public final I[] availableInputBuffers;
    /**
     * Free output buffers use the same stack layout.
     */
    public final O[] availableOutputBuffers;
    /**
     * Set by the decode thread; while it is non-null, both dequeue methods and queueInputBuffer
     * throw it.
     */
    public E decodeException;
    public final Thread decodeThread;
    /**
     * The one input buffer the caller currently holds, or null; only one may be out at a time.
     */
    public I inputBuffer;
    public boolean released;
    /**
     * Set by flush and cleared by the decode thread when it takes the next input, which passes it
     * to decode as the reset flag.
     */
    public boolean flushed;
    /**
     * The sentinel -9223372036854775807 means no start time; once one is set, outputs for earlier
     * inputs are marked to be skipped.
     */
    public long outputStartTimeUs = -9223372036854775807L;
    public int availableInputBufferCount = 0;
    public int availableOutputBufferCount = 0;
    public final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque<>();
    public final Object lock = new Object();

    public SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        int i = 0;
        for (int i2 = 0; i2 < this.availableInputBufferCount; i2++) {
            // The abstract factories run inside this constructor, before the subclass's own fields
            // are initialized.
            this.availableInputBuffers[i2] = createInputBuffer();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
        while (i < this.availableOutputBufferCount) {
            this.availableOutputBuffers[i] = createOutputBuffer();
            i++;
        }
        // The thread is started last, after both pools are filled, so the pools are complete
        // before it can read them.
        Thread thread = new Thread("ExoPlayer:SimpleDecoder") {
            @Override
            public final void run() {
                try {
                    // Keep decoding until released or a decode error is stored.
                    do {
                    } while (SimpleDecoder.this.decode());
                } catch (InterruptedException e) {
                    ExceptionThrower2.rethrow(e);
                }
            }
        };
        this.decodeThread = thread;
        thread.start();
    }

    @Override
    public final void queueInputBuffer(DecoderBuffer decoderBuffer) throws DecoderException {
        queueInputBuffer((I) decoderBuffer);
    }

    @Override
    public final void setOutputStartTimeUs(long j) {
        synchronized (this.lock) {
            boolean z = true;
            // Allowed only when every input buffer is back in the pool, or after a flush; with 3
            // of 4 free and no flush, checkState throws IllegalStateException.
            if (this.availableInputBufferCount != this.availableInputBuffers.length && !this.flushed) {
                z = false;
            }
            Preconditions.checkState(z);
            this.outputStartTimeUs = j;
        }
    }

    public abstract I createInputBuffer();

    public abstract O createOutputBuffer();

    public abstract E createUnexpectedDecodeException(Throwable th);

    @Override
    public final Object dequeueInputBuffer() throws DecoderException {
        I i;
        synchronized (this.lock) {
            E e = this.decodeException;
            if (e != null) {
                throw e;
            }
            // Dequeuing again before queuing the held buffer throws IllegalStateException.
            Preconditions.checkState(this.inputBuffer == null);
            int i2 = this.availableInputBufferCount;
            // An empty pool returns null, and inputBuffer stays null so the caller can try again
            // later.
            if (i2 == 0) {
                i = null;
            } else {
                I[] iArr = this.availableInputBuffers;
                int i3 = i2 - 1;
                this.availableInputBufferCount = i3;
                i = iArr[i3];
            }
            this.inputBuffer = i;
        }
        return i;
    }

    public abstract E decode(I i, O o, boolean z);

    public final boolean decode() throws InterruptedException {
        I i;
        O o;
        boolean z;
        E e;
        synchronized (this.lock) {
            // Waits until released, or until both a queued input and a free output exist; the
            // condition is rechecked after each wake, so an early or spurious wake does no harm.
            while (!this.released) {
                if (!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
                    break;
                }
                this.lock.wait();
            }
            // Release wins over pending work: queued inputs are left unprocessed and the thread
            // ends.
            if (this.released) {
                return false;
            }
            i = this.queuedInputBuffers.removeFirst();
            O[] oArr = this.availableOutputBuffers;
            int i2 = this.availableOutputBufferCount - 1;
            this.availableOutputBufferCount = i2;
            o = oArr[i2];
            // The flush flag is read and cleared together under the lock, so decode sees true only
            // for the first input taken after a flush.
            z = this.flushed;
            this.flushed = false;
        }
        // End-of-stream input is not passed to decode; its output only gets a flag and is then
        // queued.
        if (i.isEndOfStream()) {
            o.addFlag(4);
        } else {
            o.timeUs = i.timeUs;
            if (i.isFirstSample()) {
                o.addFlag(134217728);
            }
            long j = i.timeUs;
            boolean skip;
            synchronized (this.lock) {
                long j2 = this.outputStartTimeUs;
                // With a start time of 5000 and an input at 3000, the output is decoded but marked
                // skipped, and it is released below instead of being queued.
                skip = j2 != -9223372036854775807L && j < j2;
            }
            if (skip) {
                o.shouldBeSkipped = true;
            }
            // RuntimeException and OutOfMemoryError from decode are wrapped by
            // createUnexpectedDecodeException, so the caller sees the subclass's exception type.
            try {
                e = decode(i, o, z);
            } catch (RuntimeException e2) {
                e = createUnexpectedDecodeException(e2);
            } catch (OutOfMemoryError e3) {
                e = createUnexpectedDecodeException(e3);
            }
            if (e != null) {
                synchronized (this.lock) {
                    this.decodeException = e;
                }
                // Returning false ends the thread; the stored error then surfaces on the caller's
                // next dequeue or queue call.
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush during decoding makes this output stale, so it is released instead of
            // queued; the input buffer goes back to the pool either way.
            if (this.flushed) {
                o.release();
            } else if (o.shouldBeSkipped) {
                o.release();
            } else {
                this.queuedOutputBuffers.addLast(o);
            }
            i.clear();
            I[] iArr = this.availableInputBuffers;
            int i3 = this.availableInputBufferCount;
            this.availableInputBufferCount = i3 + 1;
            iArr[i3] = i;
        }
        return true;
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.flushed = true;
            // The buffer held by the caller is reclaimed, so after a flush the caller must dequeue
            // a new input buffer.
            I i = this.inputBuffer;
            if (i != null) {
                i.clear();
                I[] iArr = this.availableInputBuffers;
                int i2 = this.availableInputBufferCount;
                this.availableInputBufferCount = i2 + 1;
                iArr[i2] = i;
                this.inputBuffer = null;
            }
            // Queued inputs return to the free pool without being decoded; an input the thread is
            // decoding at that moment is returned by decode itself.
            while (!this.queuedInputBuffers.isEmpty()) {
                I removeFirst = this.queuedInputBuffers.removeFirst();
                removeFirst.clear();
                I[] iArr2 = this.availableInputBuffers;
                int i3 = this.availableInputBufferCount;
                this.availableInputBufferCount = i3 + 1;
                iArr2[i3] = removeFirst;
            }
            // Outputs still waiting for the caller are released; buffers the caller has already
            // dequeued remain the caller's to release.
            while (!this.queuedOutputBuffers.isEmpty()) {
                this.queuedOutputBuffers.removeFirst().release();
            }
        }
    }

    /**
     * The cast throws ClassCastException if the output buffer is not a BitmapResettable.
     */
    public BitmapResettable dequeueImageOutputBuffer() throws E {
        return (BitmapResettable) dequeueOutputBuffer();
    }

    @Override
    public final O dequeueOutputBuffer() throws E {
        synchronized (this.lock) {
            E e = this.decodeException;
            if (e != null) {
                throw e;
            }
            // Returns null when nothing has been decoded yet, so the caller has to poll again.
            if (this.queuedOutputBuffers.isEmpty()) {
                return null;
            }
            return this.queuedOutputBuffers.removeFirst();
        }
    }

    public final void queueInputBuffer(I i) throws E {
        synchronized (this.lock) {
            E e = this.decodeException;
            if (e != null) {
                throw e;
            }
            boolean z = true;
            // Only the buffer from the last dequeueInputBuffer may be queued; any other throws
            // IllegalArgumentException.
            Preconditions.checkArgument(i == this.inputBuffer);
            this.queuedInputBuffers.addLast(i);
            if (this.queuedInputBuffers.isEmpty() || this.availableOutputBufferCount <= 0) {
                z = false;
            }
            // Wakes the decode thread only when it can proceed, that is, when a free output buffer
            // exists.
            if (z) {
                this.lock.notify();
            }
            this.inputBuffer = null;
        }
    }

    @Override
    public final void release() {
        synchronized (this.lock) {
            // Setting released under the lock and notifying wakes a waiting thread; a thread in
            // the middle of decode finishes that buffer and stops at its next check.
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    public final void releaseOutputBuffer(O o) {
        synchronized (this.lock) {
            // The buffer is cleared before reuse. Because a free output can let a queued input
            // proceed, the decode thread is notified.
            o.clear();
            O[] oArr = this.availableOutputBuffers;
            int i = this.availableOutputBufferCount;
            this.availableOutputBufferCount = i + 1;
            oArr[i] = o;
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
                this.lock.notify();
            }
        }
    }
}
