/*
 * Builds a Glide Registry with default header parsers, encoders, decoders, model loaders,
 * rewinders and transcoders, then lets each manifest module add its own. Which components are
 * registered depends on the SDK level, on two Glide experiments and on whether the build
 * fingerprint is robolectric. Decoders and encoders that serve several source types, such as the
 * downsampler, the GIF decoder and the JPEG encoder, are built once and shared. Append calls go
 * after earlier entries for the same types, so the order of these lines is the order in which
 * candidates are tried.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Builds the Glide registry with the default encoders, decoders, loaders and transcoders.
 */
public final class GlideRegistryFactory {

    public static Registry createRegistry(com.bumptech.glide.Glide glide, ArrayList manifestModules) {
        // Pools, context and experiments all come from the given Glide instance, so the registry
        // is built for that instance.
        BitmapPool bitmapPool = glide.getBitmapPool();
        ArrayPool arrayPool = glide.getArrayPool();
        com.bumptech.glide.GlideContext glideContext = glide.getGlideContext();
        Context applicationContext = glideContext.getApplicationContext();
        com.bumptech.glide.GlideExperiments experiments = glideContext.getExperiments();
        Registry registry = new Registry();
        DefaultImageHeaderParser defaultParser = new DefaultImageHeaderParser();
        ImageHeaderParserRegistry headerParsers = registry.imageHeaderParserRegistry;
        // Parsers are added while holding the parser registry's lock, with the default parser
        // first.
        synchronized (headerParsers) {
            ((ArrayList) headerParsers.parsers).add(defaultParser);
        }

        // From API 27 an EXIF header parser is added after the default one.
        if (Build.VERSION.SDK_INT >= 27) {
            ExifHeaderParser exifParser = new ExifHeaderParser();
            ImageHeaderParserRegistry exifParsers = registry.imageHeaderParserRegistry;
            synchronized (exifParsers) {
                ((ArrayList) exifParsers.parsers).add(exifParser);
            }
        }

        Resources resources = applicationContext.getResources();
        // Read only after both parsers are added, so the decoders built from this list are given
        // all of them.
        ArrayList imageHeaderParsers = registry.getImageHeaderParsers();
        ByteBufferGifDecoder gifDecoder = new ByteBufferGifDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool);

        // Reused below as the second ParcelFileDescriptor to Bitmap decoder and inside a
        // BitmapDrawable decoder.
        MediaFrameDecoder fileDescriptorDecoder = new MediaFrameDecoder<>(bitmapPool, new MediaFrameDecoder.ParcelFileDescriptorSource());

