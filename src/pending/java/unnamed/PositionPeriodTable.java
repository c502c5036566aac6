/*
 * Keeps positions in ascending order with one period per position. toString prints both as paired
 * arrays.
 */
package unnamed;

import java.util.Arrays;

public final class PositionPeriodTable {
    public float[] periods;
    public SplineTable curve;
    public double[] positions;
    public double[] slopes;
    public int size;

    /**
     * Inserts while keeping positions sorted. binarySearch returns -(insertion point)-1 when the
     * value is absent, which is turned back into the insertion point, so -3 becomes 2. Both arrays
     * grow by one and the tail shifts right. slopes is reset to zeros of the new length. An equal
     * existing position gets the new entry placed before it.
     */
    public final void insertPoint(double d, float f) {
        int length = this.periods.length + 1;
        int iBinarySearch = Arrays.binarySearch(this.positions, d);
        if (iBinarySearch < 0) {
            iBinarySearch = -iBinarySearch;
            iBinarySearch--;
        }
        this.positions = Arrays.copyOf(this.positions, length);
        this.periods = Arrays.copyOf(this.periods, length);
        this.slopes = new double[length];
        double[] dArr = this.positions;
        System.arraycopy(dArr, iBinarySearch, dArr, iBinarySearch + 1, (length - iBinarySearch) - 1);
        System.arraycopy(this.periods, iBinarySearch, this.periods, iBinarySearch + 1, (length - iBinarySearch) - 1);
        this.positions[iBinarySearch] = d;
        this.periods[iBinarySearch] = f;
    }

    @Override
    public final String toString() {
        String str = Arrays.toString(this.positions);
        String arr = Arrays.toString(this.periods);
        StringBuilder sb = new StringBuilder("pos =");
        sb.append(str);
        sb.append(" period=");
        sb.append(arr);
        return sb.toString();
    }
}
