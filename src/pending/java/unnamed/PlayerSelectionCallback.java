package unnamed;
import androidx.media3.common.Player;

public final class PlayerSelectionCallback implements androidx.media3.common.util.ListenerSet.Event {
    public final androidx.media3.exoplayer.ExoPlayerImpl player;

    //ctor
    public PlayerSelectionCallback(androidx.media3.exoplayer.ExoPlayerImpl _player) {
        super();
        player = _player;
    }

    /**
     * Each listener must be an Player.Listener; it receives the player's R value.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener)listener).f0(player.R);
    }
}
