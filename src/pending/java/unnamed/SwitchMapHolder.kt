package unnamed

/**
 * Maps [TypeCombinationMode] constants to the branch numbers used when switching over them.
 */
object SwitchMapHolder {
    @JvmField
    val typeCombinationModeSwitchMap: IntArray = IntArray(TypeCombinationMode.values().size).also {
        // Each entry is guarded on its own, so a constant missing at runtime leaves only its slot
        // at 0.
        try {
            it[TypeCombinationMode.COMMON_SUPER_TYPE.ordinal] = 1
        } catch (e: NoSuchFieldError) {
        }
        try {
            it[TypeCombinationMode.INTERSECTION_TYPE.ordinal] = 2
        } catch (e: NoSuchFieldError) {
        }
    }
}
