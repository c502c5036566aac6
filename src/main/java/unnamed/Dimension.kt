package unnamed

/**
 * Classifies a given dimension as being either the width or the height.
 */
enum class Dimension {
    /**
     * Only these two constants exist, so a when with Width and Height is exhaustive.
     */
    Width,
    Height
}
