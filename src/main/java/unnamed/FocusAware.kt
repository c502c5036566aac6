package unnamed

/**
 * 포커스 상태를 제공하는 인터페이스
 */
interface FocusAware {
    /**
     * 현재 포커스 상태를 반환
     */
    fun isFocused(): Boolean

    /**
     * 포커스를 가지고 있는지 여부
     */
    val hasFocus: Boolean
}