        // One downsampler backs the legacy byte buffer, stream and ParcelFileDescriptor bitmap
        // decoders.
        Downsampler downsampler = new Downsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);

        DataDecoder byteBufferDecoder;
        DataDecoder streamDecoder;
        // The ImageDecoder-based pair needs API 28 and the EnableImageDecoderForBitmaps
        // experiment; otherwise both decoders go through the downsampler.
        if (Build.VERSION.SDK_INT >= 28 && experiments.isEnabled(com.bumptech.glide.GlideBuilder.EnableImageDecoderForBitmaps.class)) {
            streamDecoder = new ImageDecoderStreamDecoder();
            byteBufferDecoder = new ImageDecoderBufferDecoder();
        } else {
            byteBufferDecoder = new ByteBufferBitmapDecoder(downsampler);
            streamDecoder = new StreamBitmapDecoder(downsampler, arrayPool);
        }

        // On API 28 and up these animated decoders enter the Animation bucket ahead of the GIF
        // decoders appended later.
        if (Build.VERSION.SDK_INT >= 28) {
            registry.append("Animation", InputStream.class, Drawable.class, new AnimatedImageDecoder.StreamDecoder(new AnimatedImageDecoder(imageHeaderParsers, arrayPool)));
            registry.append("Animation", ByteBuffer.class, Drawable.class, new AnimatedImageDecoder.BufferDecoder(new AnimatedImageDecoder(imageHeaderParsers, arrayPool)));
        }

        // Reused as the Uri to Drawable decoder and as the source of the Uri to Bitmap decoder.
        UriDrawableDecoder uriLoader = new UriDrawableDecoder(applicationContext);

        BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        BitmapJpegEncoder jpegEncoder = new BitmapJpegEncoder();
        ByteBufferTransformer transformer = new ByteBufferTransformer();
        ContentResolver contentResolver = applicationContext.getContentResolver();

        // Encoders for writing raw ByteBuffer and InputStream data; the stream encoder draws
        // buffers from the array pool.
        registry.append(ByteBuffer.class, new ByteBufferFileEncoder());
        registry.append(InputStream.class, new StreamEncoder(arrayPool));

        registry.append("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferDecoder);
        registry.append("Bitmap", InputStream.class, Bitmap.class, streamDecoder);

        String buildFingerprint = Build.FINGERPRINT;
        // Under Robolectric both the downsampler-based file descriptor decoder and, further down,
        // the file descriptor rewinder are left out.
        if (!"robolectric".equals(buildFingerprint)) {
            registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new ParcelFileDescriptorDecoder(downsampler));
        }

        registry.append("Bitmap", AssetFileDescriptor.class, Bitmap.class, new MediaFrameDecoder<>(bitmapPool, new MediaFrameDecoder.AssetFileDescriptorSource()));
        // When both are registered, the downsampler decoder above is tried before this frame
        // decoder for ParcelFileDescriptor sources.
        registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, fileDescriptorDecoder);

        IdentityModelLoader.Factory identityModelLoaderFactory = IdentityModelLoader.Factory.FACTORY;
        // Identity loaders pass the model through unchanged, here letting a Bitmap serve as its
        // own data.
        registry.append(Bitmap.class, Bitmap.class, identityModelLoaderFactory);
        registry.append("Bitmap", Bitmap.class, Bitmap.class, new BitmapDecoder());

        registry.append(Bitmap.class, bitmapEncoder);

        // Each BitmapDrawable decoder wraps the matching Bitmap decoder, so the ImageDecoder or
        // downsampler choice above applies here too.
        registry.append("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, byteBufferDecoder));
        registry.append("BitmapDrawable", InputStream.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, streamDecoder));
        registry.append("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, fileDescriptorDecoder));

        registry.append(BitmapDrawable.class, new BitmapDrawableEncoder(bitmapPool, bitmapEncoder));

        // GIF streams are decoded through the shared byte buffer GIF decoder.
        registry.append("Animation", InputStream.class, GifDrawable.class, new StreamGifDecoder(imageHeaderParsers, gifDecoder, arrayPool));
        registry.append("Animation", ByteBuffer.class, GifDrawable.class, gifDecoder);
        registry.append(GifDrawable.class, new GifDrawableEncoder());

        // A GifFrameSource passes through unchanged and is decoded into a Bitmap using the bitmap
        // pool.
        registry.append(GifFrameSource.class, GifFrameSource.class, identityModelLoaderFactory);
        registry.append("Bitmap", GifFrameSource.class, Bitmap.class, new GifFrameDecoder(bitmapPool));

        registry.append("legacy_append", Uri.class, Drawable.class, uriLoader);
        registry.append("legacy_append", Uri.class, Bitmap.class, new UriBitmapDecoder(uriLoader, bitmapPool));

        // Rewinders let data of their type be reset and read again; this one covers ByteBuffer.
        registry.register(new ByteBufferRewinder.Factory());

        // A File can be loaded as a ByteBuffer, an InputStream, a ParcelFileDescriptor or as
        // itself.
        registry.append(File.class, ByteBuffer.class, new ByteBufferFileLoader.Factory());
        registry.append(File.class, InputStream.class, new FileLoaderFactory.InputStreamFactory(new FileStreamOpener()));
        registry.append("legacy_append", File.class, File.class, new FileResourceDecoder());
        registry.append(File.class, ParcelFileDescriptor.class, new FileLoaderFactory.FileDescriptorFactory(new ParcelFileDescriptorFetcher()));
        registry.append(File.class, File.class, identityModelLoaderFactory);

        // The InputStream rewinder uses the array pool for its buffering.
        registry.register(new com.bumptech.glide.load.data.InputStreamRewinder.Factory(arrayPool));
        if (!"robolectric".equals(buildFingerprint)) {
            registry.register(new ParcelFileDescriptorRewinder.Factory());
        }

        // Resource id loaders are registered for both int and Integer, since a model may be
        // described by either class.
        DirectResourceLoader.InputStreamFactory resourceIntStreamFactory = new DirectResourceLoader.InputStreamFactory(applicationContext);
        DirectResourceLoader.AssetFileDescriptorFactory resourceIntAssetFactory = new DirectResourceLoader.AssetFileDescriptorFactory(applicationContext);
        DirectResourceLoader.DrawableFactory resourceIntDrawableFactory = new DirectResourceLoader.DrawableFactory(applicationContext);
        registry.append(Integer.TYPE, InputStream.class, resourceIntStreamFactory);
        registry.append(Integer.class, InputStream.class, resourceIntStreamFactory);
        registry.append(Integer.TYPE, AssetFileDescriptor.class, resourceIntAssetFactory);
        registry.append(Integer.class, AssetFileDescriptor.class, resourceIntAssetFactory);
        registry.append(Integer.TYPE, Drawable.class, resourceIntDrawableFactory);
        registry.append(Integer.class, Drawable.class, resourceIntDrawableFactory);

        registry.append(Uri.class, InputStream.class, new ResourceUriLoader.InputStreamFactory(applicationContext));
        registry.append(Uri.class, AssetFileDescriptor.class, new ResourceUriLoader.AssetFileDescriptorFactory(applicationContext));

        // These Resources-based loaders come after the direct resource loaders for the same types,
        // so the direct ones are tried first.
        ResourceLoader.UriFactory resourceUriFactory = new ResourceLoader.UriFactory(resources);
        ResourceLoader.AssetFileDescriptorFactory resourceAssetFactory = new ResourceLoader.AssetFileDescriptorFactory(resources);
        ResourceLoader.StreamFactory resourceStreamFactory = new ResourceLoader.StreamFactory(resources);

        registry.append(Integer.class, Uri.class, resourceUriFactory);
        registry.append(Integer.TYPE, Uri.class, resourceUriFactory);
        registry.append(Integer.class, AssetFileDescriptor.class, resourceAssetFactory);
        registry.append(Integer.TYPE, AssetFileDescriptor.class, resourceAssetFactory);
        registry.append(Integer.class, InputStream.class, resourceStreamFactory);
        registry.append(Integer.TYPE, InputStream.class, resourceStreamFactory);
        // String and Uri models get several InputStream loaders; data URLs come first, then string
        // URIs, assets and the image and video thumbnail loaders.
        registry.append(String.class, InputStream.class, new DataUrlLoader.StreamFactory<>());
        registry.append(Uri.class, InputStream.class, new DataUrlLoader.StreamFactory<>());
        registry.append(String.class, InputStream.class, new StringUriLoader.InputStreamFactory());
        registry.append(String.class, ParcelFileDescriptor.class, new StringUriLoader.ParcelFileDescriptorFactory());
        registry.append(String.class, AssetFileDescriptor.class, new StringUriLoader.AssetFileDescriptorFactory());
        registry.append(Uri.class, InputStream.class, new AssetUriLoader.InputStreamFactory(applicationContext.getAssets()));
        registry.append(Uri.class, AssetFileDescriptor.class, new AssetUriLoader.AssetFileDescriptorFactory(applicationContext.getAssets()));
        registry.append(Uri.class, InputStream.class, new ImageThumbLoader.Factory(applicationContext));
        registry.append(Uri.class, InputStream.class, new VideoThumbLoader.Factory(applicationContext));

        // From API 29 scoped storage loaders are appended for Uri streams and file descriptors.
        if (Build.VERSION.SDK_INT >= 29) {
            registry.append(Uri.class, InputStream.class, new ScopedStorageUriLoader.InputStreamFactory(applicationContext, InputStream.class));
            registry.append(Uri.class, ParcelFileDescriptor.class, new ScopedStorageUriLoader.FileDescriptorFactory(applicationContext, ParcelFileDescriptor.class));
        }

        // The state of this experiment is passed to all three content resolver Uri loaders.
        boolean experimentEnabled = experiments.isEnabled(com.bumptech.glide.g.class);
        registry.append(Uri.class, InputStream.class, new UriLoader.InputStreamFactory(contentResolver, experimentEnabled));
        registry.append(Uri.class, ParcelFileDescriptor.class, new UriLoader.ParcelFileDescriptorFactory(contentResolver, experimentEnabled));
        registry.append(Uri.class, AssetFileDescriptor.class, new UriLoader.AssetFileDescriptorFactory(contentResolver, experimentEnabled));
        registry.append(Uri.class, InputStream.class, new UrlUriLoader.Factory());
        registry.append(URL.class, InputStream.class, new UrlLoader.Factory());
        registry.append(Uri.class, File.class, new MediaStoreFileLoader.Factory(applicationContext));
        // RemoteUrl, URL and Uri models each get an InputStream loader.
        registry.append(RemoteUrl.class, InputStream.class, new HttpUrlStreamLoader.Factory());
        // Byte arrays can be read as ByteBuffer or InputStream data.
        registry.append(byte[].class, ByteBuffer.class, new ByteArrayModelLoader.ByteArrayBufferFactory());
        registry.append(byte[].class, InputStream.class, new ByteArrayModelLoader.ByteArrayStreamFactory());

        registry.append(Uri.class, Uri.class, identityModelLoaderFactory);
        registry.append(Drawable.class, Drawable.class, identityModelLoaderFactory);

        registry.append("legacy_append", Drawable.class, Drawable.class, new DrawableResourceDecoder());

        // Transcoders turn decoded resources into other types; the JPEG encoder and the byte
        // buffer transformer each serve two of them.
        registry.register(Bitmap.class, BitmapDrawable.class, new BitmapDrawableTranscoder(resources));

        registry.register(Bitmap.class, byte[].class, jpegEncoder);
        registry.register(Drawable.class, byte[].class, new DrawableBytesTranscoder(bitmapPool, jpegEncoder, transformer));
        registry.register(GifDrawable.class, byte[].class, transformer);

        // A further frame decoder reads from a ByteBuffer and is appended last in legacy_append,
        // both for Bitmap and, wrapped, for BitmapDrawable.
        MediaFrameDecoder byteBufferFrameDecoder = new MediaFrameDecoder<>(bitmapPool, new MediaFrameDecoder.ByteBufferSource());
        registry.append("legacy_append", ByteBuffer.class, Bitmap.class, byteBufferFrameDecoder);
        registry.append("legacy_append", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder<>(resources, byteBufferFrameDecoder));

        // Manifest modules run after the defaults, so their append calls land behind the built-in
        // entries; every element must be a GlideModuleBase.
        for (GlideModuleBase glideModule : (ArrayList<GlideModuleBase>) manifestModules) {
            try {
                glideModule.registerComponents(registry);
            } catch (AbstractMethodError e) {
                ErrorReporter.report("Attempting to register a Glide v3 module. If you see this, you or one " + "of your dependencies may be including Glide v3 even though you're using Glide v4. " + "You'll need to find and remove (or update) the offending dependency. " + "The v3 module name is: " + glideModule.getClass().getName(), e);
                return null;
            }
        }
        return registry;
    }
}
