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
        player.w0();
        player.o0(1, 10, setting);
        player.o0(2, 10, setting);
        player.n.e(21, new ItemIndexAction(volume));
    }
}
