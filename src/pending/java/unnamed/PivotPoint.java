package unnamed;

/**
 * The point ImageScaleMatrix scales about (the PivotPoint of ScalableVideoView, which Maven Central does not serve).
 */
public enum PivotPoint {
    LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM, CENTER_TOP, CENTER, CENTER_BOTTOM, RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM
}
