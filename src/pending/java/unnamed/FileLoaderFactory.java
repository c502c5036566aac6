/*
 * Model loader for files. buildLoadData keys each request by its file and hands the file to a
 * FileFetcher, which opens it through a FileOpener when loadData runs and closes the opened data
 * in cleanup. FileModelFactory builds loaders around one opener, and its two subclasses fix the
 * data type to InputStream or ParcelFileDescriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileLoaderFactory<Data> implements ModelLoader {

    public final FileOpener<Data> loader;

    public static final class FileDescriptorFactory extends FileModelFactory<ParcelFileDescriptor> {
        public FileDescriptorFactory(FileOpener opener) {
            super(opener);
        }
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {

            public final FileOpener<Data> opener;
            /**
             * Stays null until an open succeeds, so cleanup after a failed load closes nothing.
             */
            public Data data;
            public final File file;

            public FileFetcher(File file, FileOpener<Data> opener) {
                this.file = file;
                this.opener = opener;
            }

            /**
             * Nothing is stopped here, because the file is opened in one synchronous call inside
             * loadData.
             */
            @Override
            public final void cancel() {
            }

            @Override
            public final void cleanup() {
                Data data = this.data;
                if (data != null) {
                    // An IOException from closing is dropped, so cleanup never throws it.
                    try {
                        this.opener.closeData(data);
                    } catch (IOException unused) {
                    }
                }
            }

            @Override
            public final Class<Data> getDataClass() {
                return this.opener.getDataClass();
            }

            @Override
            public final DataSource2 getDataSource() {
                return DataSource2.LOCAL;
            }

            @Override
            public final void loadData(Priority priority, DataFetcher.Callback<? super Data> callback) {
                try {
                    Data openData = this.opener.openData(this.file);
                    // data is stored before onDataReady, so cleanup can close what was handed out.
                    this.data = openData;
                    callback.onDataReady(openData);
                } catch (FileNotFoundException e) {
                    Log.isLoggable("FileLoader", 3);
                    // Only FileNotFoundException is caught; it goes to onLoadFailed, and data
                    // stays null.
                    callback.onLoadFailed(e);
                }
            }
    }

    public static class FileModelFactory<Data> implements DataFetcherFactory<File, Data> {
        public final FileOpener<Data> opener;

        public FileModelFactory(FileOpener<Data> opener) {
            this.opener = opener;
        }

        @Override
        public final ModelLoader<File, Data> build(FetcherRegistry registry) {
            // The registry is not consulted; every build returns a new loader that shares this
            // opener.
            return new FileLoaderFactory<>(this.opener);
        }
    }

    /**
     * Per-type strategy: openData opens a file or throws FileNotFoundException, closeData releases
     * what openData returned, and getDataClass names the type.
     */
    public interface FileOpener<Data> {
        void closeData(Data data) throws IOException;

        Class<Data> getDataClass();

        Data openData(File file) throws FileNotFoundException;
    }

    public static final class InputStreamFactory extends FileModelFactory<InputStream> {
        public InputStreamFactory(FileOpener opener) {
            super(opener);
        }
    }

    public FileLoaderFactory(FileOpener<Data> opener) {
        this.loader = opener;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        File file = (File) obj;
        // The key depends only on the file, so requests for the same file share a key whatever
        // their size or options.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new FileFetcher<>(file, this.loader));
    }

    @Override
    public final boolean handles(Object obj) {
        // Every File is accepted, and an object of any other class fails this cast.
        File file = (File) obj;
        return true;
    }
}
