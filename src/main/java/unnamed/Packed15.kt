package unnamed

/** 15비트 × 4슬롯을 1개의 Long에 패킹하는 유틸 */
object Packed15 {
    private const val MASK = 0x7fffL

    /** 15비트 값 4개와 최상위 플래그 비트를 Long 하나로 패킹/언패킹 */
    object Packed15Codec {
        /**
         * Index 0 to 3; e.g. index 2 reads bits 30 to 44.
         */
        fun unpackComponent(index: Int, packed: Long): Int {
            val shift = index * 15
            return ((packed shr shift) and MASK).toInt()
        }

        /**
         * Only the low 15 bits are kept (32768 packs as 0); bit 63 is always set, so
         * PACKED_DEFAULT is Long.MIN_VALUE.
         */
        fun pack(c0: Int, c1: Int, c2: Int, c3: Int) = run {
            val p0 = (c0.toLong()) and MASK
            val p1 = ((c1.toLong() and MASK) shl 15)
            val p2 = ((c2.toLong() and MASK) shl 30)
            val p3 = ((c3.toLong() and MASK) shl 45)
            // 최상위 비트는 항상 1로 설정
            p0 or p1 or p2 or p3 or Long.MIN_VALUE
        }
    }

    val PACKED_DEFAULT = Packed15Codec.pack(0, 0, 0, 0)
}
