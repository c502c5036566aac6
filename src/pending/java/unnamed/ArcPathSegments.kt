/*
 * For each gap between successive x values, builds a row of segments that are either straight
 * lines or quarter ellipses between coordinate pairs. The constructor turns each gap's type code
 * into a mode and creates one ArcSegment per x/y pair. Each segment precomputes its length and,
 * for arcs, an easing table. Callers call setProgress, then read getNormalX and getNormalY.
 */
package unnamed

import java.util.Arrays

public class ArcPathSegments(types: IntArray, xPoints: FloatArray, cPoints: Array<FloatArray>) {
    public val segments: Array<Array<ArcSegment>>

    init {
        // There is one row per gap between consecutive xPoints, so cPoints needs n + 1 entries and
        // types needs at least n.
        val n = xPoints.size - 1
        segments = Array(n) {
            emptyArray<ArcSegment>()
        }
        var quadrant = 1
        var lastQuadrant = 1
        for (j in 0 until n) {
            val type: Int = types[j]
            // Mode 3 is straight; mode 1 forces sign -1 and mode 2 forces sign +1. Type 3
            // alternates between 1 and 2 starting from the last one chosen, so its first use gives
            // 2. Unknown codes repeat the previous mode.
            val type2 = when (type) {
                0 -> 3
                1 -> {
                    quadrant = 1
                    quadrant
                }
                2 -> {
                    quadrant = 2
                    quadrant
                }
                3 -> {
                    quadrant = if (quadrant == 1) 2 else 1
                    quadrant
                }
                4 -> 4
                5 -> 5
                else -> lastQuadrant
            }
            lastQuadrant = type2
            val cPoint: FloatArray = cPoints[j]
            val cPoint2: FloatArray = cPoints[j + 1]
            val x1: Float = xPoints[j]
            val x2: Float = xPoints[j + 1]
            // Rounds the pair count up, e.g. a 4-value array gives 2 arcs, one per x/y pair.
            val len = cPoint.size / 2 + cPoint.size % 2
            val arc = Array(len) {
                ArcSegment(x1, x2, cPoint[it * 2], cPoint[it * 2 + 1], cPoint2[it * 2], cPoint2[it * 2 + 1], type2)
            }
            segments[j] = arc
        }
    }

