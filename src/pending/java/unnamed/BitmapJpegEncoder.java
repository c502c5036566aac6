/*
 * Turns a held Bitmap into JPEG bytes at quality 100, writes them to an in-memory stream, and
 * returns them wrapped in a ByteArrayResource.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapJpegEncoder implements Transcoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapJpegEncoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public final ResourceHolder<byte[]> transcode(ResourceHolder<Bitmap> resource, TranscodeOptions options) {
        Bitmap bitmap = (Bitmap) resource.get();
        Bitmap.CompressFormat format = this.format;
        int quality = this.quality;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, stream);

        // The source holder is recycled after compress has written the image into the stream, so
        // callers must not use it after transcode returns.
        resource.recycle();
        byte[] data = stream.toByteArray();

        return (ResourceHolder<byte[]>) new ByteArrayResource(data);
    }
}
