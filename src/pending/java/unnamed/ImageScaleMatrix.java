/*
 * Builds android.graphics.Matrix scalings between a source size and a target size for a set of
 * scale types. Fit helpers give the axis with the smaller source/target ratio a scale of 1 and
 * shrink the other axis. Crop helpers give the axis with the larger ratio a scale of 1 and stretch
 * the other. Fill helpers scale each axis by target over source. Each helper ends in pivotMatrix,
 * which turns a PivotPoint into a point inside the source rectangle, and getMatrix dispatches a
 * ScaleType to the right helper.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImageScaleMatrix {
    public final IntPair source;
    public final IntPair target;

    public ImageScaleMatrix(IntPair source, IntPair target) {
        this.source = source;
        this.target = target;
    }

    /**
     * Builds a fresh Matrix that scales by the given factors about the pivot, so the pivot point
     * itself stays fixed.
     */
    public static Matrix scaleMatrix(float scaleX, float scaleY, float pivotX, float pivotY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);
        return matrix;
    }

    /**
     * Example with source 200x100 and target 100x100: the ratios are 2 and 1, and max is 2, so
     * scaleX = 1 and scaleY = 2. A zero target dimension gives infinite or NaN floats rather than
     * an exception.
     */
    public final Matrix cropMatrix(PivotPoint pivotPoint) {
        IntPair source = this.source;
        float width = ((float) source.width) / ((float) this.target.width);
        float height = ((float) source.height) / ((float) this.target.height);
        float max = Math.max(width, height);
        return pivotMatrix(max / width, max / height, pivotPoint);
    }

    /**
     * With the same 200x100 source and 100x100 target, min is 1, so scaleX = 0.5 and scaleY = 1.
     * The axis with the larger ratio shrinks and the other is left unscaled.
     */
    public final Matrix fitMatrix(PivotPoint pivotPoint) {
        IntPair source = this.source;
        float width = ((float) source.width) / ((float) this.target.width);
        float height = ((float) source.height) / ((float) this.target.height);
        float min = Math.min(width, height);
        return pivotMatrix(min / width, min / height, pivotPoint);
    }

    /**
     * Pivot coordinates come from the source size, not the target size. For example, a 200x100
     * source gives CENTER = (100, 50) and RIGHT_BOTTOM = (200, 100). A null pivot throws
     * NullPointerException from the enum switch.
     */
    public final Matrix pivotMatrix(float scaleX, float scaleY, PivotPoint pivotPoint) {
        IntPair source = this.source;
        int height = source.height;
        int width = source.width;
        float pivotY = 0.0f;
        float pivotX = 0.0f;
        switch (pivotPoint) {
            case LEFT_TOP:
                break;
            case LEFT_CENTER:
                pivotY = ((float) height) / 2.0f;
                break;
            case LEFT_BOTTOM:
                pivotY = (float) height;
                break;
            case CENTER_TOP:
                pivotX = ((float) width) / 2.0f;
                break;
            case CENTER:
                pivotX = ((float) width) / 2.0f;
                pivotY = ((float) height) / 2.0f;
                break;
            case CENTER_BOTTOM:
                pivotX = ((float) width) / 2.0f;
                pivotY = (float) height;
                break;
            case RIGHT_TOP:
                pivotX = (float) width;
                break;
            case RIGHT_CENTER:
                pivotX = (float) width;
                pivotY = ((float) height) / 2.0f;
                break;
            case RIGHT_BOTTOM:
                pivotX = (float) width;
                pivotY = (float) height;
                break;
            default:
                // This branch runs only for a PivotPoint constant not listed above; it reports the
                // error and returns a null matrix.
                ChannelErrors.report("Illegal PivotPoint");
                return null;
        }
        return scaleMatrix(scaleX, scaleY, pivotX, pivotY);
    }

    /**
     * Scales each axis independently by target over source. For example, a 200x100 source with a
     * 100x100 target gives 0.5 on x and 1 on y, anchored at the pivot.
     */
    public final Matrix fillPivotMatrix(PivotPoint pivotPoint) {
        return pivotMatrix(((float) this.target.width) / ((float) this.source.width), ((float) this.target.height) / ((float) this.source.height), pivotPoint);
    }

    /**
     * Entry point from a ScaleType to a matrix. A null type throws from the switch, and an
     * unlisted type returns null.
     */
    public final Matrix getMatrix(ScaleType scaleType) {
        IntPair source = this.source;
        int height = source.height;
        int width = source.width;
        int height2 = this.target.height;
        switch (scaleType) {
            case NONE:
                // Gives the same factors as fillPivotMatrix with LEFT_TOP: target over source on
                // each axis, pivoted at the origin.
                return pivotMatrix(((float) this.target.width) / ((float) width), ((float) height2) / ((float) height), PivotPoint.LEFT_TOP);
            case FIT_XY:
                // An identity scale: FIT_XY leaves the source unchanged here.
                return pivotMatrix(1.0f, 1.0f, PivotPoint.LEFT_TOP);
            case FIT_CENTER:
                return fitMatrix(PivotPoint.CENTER);
            case FIT_START:
                return fitMatrix(PivotPoint.LEFT_TOP);
            case FIT_END:
                return fitMatrix(PivotPoint.RIGHT_BOTTOM);
            case LEFT_TOP:
                return fillPivotMatrix(PivotPoint.LEFT_TOP);
            case LEFT_CENTER:
                return fillPivotMatrix(PivotPoint.LEFT_CENTER);
            case LEFT_BOTTOM:
                return fillPivotMatrix(PivotPoint.LEFT_BOTTOM);
            case CENTER_TOP:
                return fillPivotMatrix(PivotPoint.CENTER_TOP);
            case CENTER:
                return fillPivotMatrix(PivotPoint.CENTER);
            case CENTER_BOTTOM:
                return fillPivotMatrix(PivotPoint.CENTER_BOTTOM);
            case RIGHT_TOP:
                return fillPivotMatrix(PivotPoint.RIGHT_TOP);
            case RIGHT_CENTER:
                return fillPivotMatrix(PivotPoint.RIGHT_CENTER);
            case RIGHT_BOTTOM:
                return fillPivotMatrix(PivotPoint.RIGHT_BOTTOM);
            case LEFT_TOP_CROP:
                return cropMatrix(PivotPoint.LEFT_TOP);
            case LEFT_CENTER_CROP:
                return cropMatrix(PivotPoint.LEFT_CENTER);
            case LEFT_BOTTOM_CROP:
                return cropMatrix(PivotPoint.LEFT_BOTTOM);
            case CENTER_TOP_CROP:
                return cropMatrix(PivotPoint.CENTER_TOP);
            case CENTER_CROP:
                return cropMatrix(PivotPoint.CENTER);
            case CENTER_BOTTOM_CROP:
                return cropMatrix(PivotPoint.CENTER_BOTTOM);
            case RIGHT_TOP_CROP:
                return cropMatrix(PivotPoint.RIGHT_TOP);
            case RIGHT_CENTER_CROP:
                return cropMatrix(PivotPoint.RIGHT_CENTER);
            case RIGHT_BOTTOM_CROP:
                return cropMatrix(PivotPoint.RIGHT_BOTTOM);
            case START_INSIDE:
                // The test compares the target width and height with the source dimensions.
                if (this.target.width > width || height2 > height) {
                    // Example: a 200x100 source with a 300x100 target is larger in width, so it
                    // uses fit. A 100x50 target uses fill, with scale 0.5 on both axes.
                    return fitMatrix(PivotPoint.LEFT_TOP);
                }
                return fillPivotMatrix(PivotPoint.LEFT_TOP);
            case CENTER_INSIDE:
                if (this.target.width > width || height2 > height) {
                    return fitMatrix(PivotPoint.CENTER);
                }
                return fillPivotMatrix(PivotPoint.CENTER);
            case END_INSIDE:
                if (this.target.width > width || height2 > height) {
                    return fitMatrix(PivotPoint.RIGHT_BOTTOM);
                }
                return fillPivotMatrix(PivotPoint.RIGHT_BOTTOM);
            default:
                return null;
        }
    }
}
