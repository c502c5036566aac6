/*
 * Holds four corner colors as Long values, with a copy that keeps any corner given as 16L and an
 * equals that compares each corner through Color2.equalsValue.
 */
package unnamed

class FourColors(
    val topStart: Long,
    val topEnd: Long,
    val bottomStart: Long,
    val bottomEnd: Long
) {
    companion object {
        /**
         * Replaces topStart and, if given, topEnd and bottomEnd, while bottomStart always comes
         * from v. For example, copyDefault(v, 5L) keeps v's other three corners, and passing 16L
         * for topStart keeps v.topStart too, since copy treats that value this way.
         */
        fun copyDefault(
            v: FourColors,
            topStart: Long,
            topEnd: Long = v.topEnd,
            bottomEnd: Long = v.bottomEnd
        ): FourColors {
            return v.copy(topStart, topEnd, v.bottomStart, bottomEnd)
        }
    }

    // An argument of 16L keeps the current value.
    fun copy(
        topStart: Long,
        topEnd: Long,
        bottomStart: Long,
        bottomEnd: Long
    ): FourColors {
        val t1 = topStart
        val t2 = topEnd
        val t3 = bottomStart
        val t4 = bottomEnd
        val copy = FourColors(
            if (t1 != 16L) t1 else this.topStart,
            if (t2 != 16L) t2 else this.topEnd,
            if (t3 != 16L) t3 else this.bottomStart,
            if (t4 != 16L) t4 else this.bottomEnd
        )
        return copy
    }

    /**
     * Corners are checked in order and the first mismatch returns false; null or any other type is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && other is FourColors) {
            val v = other
            if (!Color2.equalsValue(topStart, v.topStart)) {
                return false
            }
            if (!Color2.equalsValue(topEnd, v.topEnd)) {
                return false
            }
            if (!Color2.equalsValue(bottomStart, v.bottomStart)) {
                return false
            }
            if (!Color2.equalsValue(bottomEnd, v.bottomEnd)) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Folds topStart, topEnd and bottomStart through HashUtils2.combineHash, then adds bottomEnd's
     * hash.
     */
    override fun hashCode(): Int {
        val flags: Int = Color2.flags
        val a = HashUtils2.combineHash(
            HashUtils2.combineHash(
                topStart.hashCode() * 31,
				31,
                topEnd
            ),
            31,
            bottomStart
        )
        return bottomEnd.hashCode() + a
    }
}
