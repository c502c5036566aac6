package unnamed

/**
 * A community tab page that loads its content again when the user comes back to it (CommunityTabListener, on the
 * tab shown after a switch).
 */
interface Initializable {
    fun initialize()
}
