/*
 * Holds the position, bounds, path rotation and named custom attributes of one motion state, plus
 * 18-slot value and derivative arrays. Instances sort by position through compareTo. mergeChanges
 * compares this state with another and ORs per-attribute change flags into an array the caller
 * owns. fillCustomValues copies one custom attribute's interpolated values out, by name. The float
 * comparisons used here treat two NaNs as equal and ignore differences of 1E-06 or less.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MotionConstraints implements Comparable {
    public static final String[] ATTRIBUTE_NAMES = {"position", "x", "y", "width", "height", "pathRotate"};
    public LinkedHashMap<String, androidx.constraintlayout.widget.ConstraintAttribute> customAttributes;
    public double[] derivatives;
    public float height;
    public int mode;
    public float pathRotate;
    public float position;
    public float time;
    public EasingCurve spline;
    public float width;
    public float x;
    public float y;
    public int frameIndex;
    public double[] values;

    public MotionConstraints() {
        // pathRotate starts as NaN. Under isDifferent, NaN against NaN counts as unchanged, and
        // NaN against any number counts as changed.
        this.pathRotate = Float.NaN;
        this.frameIndex = -1;
        this.mode = -1;
        this.customAttributes = new LinkedHashMap();
        this.values = new double[18];
        this.derivatives = new double[18];
    }

    /**
     * For example, 0.5 against 0.5000005 differs by 5E-07 and counts as equal. NaN against 0
     * counts as different.
     */
    public static boolean isDifferent(float f, float f1) {
        if(Float.isNaN(f) || Float.isNaN(f1)) {
            return Float.isNaN(f) != Float.isNaN(f1);
        }
        return Math.abs(f - f1) > 1E-06f;
    }

    /**
     * changed must have at least 5 entries. Flags are only ever set, never cleared, so a caller
     * can accumulate them over several comparisons. Index 0 is position, 1 and 2 both take the x/y
     * result, 3 is width and 4 is height. forceChanged sets 1 and 2 regardless of the values.
     */
    public final void mergeChanges(MotionConstraints other, boolean[] changed, boolean forceChanged) {
        boolean boundsChanged = (forceChanged | MotionConstraints.isDifferent(this.x, other.x)) | MotionConstraints.isDifferent(this.y, other.y);
        changed[0] = changed[0] | MotionConstraints.isDifferent(this.position, other.position);
        changed[1] = changed[1] | boundsChanged;
        changed[2] = boundsChanged | changed[2];
        changed[3] = changed[3] | MotionConstraints.isDifferent(this.width, other.width);
        changed[4] = changed[4] | MotionConstraints.isDifferent(this.height, other.height);
    }

    @Override
    public final int compareTo(Object other) {
        return Float.compare(this.position, ((MotionConstraints)other).position);
    }

    /**
     * An unknown name leaves values untouched. Otherwise values needs at least numberOfInterpolatedValues() slots, filled
     * from index 0.
     */
    public final void fillCustomValues(String name, double[] values) {
        androidx.constraintlayout.widget.ConstraintAttribute attribute = (androidx.constraintlayout.widget.ConstraintAttribute)this.customAttributes.get(name);
        if(attribute != null) {
            // A single-valued attribute takes this scalar path and writes only values[0].
            if(attribute.numberOfInterpolatedValues() == 1) {
                values[0] = (double)attribute.getValueToInterpolate();
                return;
            }
            int count = attribute.numberOfInterpolatedValues();
            float[] floats = new float[count];
            attribute.getValuesToInterpolate(floats);
            int target = 0;
            for(int source = 0; source < count; ++source) {
                values[target] = (double)floats[source];
                ++target;
            }
        }
    }

    /**
     * This constructor leaves every field at its Java default, unlike the no-argument one. The map
     * and both arrays stay null, pathRotate is 0, and frameIndex and mode are 0.
     */
    public MotionConstraints(int i) {
    }
}
