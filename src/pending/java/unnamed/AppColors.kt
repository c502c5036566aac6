package unnamed

/**
 * Holds three shared ColorValue fields. Init blocks and property initializers run top to bottom
 * when the object is first used, so the extra ColorValue calls run between the field assignments.
 */
object AppColors {
    // Built but not kept.
    init {
        ColorValue(0.2f, 0.0f, 0.0f, 1.0f)
    }

    @JvmField
    val primaryColor: ColorValue = ColorValue(
        0.3f, 0.0f, 0.8f, 0.15f
    )

    @JvmField
    val primaryLightColor: ColorValue = ColorValue(
        0.05f, 0.7f, 0.1f, 1.0f
    )

    /**
     * Like the first block, these values are discarded; they run after primaryLightColor is set
     * and before defaultColor.
     */
    init {
        ColorValue(0.4f, 0.0f, 0.2f, 1.0f)
        ColorValue(0.4f, 0.0f, 1.0f, 1.0f)
        ColorValue(0.0f, 0.0f, 0.2f, 1.0f)
        ColorValue(0.0f, 0.0f, 1.0f, 1.0f)
    }

    @JvmField
    val defaultColor: ColorValue = ColorValue(
        0.2f, 0.0f, 0.0f, 1.0f
    )

    init {
        ColorValue(0.3f, 0.0f, 1.0f, 1.0f)
        ColorValue(0.0f, 0.0f, 0.0f, 1.0f)
    }

}
