package unnamed

/** The main screen's bottom tabs, at their positions in MainTabView. */
enum class MainTab(val position: Int) {
    HOME(0),
    CHOICE(1),
    COMMUNITY(2),
    ALL_CARD(3),
    CHAT(4),
    PLAYGROUND(5);

    companion object {
        /** The chat tab under the name ChatTabClickListener reads. */
        @JvmField val CHAT_LIST = CHAT
    }
}
