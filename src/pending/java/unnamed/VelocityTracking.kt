/*
 * Smooths pointer positions over a small sample window and projects them onto one axis before
 * handing them to a fling decay. Every offset is a Long that packs x as raw float bits in the high
 * 32 bits and y in the low 32 bits, and each helper unpacks and repacks with that layout.
 * trackAndDispatchVelocity keeps its window in the tracker state's buffer and count, so calls for
 * one gesture must share that state, and a down-only pointer clears it.
 */
package unnamed

/** Velocity tracking of pointer input (a copy of Compose internals), apart from VelocityUtils' injectors. */
object VelocityTracking {

    val controller: SpecController = SpecController()

    fun FlingDecayWrapperImpl.trackAndDispatchVelocity(
        event: VelocityPointer,
        orientation: Orientation?,
        direction: AxisConfig,
        unused: VelocityTrackerState,
        delta: Long,
    ) {
        val buff = unused.buffer
        val offset: Long = event.offset
        var x: Float = Float.fromBits((offset shr 32).toInt())
        var y: Float = Float.fromBits((offset and 0xffffffffL).toInt())

        // A down-only pointer starts a gesture: the window empties and the write slot returns to
        // 0.
        if (isDownOnly(event)) {
            unused.count = 0
            buff.reset()
        }

        // Pointers flagged only up or only down keep their own position. Every other pointer
        // enters the window, and the window's average replaces x and y.
        if (!isUpOnly(event) && !isDownOnly(event)) {
            // With three samples held, the slot at count is overwritten and count advances. For
            // example, count 2 writes slot 2, becomes 3 and wraps to 0 below, so the three slots
            // take turns.
            if (buff.size == 3) {
                val time: Int = unused.count
                unused.count = time + 1
                buff.replaceAt(time, event)
            } else buff.append(event)
            if (unused.count == 3) unused.count = 0
            val samples = buff.samples
            val size: Int = buff.size

            var i = 0
            var sum = 0.0f

            // Mean of the x halves: x values 1, 2 and 6 give 3. The y loop below does the same
            // with the low halves.
            while (i < size) {
                sum += Float.fromBits(((samples[i] as VelocityPointer).offset shr 32).toInt())
                i += 1
            }
            x = sum / buff.size.toFloat()

            val samples1 = buff.samples
            val size1: Int = buff.size

            var j = 0

            sum = 0.0f

            while (j < size1) {
                sum += Float.fromBits(((samples1[j] as VelocityPointer).offset and 0xffffffffL).toInt())
                j += 1
            }

            y = sum / buff.size.toFloat()
        }

        // Pack the averaged position and project it onto the configured axis.
        var calculatedVelocity: Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        // With an orientation, axis 1 takes x and axis 2 takes y. That value is placed on the
        // orientation's component and the other component is zeroed, so axis 2 with y 5 under
        // Horizontal gives (5, 0). Any other axis leaves the packed pair unchanged.
        if (orientation != null) {

            val axis: Int = direction.axis

            val velocity =
                if (axis == 1) Float.fromBits((calculatedVelocity shr 32).toInt())
                else if (axis == 2) Float.fromBits((calculatedVelocity and 0xffffffffL).toInt())
                else null

            if (velocity != null) {
                calculatedVelocity =
                    if (orientation === Orientation.Horizontal)
                        (velocity.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                    else
                        (0.0f.toRawBits().toLong() shl 32) or (velocity.toRawBits().toLong() and 0xffffffffL)
            }
        }

        this.decay.applyVelocity(
            event.timestamp,
            TimestampEvent.plus(
                calculatedVelocity,
                delta
            )
        )
    }

    /**
     * A pointer flagged both up and down, or neither, counts as neither up-only nor down-only.
     */
    fun isUpOnly(pointer: VelocityPointer): Boolean {
        return pointer.isUpward && !pointer.isDownward
    }

    fun isDownOnly(pointer: VelocityPointer): Boolean {
        return !pointer.isUpward && pointer.isDownward
    }


    /**
     * Returns the difference between the offset and the previous offset, both adjusted
     * for direction and axis, or zero if the pointer is at the boundary and
     * [allowedDirection] is false.
     */
    fun VelocityPointer.getAdjustedOffset(
        orientation: Orientation?,
        direction: AxisConfig,
        allowedDirection: Boolean
    ): Long {
        var disabledOffset = previousOffset

        if (orientation != null) {
            val axis = direction.axis
            val projected = when (axis) {
                1 -> Float.fromBits((disabledOffset shr 32).toInt())
                2 -> Float.fromBits((disabledOffset and 0xffffffffL).toInt())
                else -> null
            }

            // The previous offset is projected by the same axis rule as getAxisLockedOffset, so
            // both operands of the subtraction sit on the same component.
            disabledOffset = if (projected != null) {
                if (orientation == Orientation.Horizontal) {
                    (projected.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                } else {
                    (0.0f.toRawBits().toLong() shl 32) or (projected.toRawBits().toLong() and 0xffffffffL)
                }
            } else {
                disabledOffset
            }
        }

        return TimestampEvent.minus(
            getAxisLockedOffset(orientation, direction),
            disabledOffset
        ).let { d ->
            if (allowedDirection || !isAtBoundary) d else 0L
        }
    }

    fun VelocityPointer.getAxisLockedOffset(
        orientation: Orientation?,
        direction: AxisConfig
    ): Long {
        // Without an orientation, and for any axis other than 1 or 2, the offset comes back
        // unprojected.
        if (orientation == null) {
            return offset
        }

        val projected = when (direction.axis) {
            1 -> Float.fromBits((offset shr 32).toInt())
            2 -> Float.fromBits((offset and 0xffffffffL).toInt())
            else -> return offset
        }

        return if (orientation == Orientation.Horizontal) {
            (projected.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        } else {
            (0.0f.toRawBits().toLong() shl 32) or (projected.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
