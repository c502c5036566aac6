/*
 * Captures the bytes of one unit type from a stream. setType turns capture on only for the type
 * given at construction, append copies byte ranges while capture is on, and discardLast ends
 * capture, trims trailing bytes and marks the buffer finished. Captured data starts at offset 3,
 * because setType resets length to 3.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public final class StreamBuffer {
    public final int expectedType;
    public byte[] buffer;
    public boolean active;
    public int length;
    public boolean finished;

    public StreamBuffer(int i) {
        this.expectedType = i;
        byte[] bArr = new byte[131];
        this.buffer = bArr;
        bArr[2] = 1;
    }

    public final void append(int i, int i2, byte[] bArr) {
        if (this.active) {
            int i3 = i2 - i;
            int length = this.buffer.length;
            int i4 = this.length + i3;
            if (length < i4) {
                // Grows to twice the needed size: length 120 plus 20 new bytes needs 140, more
                // than 131, so the array becomes 280.
                this.buffer = Arrays.copyOf(this.buffer, i4 * 2);
            }
            System.arraycopy(bArr, i, this.buffer, this.length, i3);
            this.length += i3;
        }
    }

    public final boolean discardLast(int i) {
        if (!this.active) {
            return false;
        }
        this.length -= i;
        this.active = false;
        this.finished = true;
        return true;
    }

    public final void reset() {
        this.active = false;
        this.finished = false;
    }

    public final void setType(int i) {
        boolean z = true;
        // It must not be called while capturing; end the capture with discardLast or reset first.
        Preconditions.checkState(!this.active);
        if (i != this.expectedType) {
            z = false;
        }
        this.active = z;
        if (z) {
            this.length = 3;
            this.finished = false;
        }
    }
}