    /**
     * startX and startY receive the gap's two x values; the other four are the start and end
     * coordinates.
     */
    public class ArcSegment(
        public val startX: Float,
        public val startY: Float,
        public val controlX: Float,
        public val controlY: Float,
        public val endX: Float,
        public val endY: Float,
        type: Int
    ) {
        /**
         * Maps arc-length fraction i/100 to a quarter-turn fraction; stays all zero for straight
         * segments.
         */
        public val lookupTable: FloatArray
        public val deltaX: Float
        public val deltaY: Float
        public val anchorX: Float
        public val anchorY: Float
        public val totalLength: Float
        public val sign: Float
        public val isLinear: Boolean
        public val invRange: Float
        public val scale: Float
        public var sinAngle = 0f
        public var cosAngle = 0f

        init {
            var sign = false
            val x2 = endX - controlX
            val y2 = endY - controlY
            // sign becomes -1 for mode 1, for mode 4 when y rises, and for mode 5 when y falls;
            // otherwise it is +1.
            if (type == 1 || (if (type == 4) {
                    y2 > 0
                } else if (type != 5) {
                    false
                } else {
                    y2 < 0
                })) {
                sign = true
            }else {
                sign = false
            }
            this.sign = if (sign) -1.0F else 1.0F
            val inverseRange: Float = 1.0F / (startY - startX)
            invRange = inverseRange

            lookupTable = FloatArray(101)
            var isLinear = false
            // A change under 0.001 on either axis makes the segment straight even if the mode asks
            // for an arc.
            if (type == 3 || Math.abs(x2) < 0.001f || Math.abs(y2) < 0.001f) {
                isLinear = true
                totalLength = Math.hypot(y2.toDouble(), x2.toDouble()).toFloat()
                scale = this.totalLength * inverseRange
                anchorX = x2 * inverseRange
                anchorY = y2 * inverseRange
                deltaX = Float.NaN
                deltaY = Float.NaN
            } else {

                deltaX = x2 * this.sign
                deltaY = y2 * -this.sign

                anchorX = if (sign) endX else controlX
                anchorY = if (sign) controlY else endY

                val cx = endX - controlX
                val cy = controlY - endY

                var lx = 0f
                var ly = cy
                var dis = 0f
                var add = 0f
                var step = 1
                // This shared array is overwritten by every arc segment built here and must hold
                // at least 91 entries; index 0 is not written here.
                val arr = ArcTables.arcLengths
                while (step <= 90) {
                    // accumulate the arc length over a quarter turn, one degree per step
                    val angle = (step * 90.0 / 90.0 * 0.017453292519943295).toFloat().toDouble()
                    val x = Math.sin(angle).toFloat() * cx
                    val y = Math.cos(angle).toFloat() * cy
                    add = Math.hypot((x - lx).toDouble(), (y - ly).toDouble()).toFloat()
                    dis += add
                    lx = x
                    ly = y

                    arr[step] = dis

                    step++
                }

                for (index in 1..90) {
                    arr[index] = arr[index] / dis
                }

                val size = lookupTable.size
                for (i in 0 until size) {
                    val position: Float = i / 100.0F
                    // An exact hit gives index/90; otherwise the entry just below is interpolated,
                    // e.g. 0.5 between arr[44]=0.49 and arr[45]=0.51 gives (0.5 + 44)/90 ≈ 0.494.
                    var index = Arrays.binarySearch(arr, 0, 91, position)

                    if (index < 0) {
                        if (index == -1) {
                            lookupTable[i] = 0F
                        } else {
                           index = -index - 2
                            lookupTable[i] = ((position - arr[index]) / (arr[index + 1] - arr[index]) + index) / 90F
                        }
                    } else {
                        lookupTable[i] = index / 90f
                    }
                }
                totalLength = dis
                scale = this.totalLength * invRange
            }
            this.isLinear = isLinear
        }

        /**
         * Rescales (v1, v2) to length scale and applies sign. setProgress must run first, because
         * the initial zero sine and cosine give a zero magnitude and NaN. Straight segments give
         * NaN because their deltas are NaN.
         */
        public fun getNormalX(): Float {
            val v1: Float = deltaX * cosAngle
            val v2: Float = -deltaY * sinAngle
            val magnitude = Math.hypot(v1.toDouble(), v2.toDouble()).toFloat()
            return v1 * sign * (scale / magnitude)
        }

        public fun getNormalY(): Float {
            val t1 = deltaX * cosAngle
            val t2 = -deltaY * sinAngle
            val magnitude = Math.hypot(t1.toDouble(), t2.toDouble()).toFloat()
            return t2 * sign * (scale / magnitude)
        }

        /**
         * With sign -1, progress is measured back from startY. The clamped fraction is eased
         * through lookupTable into an angle of up to π/2, whose sine and cosine getNormalX and
         * getNormalY read.
         */
        public fun setProgress(progress: Float) {
            val fraction = (if (sign == -1.0F) startY - progress else progress - startX) * invRange
            val eased = if (fraction <= 0.0F) {
                0.0F
            } else {
                if (fraction >= 1.0F) {
                    1.0F
                } else {
                    // A fraction below 1 keeps f under 100, so index + 1 stays inside the 101
                    // entries; e.g. 0.255 gives table[25] plus half the step to table[26].
                    val f = fraction * 100.0F
                    (f - f.toInt()) * (lookupTable[f.toInt() + 1] - lookupTable.get(f.toInt())) + lookupTable.get(f.toInt())
                }
            }
            val angle = (eased * 1.57079637f).toDouble()
            sinAngle = Math.sin(angle).toFloat()
            cosAngle = Math.cos(angle).toFloat()
        }
    }
}
