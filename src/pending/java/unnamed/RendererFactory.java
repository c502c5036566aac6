/*
 * Builds the player's renderers from a handler and separate listeners for video, audio, text and
 * metadata events; onRendererChanged does nothing by default.
 */
package unnamed;

import android.os.Handler;

public interface RendererFactory {
   androidx.media3.exoplayer.Renderer[] createRenderers(Handler handler, androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener videoListener,
         androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener audioListener, androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener textListener,
         androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener metadataListener);

   default void onRendererChanged(androidx.media3.exoplayer.Renderer renderer) {
   }
}
