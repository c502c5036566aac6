/*
 * Fetches the audio system service through the given Context and stores it in the shared static
 * AudioState.audioManager. Only then does it call onInitialized, so the callback can read that
 * field.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagerInitializer implements Runnable {
    public final Context context;
    public final InitCallback callback;

    public AudioManagerInitializer(Context context, InitCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AudioState.audioManager = (AudioManager) this.context.getSystemService("audio");
        this.callback.onInitialized();
    }
}
