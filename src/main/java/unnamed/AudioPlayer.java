/*
 * Wraps one Android MediaPlayer and tracks a PlayerState next to it, asking focusGate before each
 * operation whether it may run. prepare builds a fresh player through setDataSource, starts async
 * preparation and attaches prepared and error listeners. play, pause and release then move the
 * player and record each new state through setState, which tells stateListener first. Position and
 * duration queries return the real values only while playing or finished, and 1 otherwise.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

public final class AudioPlayer {
    public StateListener stateListener;
    public MediaPlayer mediaPlayer;
    /**
     * Created once with this and attached to every new MediaPlayer in setDataSource, so each
     * prepared source shares the same completion handling.
     */
    public MediaPlayer.OnCompletionListener completionListener = new PlayerCompletionListener(this);
    /**
     * Each check receives this player, and the guard's canPrepare, canStart, canStop and
     * canRelease calls decide whether the matching method does anything at all.
     */
    public final PlayerStateGuard focusGate = new PlayerStateGuard(
            new PrepareCheck(this),
            new ReleaseCheck(this),
            new StartCheck(this),
            new StopCheck(this),
            new PauseCheck(this)
    );
    public PlayerState state = PlayerState.INIT;

    /**
     * The listener runs before the field is written, so inside onStateChanged this.state still
     * holds the old value.
     */
    public final void setState(PlayerState state) {
        if (stateListener != null) {
            stateListener.onStateChanged(this.state, state);
        }
        this.state = state;
    }

    /**
     * A finished track reports its full duration as its position. A paused or idle player reports
     * 1, not the position it stopped at.
     */
    public final int getCurrentPosition() {
        if (PlayerState.FINISH == this.state) {
            return this.getDuration();
        }

        if (isPlayingNow()) {
            return this.mediaPlayer.getCurrentPosition();
        }

        return 1;
    }

    /**
     * Never returns zero or a negative value, so callers can divide by it. An unknown duration of
     * -1 from MediaPlayer, for example, becomes 1.
     */
    public final int getDuration() {
        if (this.mediaPlayer == null) {
            return 1;
        }
        if (PlayerState.FINISH != this.state && !this.isPlayingNow()) {
            return 1;
        }

        final int duration = this.mediaPlayer.getDuration();
        return duration > 0 ? duration : 1;
    }

    /**
     * Every call creates a new MediaPlayer and replaces the field. Music content type, media usage
     * and the legacy music stream are all set before the completion listener is attached.
     */
    public final void setDataSource(String dataSource) throws IOException {
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setDataSource(dataSource);
        this.mediaPlayer.setAudioAttributes(
                new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build()
        );
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mediaPlayer.setOnCompletionListener(this.completionListener);
    }

    /**
     * canStop is checked before the player is touched. An IllegalStateException from isPlaying,
     * thrown when the player is in a state that does not allow the query, is reported to
     * Crashlytics and counted as not playing.
     */
    public final boolean isPlayingNow() {
        try {
            return this.focusGate.canStop()
                    && this.mediaPlayer != null
                    && this.mediaPlayer.isPlaying();
        } catch (final IllegalStateException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public final void pause() {
        if (isPlayingNow()) {
            // The state changes to PAUSE before the player pauses, so a listener sees the change
            // while playback is still running.
            setState(PlayerState.PAUSE);
            this.mediaPlayer.pause();
        }
    }

    /**
     * Does nothing when canPrepare is false. onError and onPrepared are wrapped in platform
     * listeners, and the prepared wrapper also receives this player.
     */
    public final void prepare(final String dataSource, final Producer onPrepared, final Producer onError) throws IOException {
        if (this.focusGate.canPrepare()) {
            this.setDataSource(dataSource);
            if (this.mediaPlayer != null) {
                this.mediaPlayer.prepareAsync();
                this.mediaPlayer.setOnErrorListener(new PlayerErrorListener(onError));
                this.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this, onPrepared));
            }
        }
    }

    /**
     * Makes two separate checks. A running player is stopped and marked STOP before it is released
     * and marked RELEASE, so the listener sees both transitions in that order.
     */
    public final void release() {
        if (this.focusGate.canStop()) {
            this.mediaPlayer.stop();
            this.setState(PlayerState.STOP);
        }

        if (this.focusGate.canRelease()) {
            this.mediaPlayer.release();
            this.setState(PlayerState.RELEASE);
        }
    }

    public final void play(Producer onPlayable) {
        if (this.focusGate.canStart()) {
            // After FINISH the player seeks to 0, so play restarts from the beginning instead of
            // the end. onPlayable runs only after start and the START state are done.
            if (PlayerState.FINISH == this.state) {
                this.mediaPlayer.seekTo(0);
            }
            this.mediaPlayer.start();
            this.setState(PlayerState.START);
            onPlayable.call();
        }
    }

    public interface StateListener {
        void onStateChanged(PlayerState oldState, PlayerState newState);
    }

    /** Playback progress of the current source, in milliseconds. */
    public interface PlayerListener {
        void onStart(long duration);

        void onProgress(long position);

        void onFinish();

        void onCancel(long position);

        void onError(Throwable error);
    }

    public interface PlayerControls {
        void setDataSource(final String dataSource);

        void setListener(PlayerListener listener);

        void setStateListener(StateListener listener);

        void start();

        void pause();

        void stop();

        boolean isPlaying();
    }
}
