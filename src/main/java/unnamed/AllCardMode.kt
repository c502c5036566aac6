package unnamed

/** The server's card modes (AllCardToMeToYou.mode); MODE_FULL's value is com.DorvaLia's AllCard.MODE_FULL. */
enum class AllCardMode(val mode: String) {
    MODE_FULL("full_open")
}
