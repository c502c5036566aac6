/*
 * Builds and evaluates a keyframed oscillating value. buildCurve sorts the key points, copies them
 * into parallel arrays, fits a spline over their positions, and fills a period table with its
 * running integral; customValues can supply a custom periodic curve. getValue interpolates offset,
 * phase and amplitude at a time, integrates the period up to that time to get the wave's angle,
 * and applies one of several wave shapes. buildCurve must run before getValue, because getValue
 * reads the curve it creates.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public abstract class WaveKeyframes {
    public CurveData curve;
    public String label;
    public int waveShape;
    public String customValues;
    public int index;
    /**
     * Must be set and filled before buildCurve, which sorts it in place.
     */
    public ArrayList<KeyPoint> points;

    /**
     * The constructor takes phase, customValue, extraValue, value and position in that order,
     * which differs from the field order.
     */
    public static final class KeyPoint {
        public final int position;
        public final float value;
        public final float customValue;
        public final float phase;
        public final float extraValue;

        public KeyPoint(float phase, float customValue, float extraValue, float value, int position) {
            this.position = position;
            this.value = value;
            this.customValue = customValue;
            this.phase = phase;
            this.extraValue = extraValue;
        }
    }

    /**
     * The float and double arrays are parallel, with one entry per key point in sorted order.
     */
    public static final class CurveData {
        public PositionPeriodTable spline;
        public float[] values;
        public double[] times;
        public float[] phases;
        public float[] valuesX;
        public float[] valuesY;
        public SplineInterpolator splineTable;
        /**
         * Scratch buffer, two longer than the key point count, that getValue overwrites on every
         * call with the interpolated offset, phase and amplitude in slots 0 to 2.
         */
        public double[] tempValues;
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void applyAttributes(androidx.constraintlayout.widget.ConstraintAttribute attributes) {
    }

    public final void buildCurve() {
        ArrayList<KeyPoint> points = this.points;
        int size = points.size();
        // With no key points nothing is built, and curve keeps its previous value, which starts as
        // null.
        if (size == 0) {
            return;
        }
        // Points are sorted in place before any array is filled, so every array index follows the
        // comparator's order.
        Collections.sort(points, new SortKeyComparator());
        double[] x = new double[size];
        double[][] y = new double[size][3];
        int waveShape = this.waveShape;
        String customValues = this.customValues;
        CurveData curveData = new CurveData();
        PositionPeriodTable table = new PositionPeriodTable();
        table.periods = new float[0];
        table.positions = new double[0];
        curveData.spline = table;
        // The table's size field carries the wave shape, which getValue switches on.
        table.size = waveShape;
        if (customValues != null) {
            // values are written as "(v1, v2, ...)"
            double[] values = new double[customValues.length() / 2];
            // Each number is read between '(' or a comma and the next comma, and the last one up
            // to ')'. For example, "(0, 0.5, 1)" gives 0, 0.5 and 1; text that does not parse
            // throws NumberFormatException.
            int start = customValues.indexOf('(') + 1;
            int comma = customValues.indexOf(',', start);
            int count = 0;
            while (comma != -1) {
                values[count] = Double.parseDouble(customValues.substring(start, comma).trim());
                start = comma + 1;
                comma = customValues.indexOf(',', start);
                count++;
            }
            values[count] = Double.parseDouble(customValues.substring(start, customValues.indexOf(')', start)).trim());
            double[] parsed = Arrays.copyOf(values, count + 1);
            // With n parsed values the curve gets 3n-2 samples: n in the middle over 0 to 1 at
            // step 1/(n-1), n-1 shifted up and n-1 shifted down. For example, 3 values give 7
            // samples with step 0.5.
            int total = parsed.length * 3 - 2;
            int last = parsed.length - 1;
            double step = 1.0 / last;
            double[][] curveY = new double[total][1];
            double[] curveX = new double[total];
            // the values are repeated one period before and after to keep the curve periodic
            for (int i = 0; i < parsed.length; i++) {
                double value = parsed[i];
                // Middle samples sit at indices last to 2*last, upper copies at 2*last+1 onward
                // and lower copies at 0 to last-1.
                int middle = i + last;
                curveY[middle][0] = value;
                double time = i * step;
                curveX[middle] = time;
                if (i > 0) {
                    int upper = last * 2 + i;
                    curveY[upper][0] = value + 1.0;
                    curveX[upper] = time + 1.0;
                    int lower = i - 1;
                    curveY[lower][0] = value - 1.0 - step;
                    curveX[lower] = time + -1.0 - step;
                }
            }
            table.curve = new SplineTable(curveX, curveY);
        }
        curveData.values = new float[size];
        curveData.times = new double[size];
        curveData.phases = new float[size];
        curveData.valuesX = new float[size];
        curveData.valuesY = new float[size];
        float[] fArr = new float[size];
        // curve is assigned before the arrays are filled, so the loop below writes through
        // this.curve.
        this.curve = curveData;

        int pointIndex = 0;
        for (KeyPoint keyPoint : points) {
            float phase = keyPoint.phase;
            // Phase is scaled by 0.01 for x, and position is divided by 100 to give times, so
            // position 50 becomes 0.5.
            x[pointIndex] = phase * 0.01;
            double[] row = y[pointIndex];
            float value = keyPoint.value;
            row[0] = value;
            float customValue = keyPoint.customValue;
            row[1] = customValue;
            float extraValue = keyPoint.extraValue;
            row[2] = extraValue;
            CurveData data = this.curve;
            int position = keyPoint.position;
            data.times[pointIndex] = position / 100.0;
            data.phases[pointIndex] = phase;
            data.valuesX[pointIndex] = customValue;
            data.valuesY[pointIndex] = extraValue;
            data.values[pointIndex] = value;
            pointIndex++;
        }

        CurveData data = this.curve;
        float[] phases = data.phases;
        PositionPeriodTable spline = data.spline;
        double[] times = data.times;
        int timeCount = times.length;

        double[][] rows = new double[timeCount][3];
        float[] values = data.values;
        data.tempValues = new double[values.length + 2];
        double[] extraTemp = new double[values.length + 2];
        // Extra points carrying the first and last phase are inserted at 0 and 1 when the sorted
        // times do not already start at 0 or end at 1.
        if (times[0] > 0.0) {
            spline.insertPoint(0.0, phases[0]);
        }
        int lastTime = times.length - 1;
        if (times[lastTime] < 1.0) {
            spline.insertPoint(1.0, phases[lastTime]);
        }

        // Each row holds customValue, extraValue and value, which getValue reads back as offset,
        // phase and amplitude.
        for (int i = 0; i < rows.length; i++) {
            double[] row = rows[i];
            row[0] = data.valuesX[i];
            row[1] = data.valuesY[i];
            row[2] = values[i];
            spline.insertPoint(times[i], phases[i]);
        }
        int sumIndex = 0;
        double periodSum = 0.0;
        while (true) {
            float[] periods = spline.periods;
            if (sumIndex >= periods.length) break;
            periodSum += (double) periods[sumIndex];
            sumIndex++;
        }
        // area is the trapezoid-rule integral of the periods over their positions. For example,
        // periods 1 and 3 at positions 0 and 1 give an area of 2 and a sum of 4, so each period is
        // doubled to 2 and 6.
        int areaIndex = 1;
        double area = 0.0;
        while (true) {
            float[] periods = spline.periods;
            if (areaIndex >= periods.length) break;
            int previous = areaIndex - 1;
            float average = (periods[previous] + periods[areaIndex]) / 2.0F;
            double[] positions = spline.positions;
            area = (positions[areaIndex] - positions[previous]) * average + area;
            areaIndex++;
        }
        // normalize the periods so that their integral matches their sum
        int scaleIndex = 0;
        while (true) {
            float[] periods = spline.periods;
            if (scaleIndex >= periods.length) break;
            periods[scaleIndex] *= (float) (periodSum / area);
            scaleIndex++;
        }
        // slopes becomes the running trapezoid integral of the scaled periods, starting at 0, so
        // slopes[i] is the integral up to positions[i]. Continuing the example, periods 2 and 6
        // give slopes 0 and 4.
        spline.slopes[0] = 0.0;
        int slopeIndex = 1;
        while (true) {
            float[] periods = spline.periods;
            if (slopeIndex >= periods.length) break;
            int previous = slopeIndex - 1;
            float average = (periods[previous] + periods[slopeIndex]) / 2.0F;
            double[] positions = spline.positions;
            double distance = positions[slopeIndex] - positions[previous];
            double[] slopes = spline.slopes;
            slopes[slopeIndex] = distance * average + slopes[previous];
            slopeIndex++;
        }
        // A single key point gets no interpolator, and getValue then uses that point's values
        // directly.
        if (times.length > 1) {
            data.splineTable = SplineInterpolator.create(0, times, rows);
        } else {
            data.splineTable = null;
        }
        SplineInterpolator.create(0, x, y);
    }

    public final float getValue(float f) {
        CurveData curveData = this.curve;
        SplineInterpolator splineTable = curveData.splineTable;
        double[] tempValues = curveData.tempValues;
        if (splineTable != null) {
            splineTable.getPos(f, tempValues);
        } else {
            tempValues[0] = curveData.valuesX[0];
            tempValues[1] = curveData.valuesY[0];
            tempValues[2] = curveData.values[0];
        }
        double[] current = curveData.tempValues;
        double offset = current[0];
        double phase = current[1];
        PositionPeriodTable table = curveData.spline;
        double time = f;
        double position;
        // Times at or below 0 and at or above 1 clamp the integrated position to 0 and 1.
        if (time <= 0.0) {
            position = 0.0;
        } else if (time >= 1.0) {
            position = 1.0;
        } else {
            // binarySearch returns the index of an exact match, or minus the insertion point minus
            // one, which becomes the first position above the time. For example, positions 0, 0.5
            // and 1 with time 0.3 give -2, so found is 1.
            int found = Arrays.binarySearch(table.positions, time);
            if (found < 0) {
                found = -found - 1;
            }
            float period = table.periods[found];
            float previousPeriod = table.periods[found - 1];
            double currentPosition = table.positions[found];
            double previousPosition = table.positions[found - 1];
            // With periods 2 and 6 over 0 to 1, slope is 4; at time 0.5 the formula below gives
            // 0.5 + 1.0 + 0, so position is 1.5.
            double slope = (period - previousPeriod) / (currentPosition - previousPosition);
            // integral of the linearly interpolated period up to the given time
            position = (time * time - previousPosition * previousPosition) * slope / 2.0
                    + ((time - previousPosition) * (previousPeriod - slope * previousPosition) + table.slopes[found - 1]);
        }
        // The angle is in cycles, so 1.0 is one full period, and the interpolated phase shifts it.
        double angle = position + phase;

        double wave;
        double distance;
        // Shape 1 is a square wave of ±1, 2 a triangle between -1 and 1, 3 a rising and 4 a
        // falling sawtooth, 5 a cosine, 6 a 0-to-1 shape built from a squared triangle, 7 the
        // custom curve, and any other value a sine.
        switch (table.size) {
            case 1:
                wave = Math.signum(0.5 - angle % 1.0);
                break;
            case 2:
                distance = Math.abs((angle * 4.0 + 1.0) % 4.0 - 2.0);
                wave = 1.0 - distance;
                break;
            case 3:
                wave = (angle * 2.0 + 1.0) % 2.0 - 1.0;
                break;
            case 4:
                wave = 1.0 - (angle * 2.0 + 1.0) % 2.0;
                break;
            case 5:
                wave = Math.cos((phase + angle) * 6.283185307179586);
                break;
            case 6: {
                double bounce = 1.0 - Math.abs(angle * 4.0 % 4.0 - 2.0);
                distance = bounce * bounce;
                wave = 1.0 - distance;
                break;
            }
            case 7:
                // custom curve given by customValues
                wave = table.curve.evaluate(angle % 1.0);
                break;
            default:
                wave = Math.sin(6.283185307179586 * angle);
                break;
        }
        // The result is wave times the interpolated amplitude plus the interpolated offset, so
        // wave 0.5 with amplitude 2 and offset 1 gives 2.
        return (float) (wave * curveData.tempValues[2] + offset);
    }

    @Override
    public final String toString() {
        // After the label, each point is appended as "[position , value] ", with the value
        // formatted to at most two decimals, so position 30 and value 1.256 give "[30 , 1.26] ".
        String str = this.label;
        NumberFormat instance = new DecimalFormat("##.##");
        for (KeyPoint next : this.points) {
            str = StringBuilderUtils.of(str, "[").append(next.position).append(" , ")
                    .append(instance.format(next.value)).append("] ").toString();
        }
        return str;
    }
}
