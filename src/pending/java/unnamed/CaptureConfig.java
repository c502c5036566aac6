/*
 * Immutable value entry pairing a capture frame rate with a temporal layer count, with field-based
 * equality, a matching hash and a readable dump for logging.
 */
package unnamed;

public final class CaptureConfig implements Metadata2.Entry {
    public final float captureFrameRate;
    public final int temporalLayerCount;

    public CaptureConfig(float captureFrameRate, int temporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.temporalLayerCount = temporalLayerCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so only another CaptureConfig with both fields equal
        // matches.
        if (obj != null && CaptureConfig.class == obj.getClass()) {
            CaptureConfig captureConfig = (CaptureConfig) obj;
            if (this.captureFrameRate == captureConfig.captureFrameRate && this.temporalLayerCount == captureConfig.temporalLayerCount) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This is the usual seeded hash, since 527 is 17 * 31: (17 * 31 + hash(rate)) * 31 +
        // layers.
        return ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31) + this.temporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.temporalLayerCount;
    }
}
