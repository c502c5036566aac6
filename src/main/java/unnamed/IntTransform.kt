package unnamed

/**
 * A fun interface, so a lambda can stand for any transform.
 */
fun interface IntTransform {
    fun transform(value: Int): Int

    /** 변환 없이 그대로 전달하는 구현. */
    object Identity : IntTransform {
        override fun transform(value: Int): Int = value
    }
}
