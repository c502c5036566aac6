/*
 * Maps float positions to int colours through sorted stops and resamples the mapping at new
 * positions, returning a new mapper whose stops are exactly those positions. An exact stop hit
 * copies its colour. Positions before the first stop or after the last one clamp to the end
 * colours. Anything in between is interpolated between the two neighbouring stops.
 */
package unnamed;

import java.util.Arrays;

public final class PiecewiseLinearMapper {
    public final float[] inputs;
    public final int[] outputs;

    public PiecewiseLinearMapper(float[] inputs, int[] outputs) {
        this.inputs = inputs;
        this.outputs = outputs;
    }

    public final PiecewiseLinearMapper remap(float[] positions) {
        int value;
        int[] values = new int[positions.length];
        for (int index = 0; index < positions.length; index++) {
            float position = positions[index];
            // binarySearch needs inputs sorted ascending. On a miss it returns -(insertionPoint) -
            // 1.
            int found = Arrays.binarySearch(this.inputs, position);
            if (found >= 0) {
                value = this.outputs[found];
            } else {
                int insertionPoint = -(found + 1);
                if (insertionPoint == 0) {
                    value = this.outputs[0];
                } else {
                    int[] outputs = this.outputs;
                    // This check uses outputs.length, so inputs and outputs must have the same
                    // length.
                    if (insertionPoint == outputs.length) {
                        value = outputs[outputs.length - 1];
                    } else {
                        int lower = insertionPoint - 1;
                        float[] inputs = this.inputs;
                        // Example: inputs {0, 1} and position 0.25 give found -2, insertionPoint
                        // 1, lower 0 and fraction 0.25.
                        float fraction = (position - inputs[lower]) / (inputs[insertionPoint] - inputs[lower]);
                        int[] stops = this.outputs;
                        value = ColorSpaceUtils.interpolateColor(fraction, stops[lower], stops[insertionPoint]);
                    }
                }
            }
            values[index] = value;
        }
        return new PiecewiseLinearMapper(positions, values);
    }
}
