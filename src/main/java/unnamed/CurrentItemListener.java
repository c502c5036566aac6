/*
 * Reports which playlist entry is playing whenever playback starts. Each call gets a player and
 * its batch of events, reads the current media item index from the stored ExoPlayer rather than
 * the passed player, and hands that playlist entry to the callback. Pausing reports nothing.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CurrentItemListener implements Function2 {
    public final ExoPlayer player;
    public final List playlist;
    public final Function1 onItemChanged;

    public CurrentItemListener(ExoPlayer exoPlayer, List list, Function1 onItemChanged) {
        this.player = exoPlayer;
        this.playlist = list;
        this.onItemChanged = onItemChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Player playback = (Player) obj;
        Player.Events events = (Player.Events) obj2;

        if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) {
            ExoPlayer player = this.player;
            if (player.isPlaying()) {
                // getOrNull turns an index past the end into null, so for a three-item playlist an
                // index of 5 reports nothing.
                VoiceItem currentItem = (VoiceItem) CollectionsKt.getOrNull(this.playlist, player.getCurrentMediaItemIndex());
                if (currentItem == null) {
                    return Unit.INSTANCE;
                }
                this.onItemChanged.invoke(currentItem);
            }
        }
        return Unit.INSTANCE;
    }
}
