/*
 * Keeps gradient colors and their stop positions in two parallel arrays of equal length, built
 * from two or three evenly spaced colors or from caller lists.
 */
package unnamed;

import java.util.ArrayList;

public final class GradientStops {
       public final int[] colors;
       public final float[] positions;

       public GradientStops(int startColor, int centerColor, int endColor) {
            this.colors = new int[]{startColor, centerColor, endColor};
            // With three colors, the center color lands exactly halfway, at 0.5.
            this.positions = new float[]{0.0f, 0.5f, 1.0f};
        }

        /**
         * With two colors, the stops are just the two ends, 0 and 1.
         */
        public GradientStops(int startColor, int endColor) {
            this.colors = new int[]{startColor, endColor};
            this.positions = new float[]{0.0f, 1.0f};
        }

        public GradientStops(ArrayList<Integer> colorsList, ArrayList<Float> offsetsList) {
            // The length comes from colorsList; a shorter offsetsList throws, and a null element
            // throws when unboxed.
            int size = colorsList.size();
            this.colors = new int[size];
            this.positions = new float[size];
            for (int i = 0; i < size; i++) {
                this.colors[i] = colorsList.get(i).intValue();
                this.positions[i] = offsetsList.get(i).floatValue();
            }
        }
    }
