package unnamed;

import java.util.ArrayList;

public final class GradientStops {
       public final int[] colors;
       public final float[] positions;

       /**
        * Three colors are spread evenly at 0, 0.5 and 1. Two colors sit at 0 and 1.
        */
       public GradientStops(int i1, int i2, int i3) {
            this.colors = new int[]{i1, i2, i3};
            this.positions = new float[]{0.0f, 0.5f, 1.0f};
        }

        public GradientStops(int i1, int i2) {
            this.colors = new int[]{i1, i2};
            this.positions = new float[]{0.0f, 1.0f};
        }

        public GradientStops(ArrayList<Integer> list, ArrayList<Float> list2) {
            // The length comes from list; a shorter list2 throws, and a null element throws when
            // unboxed.
            int size = list.size();
            this.colors = new int[size];
            this.positions = new float[size];
            for (int i = 0; i < size; i++) {
                this.colors[i] = ((Integer) list.get(i)).intValue();
                this.positions[i] = ((Float) list2.get(i)).floatValue();
            }
        }
    }
