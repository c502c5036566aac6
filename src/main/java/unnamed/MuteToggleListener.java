/*
 * Toggles a media player's sound on click, keeping the state in the activity's muted flag and
 * swapping its icon to match.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.norlanor.view.SelfMeetingPlayerActivity;

public final class MuteToggleListener implements View.OnClickListener {
    public final SelfMeetingPlayerActivity activity;
    public final MediaPlayer player;

    public MuteToggleListener(SelfMeetingPlayerActivity activity, MediaPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.muted) {
            player.setVolume(1, 1);
            this.activity.muteStateIcon.setImageResource(2131232585);
        } else {
            player.setVolume(0, 0);
            this.activity.muteStateIcon.setImageResource(2131232584);
        }
        // The flag flips after the volume change, so the branch above reads the state from before
        // the click.
        this.activity.muted = !this.activity.muted;
    }
}
