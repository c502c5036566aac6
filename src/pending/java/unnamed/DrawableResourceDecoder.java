/*
 * Decoder that reports true for any Drawable source, since the cast throws otherwise, and wraps it
 * with UnownedDrawableResource, ignoring the requested width, height and options.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.IOException;

public final class DrawableResourceDecoder implements DataDecoder {
   @Override
   public final boolean handles(Object source, DecodeOptions options) throws IOException {
      Drawable drawable = (Drawable) source;
      return true;
   }

   @Override
   public final ResourceHolder decode(Object source, int width, int height, DecodeOptions options) throws IOException {
      return UnownedDrawableResource.wrap((Drawable) source);
   }
}
