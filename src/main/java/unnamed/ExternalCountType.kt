/*
 * Nine counter kinds, each with a lowercase string key; the key need not match the constant's
 * name, since ALL_CARD uses "all".
 */
package unnamed

enum class ExternalCountType(val key: String) {
    TODAY("today"),
    CHOICE("choice"),
    COMMUNITY("community"),
    ALL_CARD("all"),
    SQUARE("square"),
    CHAT("chat"),
    MENU("menu"),
    LIVE("live"),
    CHECKIN("checkin");

    /**
     * Prints only the key, so ALL_CARD shows as ExternalCountType{all}.
     */
    override fun toString(): String {
        return "ExternalCountType{$key}"
    }

}
