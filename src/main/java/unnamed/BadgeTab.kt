/*
 * Names the badge slots, each tied to a string key; the companion map turns a key back into its
 * entry, and returns null for unknown keys.
 */
package unnamed

enum class BadgeTab(val key: String) {
  TAB_NEW_CARD("tab_new_card"),
  TAB_CHOICE("tab_choice"),
  TAB_COMMUNITY("tab_community"),
  TAB_ALL_CARD("tab_all_card"),
  TAB_SQUARE("tab_square"),
  TAB_LIVE("tab_live"),
  TAB_CHECKIN("tab_checkin"),
  TAB_CHAT("tab_chat"),
  TAB_MENU("tab_menu"),
  NOTIFICATION("notification"),
  APP_UPDATE("app_update");

  companion object {
    @JvmField val badgeKeyMap: Map<String, BadgeTab> = entries.associateBy { it.key }

    @JvmStatic fun from(key: String): BadgeTab? = badgeKeyMap[key]
  }
}
