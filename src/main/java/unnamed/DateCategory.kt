/*
 * Enumerates three date categories, each tied to a lowercase string identifier.
 */
package unnamed

enum class DateCategory(val idenetifier: String) {
    SELF_MEETING("self_meeting"),
    SOLO_GRAM("sologram"),
    LOVE_KNOWLEDGE("love_knowledge")
}
