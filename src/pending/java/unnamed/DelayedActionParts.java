package unnamed;

/**
 * DelayedAction's kind 0: a media3 audio sink's timer (a library lambda merged into the URL dialog's action by the
 * shrinker, under shrunk names); nothing in the app creates the action with that kind, so it stays out of the build.
 */
final class DelayedActionParts {
    static void run(Object target, int kind) {
        switch (kind) {
            case 0:
                androidx.media3.exoplayer.audio.DefaultAudioSink sink =
                        (androidx.media3.exoplayer.audio.DefaultAudioSink) target;
                // accumulatedSkippedSilenceDurationUs is reset to 0 only once it reaches 300000; below that this run changes
                // nothing.
                if (sink.accumulatedSkippedSilenceDurationUs >= 300000L) {
                    sink.listener.onSilenceSkipped();
                    sink.accumulatedSkippedSilenceDurationUs = 0L;
                }
                break;
        }
    }
}
