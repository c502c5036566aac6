package unnamed

/**
 * 객체 초기화 시점부터 경과한 시간을 나노초로 제공하는 단조 시계
 */
object MonotonicClock : ElapsedClock {

    /**
     * Fixed on first access of the object, so readings are relative, never wall time.
     */
    val startNanos: Long = System.nanoTime()

    @JvmStatic
    fun elapsedNanos(): Long = System.nanoTime() - startNanos
}
