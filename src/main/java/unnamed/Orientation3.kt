package unnamed

/**
 * Horizontal or vertical orientation.
 */
enum class Orientation3 {
    /**
     * Ordinals follow declaration order: Horizontal is 0, Vertical is 1.
     */
    Horizontal,

    Vertical
}
