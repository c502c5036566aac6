/*
 * Relays SurfaceTexture frame-available callbacks to a FrameSurface by raising its frameAvailable
 * flag.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameSurface surface;

    public FrameAvailableListener(FrameSurface frameSurface) {
        this.surface = frameSurface;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Frames arriving before the flag is read leave one true value.
        this.surface.frameAvailable.set(true);
    }
}
