package unnamed

/** An enumeration of the different buttons on a mouse. */
enum class MouseButton {
    /**
     * Declaration order fixes the ordinals: Left is 0, Middle 1 and Right 2.
     */
    Left,
    Middle,
    Right
}
