/*
 * Opens, reports the class of, and closes ParcelFileDescriptor data for a file loader.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class ParcelFileDescriptorFetcher implements FileLoaderFactory.FileOpener {
    @Override
    public final Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * The data must be the ParcelFileDescriptor returned by openData, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void closeData(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public final Object openData(File file) throws FileNotFoundException {
        // A file that cannot be opened throws FileNotFoundException to the caller.
        return ParcelFileDescriptor.open(file, 268435456);
    }
}
