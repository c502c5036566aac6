/*
 * Two constructors that forward to MotionPhotoMetadata. The five-argument form passes its values
 * through unchanged, while the three-argument form fills the second, fourth and fifth slots and
 * fixes the first at 0.
 */
package unnamed;

import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata;

public final class DurationRange extends MotionPhotoMetadata {
    public DurationRange(long first, long second, long third) {
        // Long.MIN_VALUE + 1
        super(0L, first, -9223372036854775807L, second, third);
    }

    public DurationRange(long first, long second, long third, long fourth, long fifth) {
        super(first, second, third, fourth, fifth);
    }
}
