package unnamed;

import android.os.Handler;

/**
 * createRenderers takes a Handler and four arguments of one type. onRendererChanged does nothing
 * unless overridden.
 */
public interface RendererFactory {
   androidx.media3.exoplayer.k[] createRenderers(Handler handler, androidx.media3.exoplayer.d.b videoListener,
         androidx.media3.exoplayer.d.b audioListener, androidx.media3.exoplayer.d.b textListener,
         androidx.media3.exoplayer.d.b metadataListener);

   default void onRendererChanged(androidx.media3.exoplayer.k renderer) {
   }
}
