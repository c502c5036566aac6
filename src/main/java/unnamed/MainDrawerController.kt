package unnamed

/** A screen with the main drawer, which other views ask to open it. */
interface MainDrawerController {
    fun openDrawer()
}
