package unnamed

internal object CornerDefaults {
    /**
     * This is the constant 0, but reading it still runs the init block.
     */
    val DEFAULT_VALUE: Int = 0

    init {
        // Initializes the corner key class together with this one
        ShapeKey.CornerFull
    }
}
