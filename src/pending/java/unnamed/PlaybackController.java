/*
 * Controller contract that adds a readiness check and the current playback state to
 * BaseController.
 */
package unnamed;

public interface PlaybackController extends BaseController {
    public boolean isReady();

    public PlaybackState getState();
}
