/*
 * Immutable, validated playback speed and pitch with exact value equality and a rounded integer
 * key for speed. DEFAULT holds 1.0 for both.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Locale;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);
    public final float pitch;
    public final float speed;
    public final int speedKey;

    static {
        ColorFormat.intToKey(0);
        ColorFormat.intToKey(1);
    }

    public PlaybackParameters(float speed, float pitch) {
        // checkArgument throws IllegalArgumentException for zero, negative or NaN values, since
        // NaN > 0 is false.
        Preconditions.checkArgument(speed > 0.0f);
        Preconditions.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        // speedKey is speed in thousandths, rounded: 1.5f gives 1500.
        this.speedKey = Math.round(speed * 1000.0f);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (getClass() != other.getClass()) {
            return false;
        }
        PlaybackParameters playbackParameters = (PlaybackParameters) other;
        // equals compares the floats exactly and ignores speedKey, so 1.0f and 1.0001f differ even
        // though both keys are 1000.
        if (this.speed != playbackParameters.speed || this.pitch != playbackParameters.pitch) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (17*31 + speed bits) * 31 + pitch bits; equal positive floats have equal raw
        // bits, which keeps this consistent with equals.
        return ((Float.floatToRawIntBits(this.speed) + 527) * 31) + Float.floatToRawIntBits(this.pitch);
    }

    @Override
    public final String toString() {
        Object[] args = {this.speed, this.pitch};
        String tag = ColorFormat.TAG;
        // Locale.US keeps '.' as the decimal separator.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
    }
}
