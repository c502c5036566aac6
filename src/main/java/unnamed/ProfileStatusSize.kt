package unnamed

/** How large a profile photo is asked for: the original, or a thumbnail of the given width. */
enum class ProfileStatusSize(private val thumb: String) {
    ORIGIN(""),
    MEDIUM("300"),
    SMALL("100");

    /** The thumb size sent with the photo request. */
    fun size(): String = thumb
}
