package unnamed;

import android.graphics.Bitmap;

import androidx.media3.decoder.DecoderOutputBuffer;

public abstract class BitmapResettable extends DecoderOutputBuffer {
    public Bitmap bitmap;

    @Override
    public final void clear() {
        // The bitmap reference is dropped before the base buffer clears.
        this.bitmap = null;
        super.clear();
    }
}
