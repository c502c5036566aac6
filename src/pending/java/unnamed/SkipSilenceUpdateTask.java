/*
 * Applies a skip-silence setting to the player reached through the owner's listener. The player's
 * listeners are told only when the setting actually changes.
 */
package unnamed;

public final class SkipSilenceUpdateTask implements Runnable {
    public final PlayerWrapper owner;
    public final boolean enabled;

    public SkipSilenceUpdateTask(PlayerWrapper owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener listenerHost = this.owner.listener;
        androidx.media3.exoplayer.ExoPlayerImpl player = listenerHost.this$0;

        // Returning early means a repeated value sends no change event.
        if (player.skipSilenceEnabled == this.enabled) {
            return;
        }

        // The field is updated before the event is sent, so listeners that read the player see the
        // new value.
        player.skipSilenceEnabled = this.enabled;
        player.listeners.sendEvent(23, new SkipSilenceChangedEvent(this.enabled));
    }
}
