/*
 * Passes an integer setting change on to the player: the thread is checked, the same value goes to
 * renderers 1 and 2 as message 10, then listeners receive event 21.
 */
package unnamed;

public final class PlayerSettingUpdater implements EventSource.Listener {

    public final androidx.media3.exoplayer.ExoPlayerImpl player;

    public PlayerSettingUpdater(androidx.media3.exoplayer.ExoPlayerImpl player) {
        this.player = player;
    }

    @Override
    public final void onEvent(Object previous, Object current) {
        // current must be a non-null Integer or the cast or unboxing throws; previous is ignored.
        Integer setting = (Integer) current;
        int volume = setting.intValue();
        androidx.media3.exoplayer.ExoPlayerImpl player = this.player;
        // Checked before any message is sent.
        player.verifyApplicationThread();
        player.sendRendererMessage(1, 10, setting);
        player.sendRendererMessage(2, 10, setting);
        player.listeners.sendEvent(21, new ItemIndexAction(volume));
    }
}
