/*
 * Adapts a BitmapDownsampler so it can decode images from ParcelFileDescriptors. handles decides
 * whether each descriptor is accepted. decode wraps the descriptor in a file-descriptor image
 * reader built with the downsampler's parsers and byte-array pool.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.ArrayList;

public final class ParcelFileDescriptorDecoder implements DataDecoder {
    public final BitmapDownsampler decoder;

    public ParcelFileDescriptorDecoder(BitmapDownsampler downsampler) {
        this.decoder = downsampler;
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        // For example, a 600 MiB descriptor is refused when the manufacturer is HUAWEI, in any
        // letter case, but the same file is accepted from another manufacturer.
        String str = Build.MANUFACTURER;
        // Huawei and Honor devices only handle descriptors up to 512 MiB; Robolectric is never handled.
        return (!"HUAWEI".equalsIgnoreCase(str) && !"HONOR".equalsIgnoreCase(str) || parcelFileDescriptor.getStatSize() <= 536870912L)
                && !"robolectric".equals(Build.FINGERPRINT);
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        BitmapDownsampler downsampler = this.decoder;
        ArrayList parsers = downsampler.parsers;
        ByteArrayPool arrayPool = downsampler.arrayPool;
        // The size arguments and options pass through unchanged, and the shared defaultCallbacks
        // are used.
        return downsampler.decode(new ImageReader.FileDescriptorImageReader(parcelFileDescriptor, parsers, arrayPool), i, i2, options, BitmapDownsampler.defaultCallbacks);
    }

}
