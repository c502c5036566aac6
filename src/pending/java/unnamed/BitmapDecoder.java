/*
 * Accepts any source and wraps it, cast to a Bitmap, in a resource holder that refers to that same
 * object, ignoring the requested width and height.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public final class BitmapDecoder implements SourceDecoder {
    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        // Claims every source, so a source that is not a Bitmap only fails later, with
        // ClassCastException in decode.
        return true;
    }

    @Override
    public final ResourceHolder decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        return new BitmapResource((Bitmap)source);
    }

    public static final class BitmapResource implements ResourceHolder {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap source) {
            this.bitmap = source;
        }

        @Override
        public final int getSize() {
            // The size is computed by BitmapUtils from the wrapped bitmap each time it is asked
            // for.
            return BitmapUtils.getSize(this.bitmap);
        }

        @Override
        public final void recycle() {}

        @Override
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public final Object get() {
            return this.bitmap;
        }
    }
}
