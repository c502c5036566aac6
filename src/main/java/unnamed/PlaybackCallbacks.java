/*
 * Pair of callbacks that an implementer receives when playback starts and when it stops.
 */
package unnamed;

public interface PlaybackCallbacks {
    void onStart();

    void onStop();
}
