/*
 * Player event callback that acts when the events contain 13 or 4. It reads whether command 6 is
 * available and writes that boolean into the owner's commandAvailableState; other events leave the
 * state unchanged.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceUpdater implements Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        PlaybackPlayer player = (PlaybackPlayer) p1;
        PlaybackPlayer.Events events = (PlaybackPlayer.Events) p2;
        if (events.containsAny(13, 4)) {
            boolean available = player.isCommandAvailable(6);
            HostState state = this.owner.commandAvailableState;
            Boolean value = available;
            ((MutableStateImpl) state).setValue(value);
        }
        return Unit.INSTANCE;
    }
    public PreferenceUpdater(PlayerControlsState owner) {
        this.owner = owner;
    }
    public final PlayerControlsState owner;
}
