/*
 * Declares a single listener type for media playback analytics. It extends the media3 Player,
 * media-source, bandwidth-meter and DRM-session listener interfaces, so one implementer receives
 * all of those events. On top of those it adds its own callbacks for audio and video codec events,
 * DRM errors, dropped frames, queue updates, player attachment, sessions and release. Every method
 * is abstract, so an implementer must handle each callback even when it ignores one.
 */
package unnamed;

import android.os.Looper;

import com.google.common.collect.ImmutableList;
import androidx.media3.common.Player;

public interface AudioVideoEventListener extends Player.Listener, androidx.media3.exoplayer.source.MediaSourceEventListener, androidx.media3.exoplayer.upstream.BandwidthMeter.EventListener, androidx.media3.exoplayer.drm.DrmSessionEventListener {

    /**
     * The queue arrives as a raw ImmutableList paired with the media period id.
     */
    void onQueueUpdated(ImmutableList queue, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId);

    void onAudioCodecError(Exception error);

    void onAudioDecoderInitialized(long timeMs, long durationMs, String name);

    void onAudioDecoderReleased(String name);

    /**
     * The audio enable and disable callbacks receive an AudioTrackConfig, whereas their video
     * counterparts receive DecoderCounters.
     */
    void onAudioDisabled(androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig config);

    void onAudioEnabled(androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig config);

    void onAudioInputFormatChanged(androidx.media3.common.Format format, androidx.media3.exoplayer.DecoderReuseEvaluation evaluation);

    void onAudioPositionAdvancing(long timeMs);

    void onAudioSessionIdChanged(int sessionId);

    void onAudioUnderrun(int size, long sizeMs, long elapsedMs);

    void onDrmError(Exception error);

    void onDroppedAudioFrames(int count, long elapsedMs);

    void onPlayerAttached(androidx.media3.exoplayer.ExoPlayerImpl player, Looper looper);

    void onSessionCreated(String name);

    void onSessionEnded();

    void onSinkSessionChanged(androidx.media3.exoplayer.analytics.AnalyticsListener session);

    void onVideoCodecError(Exception error);

    void onVideoDecoderInitialized(long timeMs, long durationMs, String name);

    /**
     * Unlike onAudioDecoderReleased, which receives a decoder name, this receives DecoderCounters.
     */
    void onVideoDecoderReleased(androidx.media3.exoplayer.DecoderCounters counters);

    void onVideoDisabled(androidx.media3.exoplayer.DecoderCounters counters);

    void onVideoEnabled(androidx.media3.exoplayer.DecoderCounters counters);

    void onVideoDecoderCountersChanged(androidx.media3.exoplayer.DecoderCounters counters);

    void onVideoFrameRendered(long timeMs, Object output);

    void onVideoFramesDropped(int count, long elapsedMs);

    void onVideoInputFormatChanged(androidx.media3.common.Format format, androidx.media3.exoplayer.DecoderReuseEvaluation evaluation);

    void onVideoSizeChanged(int width, int height, boolean flag);

    /**
     * Takes no arguments, so any state that must be torn down lives in the implementation.
     */
    void release();
}
