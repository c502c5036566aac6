/*
 * Loads in-memory byte arrays as another data type chosen by a converter. The two factories build
 * loaders whose converter yields either a ByteBuffer or an InputStream. buildLoadData keys the
 * request on the byte array and hands it to a fetcher. The fetcher converts the bytes as soon as
 * loadData is called and reports the result as local data.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteArrayModelLoader<Data> implements DataModelLoader<byte[], Data> {
    public final ByteArrayConverter<Data> loader;

    public ByteArrayModelLoader(ByteArrayConverter<Data> byteArrayConverter) {
        this.loader = byteArrayConverter;
    }

    @Override
    public final DataModelLoader.LoadData buildLoadData(Object obj, int i, int i2, LoaderOptions options) {

        byte[] bArr = (byte[]) obj;
        // Width, height and options do not affect the result; the cache key is built from the
        // array alone.
        return new DataModelLoader.LoadData<>(new CacheKey(bArr), new ByteArrayFetcher(bArr, this.loader));
    }

    @Override
    public final boolean handles(Object obj) {
        // The cast throws ClassCastException for a non-array argument; otherwise every byte array,
        // including an empty one, is accepted.
        byte[] bArr = (byte[]) obj;
        return true;
    }

    public static final class ByteArrayBufferFactory implements LoaderFactory<byte[], ByteBuffer> {

        @Override
        public final DataModelLoader<byte[], ByteBuffer> build(FetcherRegistry factories) {
            return new ByteArrayModelLoader<>(new ByteBufferConverter());
        }
    }

    public static final class ByteArrayFetcher<Data> implements DataSourceFetcher<Data> {
        public final byte[] bytes;
        public final ByteArrayConverter<Data> converter;

        public ByteArrayFetcher(byte[] bArr, ByteArrayConverter<Data> byteArrayConverter) {
            this.bytes = bArr;
            this.converter = byteArrayConverter;
        }

        @Override
        public final Class<Data> getDataClass() {
            return this.converter.getDataClass();
        }

        /**
         * There is nothing to release here, because the bytes are already in memory and conversion
         * finishes inside loadData.
         */
        @Override
        public final void cleanup() {
        }

        /**
         * There is nothing to stop, because loadData completes synchronously before a cancel could
         * matter.
         */
        @Override
        public final void cancel() {
        }

        @Override
        public final void loadData(LoadPriority priority, DataSourceFetcher.DataCallback<? super Data> callback) {
            // Conversion runs on the calling thread and delivers its result straight to the
            // callback; the failure callback is never used.
            callback.onDataReady(this.converter.convert(this.bytes));
        }

        @Override
        public final DataSourceKind getDataSource() {
            return DataSourceKind.LOCAL;
        }
    }

    public static final class ByteArrayStreamFactory implements LoaderFactory<byte[], InputStream> {
        @Override
        public final DataModelLoader<byte[], InputStream> build(FetcherRegistry factories) {
            return new ByteArrayModelLoader<>(new InputStreamConverter());
        }
    }

    public interface ByteArrayConverter<Data> {
        Class<Data> getDataClass();

        Data convert(byte[] bArr);
    }
}
