/*
 * Runs one of two updates on a ViewModel, chosen by kind when the action fires. For kind 0 the
 * target must be a ChatSession; for any other kind it must be a VoiceRecorder, or the cast throws.
 */
package unnamed;

import android.media.MediaPlayer;

import io.reactivex.functions.Action;
import kotlin.Unit;
import androidx.lifecycle.ViewModel;

public final class MediaDurationAction implements Action {

    public final int kind;
    public final ViewModel target;


    public MediaDurationAction(ViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {

        // 0: reset the voice progress display to the full duration; any other value: update the recording state
        switch (kind) {

            case 0: {
                ChatSession chatSession = (ChatSession)target;
                TextProgressUpdater progressUpdater = chatSession.progressUpdater;
                // A session without a progress updater skips the reset entirely.
                if (progressUpdater != null) {
                    MediaPlayerHolder mediaHolder = chatSession.mediaHolder;
                    MediaPlayer mediaPlayer = mediaHolder.player;
                    // A missing player gives a duration of 0, which is formatted like any other
                    // value.
                    int duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
                    String durationText = ChatSession.formatDuration(duration);
                    MyVoiceDetailViewHolder viewHolder = (MyVoiceDetailViewHolder) progressUpdater.target;
                    viewHolder.remainTime.setText(((CharSequence)durationText));
                    // The text shows the whole duration while the bar goes back to 0.
                    viewHolder.timeProgress.setProgress(0);
                    Unit unit = Unit.INSTANCE;
                }
                return;
            }

            default: {
                ((VoiceRecorder)target).recordingState.setValue(!((VoiceRecorder)target).undoStack.empty());
                return;
            }

        }

    }

}
