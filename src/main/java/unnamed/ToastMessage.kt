package unnamed

/** A toast a view model asks its screen to show, and where on the screen. */
data class ToastMessage(val text: String, val position: Position) {
    enum class Position { CENTER }
}
