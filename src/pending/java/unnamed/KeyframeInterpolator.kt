/*
 * Animates a vector through keyframes set at integer millisecond times. It uses an arc spline when
 * one is set and otherwise interpolates linearly between neighbouring keyframes with per-segment
 * easing. valueAt and velocityAt call prepare, which allocates output vectors and timeline arrays
 * once and rebuilds an existing spline when the initial or target vector changes. Both methods
 * then binary-search the sorted timeline for the segment holding the clamped play time, and
 * fractionAt converts that time into seconds or an eased fraction. Computed results are written
 * into reused output vectors, so the next call overwrites them.
 */
package unnamed

class KeyframeInterpolator<V : NumericVector>(
    val timeline: IntArrayList,
    val keyframes: IntObjectTable<KeyframeInfo<V>>,
    val dimension: Int,
    val defaultEasing: EasingCurve
) : DurationAnimation<V> {
    /**
     * Reused output for valueAt, created from the initial vector on the first prepare.
     */
    var startValue: V? = null
    /**
     * Reused output for velocityAt, created from the current vector.
     */
    var endValue:   V? = null
    /**
     * The initial and target vectors the spline was last built for, compared with == to skip
     * rebuilding.
     */
    var lastStart: V? = null
    var lastEnd:   V? = null

    /**
     * Filled with one zero per timeline entry and passed to ArcCurve.
     */
    var segmentIndices: IntArray = KeyframeDefaults.EmptyIntArray
    /**
     * Timeline times in seconds, for example 250 ms becomes 0.25.
     */
    var segmentTimes:   FloatArray = KeyframeDefaults.EmptyFloatArray
    
    /**
     * Scratch channel arrays of even length: A holds positions for valueAt and B holds velocities
     * for velocityAt.
     */
    var valueCacheA: FloatArray = KeyframeDefaults.EmptyFloatArray
    var valueCacheB: FloatArray = KeyframeDefaults.EmptyFloatArray
    
    /**
     * The empty sentinel is compared by identity. While spline is still the sentinel, linear
     * interpolation is used.
     */
    var spline               = KeyframeDefaults.EmptyArcCurve

    override fun duration(): Int {
        // dimension serves as the duration in milliseconds, and valueAt also compares elapsed time
        // against it.
        return dimension
    }

    override fun delay(): Int {
        return 0
    }

    override fun velocityAt(nanos: Long, initial: V, target: V, current: V): V {
        val millis = nanos / 1_000_000L
        // Nanoseconds are floored to milliseconds before clamping. A negative result returns the
        // current vector untouched.
        val elapsed = KeyframeDefaults.clampPlayTimeMillis(this, millis)
        if (elapsed < 0) return current
        prepare(initial, target, current)
        val out = endValue!!
        val interpolator = spline

        if (interpolator !== KeyframeDefaults.EmptyArcCurve) {
            val elapsedInt = elapsed.toInt()
            // This is a binary search over the sorted timeline. An exact hit gives its index, and
            // otherwise the result is the index of the last time below elapsed. For timeline
            // [0,300,1000] and elapsed 500, the loop ends with low 2 and insertion -3, giving
            // index 1. If elapsed is below the first entry, insertion is -1 and stays -1.
            val calculatedIdx = timeline.let { timeline ->
                val lastIndex = timeline.size - 1
                if (lastIndex < 0) {
                    CollectionErrors.throwEmpty(
                        ""
                    )
                }
                var low  = 0
                var high = lastIndex
                while (low <= high) {
                    val mid = (low + high) ushr 1
                    val pivot = timeline.content[mid]
                    when {
                        pivot < elapsedInt -> low  = mid + 1
                        pivot > elapsedInt -> high = mid - 1
                        else               -> return@let mid
                    }
                }
                val insertion = - (low + 1)
                if (insertion < -1) -(insertion + 2) else insertion
            }
            // The eased time in seconds is clamped to the spline's first start and last end before
            // lookup.
            var t        = fractionAt(calculatedIdx, elapsedInt, skipEasing = false)
            val values   = valueCacheB
            val range    = interpolator.segments
            var t0   = range[0][0].startTime
            var t1   = range[range.size - 1][0].endTime
            if (t < t0) t = t0
            if (t > t1) t = t1
            var seen = false
            val channelCount = values.size
            val curveCount   = range.size
            // Rows are scanned in order. Within a row, each channel pair takes the column at the
            // same position and writes a slope once t is at or before that segment's endTime.
            // Scanning stops after the first row that wrote anything.
            for (curve in 0 until curveCount) {
                var channel = 0
                var seg     = 0
                while (channel < channelCount - 1) {
                    val m = range[curve][seg]
                    if (t <= m.endTime) {
                        // A linear piece supplies centerX and centerY directly, while other pieces
                        // are first positioned at t.
                        if (m.isLinear) {
                            values[channel    ] = m.centerX
                            values[channel + 1] = m.centerY
                        } else {
                            m.setPoint(t)
                            values[channel    ] = m.slopeX()
                            values[channel + 1] = m.slopeY()
                        }
                        seen = true
                    }
                    channel += 2
                    seg++
                }
                if (seen) break
            }

            for (i in 0 until values.size) out.set(values[i], i)
            return out
        }
        // Without a spline, velocity is a one-millisecond finite difference times 1000, giving
        // units per second. For example, 2.0 then 2.5 gives 500.
        val before = elapsed - 1L
        val v1 = valueAt(before * 1_000_000L, initial, target, current)
        // v1 is copied into out before the second valueAt call because that call can overwrite the
        // shared startValue buffer that v1 may be.
        for (i in 0 until v1.size()) out.set(v1.get(i), i)
        val v2 = valueAt(elapsed * 1_000_000L, initial, target, current)
        for (i in 0 until v1.size()) {
            out.set((v2.get(i) - out.get(i)) * 1_000f, i)
        }
        return out
    }
    override fun valueAt(nanos: Long, initial: V, target: V, current: V): V {
        var v1: V = initial
        var v2: V = target

        val millis = nanos / 1_000_000L
        val elapsed = (KeyframeDefaults.clampPlayTimeMillis(this, millis)).toInt()
        
        // An exact keyframe time returns the keyframe's stored vector directly, and this check
        // takes precedence over the bounds checks below.
        val exact = keyframes.get(elapsed)
        if (exact != null) return exact.vector
        // Both bounds checks return before prepare, so the initial or target vector itself is
        // returned.
        if (elapsed >= this.dimension)    return target
        if (elapsed <= 0)       return initial
        prepare(initial, target, current)
        val out = startValue!!
        val interpolator = spline
        if (interpolator !== KeyframeDefaults.EmptyArcCurve) {
            val calculatedIdx = timeline.let { timeline ->
                val lastIndex = timeline.size - 1
                if (lastIndex < 0) {
                    CollectionErrors.throwEmpty(
                        ""
                    )
                }
                var low  = 0
                var high = lastIndex
                while (low <= high) {
                    val mid = (low + high) ushr 1
                    val pivot = timeline.content[mid]
                    when {
                        pivot < elapsed -> low  = mid + 1
                        pivot > elapsed -> high = mid - 1
                        else            -> return@let mid
                    }
                }
                val insertion = - (low + 1)
                if (insertion < -1) -(insertion + 2) else insertion
            }
            val t = fractionAt(calculatedIdx, elapsed, skipEasing = false)
            val values = valueCacheA
            val gRange = interpolator.segments
            val firstKnotStart = gRange[0][0].startTime
            val kBeyond  = gRange[gRange.size - 1][0].endTime
            // A t outside the spline's time range is extended linearly from the nearer end.
            if (t < firstKnotStart || t > kBeyond) {
                // Outside the spline: extend from the nearest end along its slope.
                var edge = firstKnotStart
                var row = gRange.size - 1
                // Past the end, the last row and kBeyond are used. Before the start, row 0 and
                // firstKnotStart are used.
                if (t > kBeyond) edge = kBeyond else row = 0
                val tx = t - edge
                var col = 0
                for (cIdx in values.indices step 2) {
                    val cur = gRange[row][col]
                    val linear = cur.isLinear
                    val cy = cur.centerY
                    val cx = cur.centerX
                    if (linear) {
                        // A linear piece gets its value at the edge from scaleDiff over its start
                        // and end points at the offset fraction, then adds centerX/centerY times
                        // tx.
                        val offset = (edge - cur.startTime) * cur.inverseDuration
                        values[cIdx]     = cx * tx + FloatOps.scaleDiff(cur.endX, cur.startX, offset, cur.startX)
                        values[cIdx + 1] = cy * tx + FloatOps.scaleDiff(cur.endY, cur.startY, offset, cur.startY)
                    } else {
                        // Other pieces are positioned at the edge, and the slope there times tx is
                        // added to the point.
                        cur.setPoint(edge)
                        val x = cur.radiusX * cur.factorX + cx
                        values[cIdx]     = cur.slopeX() * tx + x
                        val y = cur.radiusY * cur.factorY + cy
                        values[cIdx + 1] = cur.slopeY() * tx + y
                    }
                    col++
                }
            } else {
                val step = 2
                var seen = false
                // This is the same row and column walk as in velocityAt, but it writes positions
                // instead of slopes.
                for (k in gRange.indices) {
                    var vc = 0
                    var vcIdx = 0
                    while (vc < values.size - 1) {
                        val mono = gRange[k][vcIdx]
                        if (t <= mono.endTime) {
                            if (mono.isLinear) {
                                val f  = mono.inverseDuration
                                val p0 = mono.endX
                                val dp = mono.startX
                                // For linear pieces, the fraction through the segment is (t -
                                // startTime) times inverseDuration.
                                values[vc    ] = FloatOps.scaleDiff(p0, dp, (t - mono.startTime) * f, dp)
                                val p1 = mono.endY
                                val dp1 = mono.startY
                                values[vc + 1] = FloatOps.scaleDiff(p1, dp1, (t - mono.startTime) * f, dp1)
                            } else {
                                mono.setPoint(t)
                                values[vc    ] = mono.radiusX * mono.factorX + mono.centerX
                                values[vc + 1] = mono.radiusY * mono.factorY + mono.centerY
                            }
                            seen = true
                        }
                        vc += step.coerceAtLeast(1)
                        vcIdx++
                    }
                    if (seen) break
                }
            }
            for (i in values.indices) out.set(values[i], i)
            return out
        }
        // Map elapsed… to segment.
        val calculatedIdx = timeline.let { timeline ->
            val lastIndex = timeline.size - 1
            if (lastIndex < 0) {
                CollectionErrors.throwEmpty(
                    ""
                )
            }
            var low  = 0
            var high = lastIndex
            while (low <= high) {
                val mid = (low + high) ushr 1
                val pivot = timeline.content[mid]
                when {
                    pivot < elapsed -> low  = mid + 1
                    pivot > elapsed -> high = mid - 1
                    else            -> return@let mid
                }
            }
            val insertion = - (low + 1)
            if (insertion < -1) -(insertion + 2) else insertion
        }
        // With skipEasing, t is the eased 0..1 fraction within the segment rather than seconds.
        val t = fractionAt(calculatedIdx, elapsed, skipEasing = true)
        // Keyframe values at the segment ends replace the initial and target values.
        keyframes.get(timeline.get(calculatedIdx))?.vector?.let  { v1 = it }
        keyframes.get(timeline.get(calculatedIdx + 1))?.vector?.let { v2 = it }
        // This is a per-channel linear blend. For example, v1 2, v2 6 and t 0.25 give 2·0.75 +
        // 6·0.25 = 3.
        for (i in 0 until out.size()) out.set(v1.get(i) * (1f - t) + v2.get(i) * t, i)
        return out
    }

    /**
     * The result is in seconds. From the last timeline entry onward, it is elapsed/1000. At a
     * segment start, it is the start time. Otherwise, it is the start plus the eased share of the
     * segment: for 300..1000 at 650 with linear easing, (300 + 700·0.5)/1000 = 0.65. Easing comes
     * from the keyframe at the segment start, or else defaultEasing.
     */
    fun fractionAt(idx: Int, absol: Int, skipEasing: Boolean): Float {
        val elapsedReal = when {
            idx >= timeline.size - 1 -> absol.toFloat()
            else -> {
                val realStart = timeline.get(idx)
                val realEnd   = timeline.get(idx + 1)
                if (absol == realStart) {
                    realStart.toFloat()
                } else {
                    val segDur    = realEnd - realStart
                    val delayedBy = absol - realStart
                    val kf        = keyframes.get(realStart)
                    val dur       = kf?.easing ?: defaultEasing
                    val frac      = dur.transform(delayedBy.toFloat() / segDur)
                    // With skipEasing, the eased fraction is returned without converting it to
                    // time.
                    if (skipEasing) return frac
                    realStart + segDur * frac
                }
            }
        }
        val fraction = elapsedReal / 1_000f
        return fraction
    }

    fun prepare(P0: V, P1: V, P2: V) {
        val splineInterpolation = spline !== KeyframeDefaults.EmptyArcCurve

        // Only the first call allocates the output vectors and timeline arrays. Later calls reuse
        // them.
        if(startValue == null) {
            startValue = P0.newVector() as V
            endValue   = P2.newVector() as V
            val timelineClone = timeline
            segmentTimes = FloatArray(timelineClone.size) { index ->
                val entry = timelineClone.get(index)
                entry / 1_000f
            }

            segmentIndices = IntArray(timelineClone.size) { index ->
                val entry = timelineClone.get(index)
                keyframes.get(entry)
                0
            }
        }
        

        // prepare returns without building while spline is still the empty sentinel, or when the
        // spline was already built for equal initial and target vectors.
        if (!splineInterpolation ||
            (spline !== KeyframeDefaults.EmptyArcCurve && lastStart == P0 && lastEnd == P1)) return
        lastStart = P0; lastEnd = P1

        // The channel count is rounded up to even, so size 3 gives 4 and size 2 stays 2.
        val dim = P0.size() % 2 + P0.size()
        
        valueCacheA = FloatArray(dim)
        valueCacheB = FloatArray(dim)
        
        val tIdx      = timeline
        val kfs       = keyframes

        // There is one knot per timeline entry. Time 0 without a keyframe uses the initial vector,
        // and time equal to dimension without a keyframe uses the target. Any other time needs a
        // keyframe, or the !! throws.
        val knots = Array(tIdx.size) { index ->
            val entry   = tIdx.get(index)
            val entryKf = kfs.get(entry)

            when {
                entry == 0               && entryKf == null -> FloatArray(dim) { i ->     P0.get(i) }
                (entry == dimension) && entryKf == null -> FloatArray(dim) { i -> P1.get(i) }
                else                                       -> {
                    val src = entryKf!!.vector
                    FloatArray(dim) { i -> src.get(i) }
                }
            }
        }

        spline = ArcCurve(segmentIndices, segmentTimes, knots)
    }
}
