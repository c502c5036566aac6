/*
 * Builds one VideoTrackInfo for each track in a group and marks whether each track falls within a
 * pixel cap derived from the viewport. The cap is the smallest pixel count among tracks that still
 * nearly fill the viewport after aspect-ratio fitting. If the viewport is unbounded, or no track
 * qualifies, every track counts as within the cap.
 */
package unnamed;

import android.graphics.Point;

import com.google.common.collect.ImmutableList;

public final class VideoTrackFactory implements TrackSelector.TrackInfo.Factory {
    public final TrackSelector.Parameters config;
    public final String tag;
    public final int[] ids;
    public final Point maxSize;

    public VideoTrackFactory(TrackSelector.Parameters parameters, String tag, int[] ids, Point maxSize) {
        this.config = parameters;
        this.tag = tag;
        this.ids = ids;
        this.maxSize = maxSize;
    }

    @Override
    public final ImmutableList create(int rendererIndex, TrackGroup trackGroup, int[] supports) {
        // Mixed-mime support is looked up per renderer from ids.
        int mixedSupport = this.ids[rendererIndex];
        int maxPixelCount;
        TrackSelector.Parameters parameters = this.config;
        Point viewportSize = this.maxSize;
        // A non-null maxSize overrides the viewport size from the parameters.
        int viewportWidth = viewportSize != null ? viewportSize.x : parameters.viewportWidth;
        int viewportHeight = viewportSize != null ? viewportSize.y : parameters.viewportHeight;
        boolean orientationMayChange = parameters.viewportOrientationMayChange;
        // Either dimension equal to MAX_VALUE means no viewport limit, so no pixel cap applies.
        if (viewportWidth == Integer.MAX_VALUE || viewportHeight == Integer.MAX_VALUE) {
            maxPixelCount = Integer.MAX_VALUE;
        } else {
            int smallestPixelCount = Integer.MAX_VALUE;
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                androidx.media3.common.Format format = trackGroup.formats[trackIndex];
                int width = format.u;
                int height = format.v;
                // Tracks with unknown or zero dimensions take no part in choosing the cap.
                if (width > 0 && height > 0) {
                    int fitWidth;
                    int fitHeight;
                    // Swap the viewport dimensions when the video and viewport orientations differ
                    if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                        fitWidth = viewportHeight;
                        fitHeight = viewportWidth;
                    } else {
                        fitHeight = viewportHeight;
                        fitWidth = viewportWidth;
                    }
                    // These cross products compare aspect ratios without division. Example: a
                    // 1280x720 viewport with a 1920x1080 track gives 1382400 for both, so the
                    // fitted size is (1280, 720).
                    int scaledWidth = width * fitHeight;
                    int scaledHeight = height * fitWidth;
                    Point sizeInViewport;
                    if (scaledWidth >= scaledHeight) {
                        sizeInViewport = new Point(fitWidth, MediaUtils.ceilDivide(scaledHeight, width));
                    } else {
                        sizeInViewport = new Point(MediaUtils.ceilDivide(scaledWidth, height), fitHeight);
                    }
                    int pixelCount = format.u * height;
                    // A track qualifies when it is at least 98% of the fitted size on each axis.
                    // Example: 1280x720 qualifies with 921600 pixels, 1920x1080 qualifies with
                    // 2073600 pixels, and 854x480 fails. The cap becomes 921600.
                    if (format.u >= ((int) (sizeInViewport.x * 0.98f)) && height >= ((int) (sizeInViewport.y * 0.98f)) && pixelCount < smallestPixelCount) {
                        smallestPixelCount = pixelCount;
                    }
                }
            }
            // If no track qualifies, the cap stays MAX_VALUE.
            maxPixelCount = smallestPixelCount;
        }
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            androidx.media3.common.Format format = trackGroup.formats[trackIndex];
            int width = format.u;
            int pixelCount = -1;
            // A width or height of -1 leaves pixelCount at -1. Such a track counts as within the
            // cap only when the cap is MAX_VALUE.
            if (width != -1 && format.v != -1) {
                pixelCount = width * format.v;
            }
            builder.add(new TrackSelector.VideoTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, supports[trackIndex], this.tag, mixedSupport, maxPixelCount == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixelCount)));
        }
        return builder.build();
    }
}
