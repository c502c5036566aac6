/*
 * Checks that zoom levels rise strictly from minimum to medium to maximum, logging at most one
 * error through ChannelErrors, the minimum check first.
 */
package unnamed;

public final class ZoomValidator {

    public static void validateZoomLevels(float minimumZoom, float mediumZoom, float maximumZoom) {
        // With 1, 3, 2 this check passes and the medium error is logged; with 2, 1, 3 only the
        // minimum error is logged.
        if (!(minimumZoom >= mediumZoom)) {
            if (!(mediumZoom >= maximumZoom)) {
                return;
            }

            ChannelErrors.logError("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
            return;
        }

        ChannelErrors.logError("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
    }
}
