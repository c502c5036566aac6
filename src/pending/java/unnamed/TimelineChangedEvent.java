/*
 * Delivers a timeline change to one Player.Listener per call, as a ListenerSet event holding a
 * PlaybackInfo and an int captured at construction.
 */
package unnamed;
import androidx.media3.common.Player;

public final class TimelineChangedEvent implements androidx.media3.common.util.ListenerSet.Event {
    public final androidx.media3.exoplayer.PlaybackInfo owner;
    public final int index;

    public TimelineChangedEvent(androidx.media3.exoplayer.PlaybackInfo owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        Player.Listener listener2 = (Player.Listener) listener;
        // The timeline is read from the PlaybackInfo when invoke runs, not when the event is
        // built.
        androidx.media3.common.Timeline timeline = this.owner.timeline;
        // Notifies the listener through onTimelineChanged with its timeline and the index captured at construction.
        listener2.onTimelineChanged(timeline, this.index);
    }
}
