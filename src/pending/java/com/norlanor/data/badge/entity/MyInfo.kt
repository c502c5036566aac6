/*
 * Holds per-tab badge counts that Gson fills from the tab_ fields and reshapes them for three
 * uses: external badge types, main-screen tab badge keys and one app icon total.
 */
package com.norlanor.data.badge.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName
import r5.BadgeKey
import r5.ExternalBadgeType

data class MyInfo(
    @SerializedName("tab_new_card")
    val tabNewCard: Int,
    @SerializedName("tab_choice")
    val tabChoice: Int,
    @SerializedName("tab_community")
    val tabCommunity: Int,
    @SerializedName("tab_all_card")
    val tabAllCard: Int,
    @SerializedName("tab_square")
    val tabSquare: Int,
    @SerializedName("tab_chat")
    val tabChat: Int,
    @SerializedName("tab_menu")
    val tabMenu: Int,

    @SerializedName("tab_live")
    val tabLive: Int,
    @SerializedName("tab_checkin")
    val tabCheckIn: Int
) : BaseModel() {

    /**
     * Maps all nine counts one to one onto ExternalBadgeType values.
     */
    fun getExternalBadges(): Map<ExternalBadgeType, Int> {

        return mapOf(
            ExternalBadgeType.TODAY to tabNewCard,
            ExternalBadgeType.CHOICE to tabChoice,
            ExternalBadgeType.COMMUNITY to tabCommunity,
            ExternalBadgeType.ALL_CARD to tabAllCard,
            ExternalBadgeType.SQUARE to tabSquare,
            ExternalBadgeType.CHAT to tabChat,
            ExternalBadgeType.MENU to tabMenu,
            ExternalBadgeType.LIVE to tabLive,
            ExternalBadgeType.CHECKIN to tabCheckIn
        )

    }

    /**
     * Sums seven of the nine tabs, leaving out tabLive and tabCheckIn, so a count of 1 on every
     * tab gives 7.
     */
    fun getAppIconBadgeCount(): Int {

        return tabNewCard + tabChoice + tabCommunity + tabAllCard + tabSquare + tabChat + tabMenu
    }

    /**
     * Uses the same nine counts as getExternalBadges, keyed by BadgeKey for the main tab bar.
     */
    fun getMainActivityTabBadges(): Map<BadgeKey, Int> {

        return mapOf(
            BadgeKey.TAB_NEW_CARD to tabNewCard,
            BadgeKey.TAB_CHOICE to tabChoice,
            BadgeKey.TAB_COMMUNITY to tabCommunity,
            BadgeKey.TAB_ALL_CARD to tabAllCard,
            BadgeKey.TAB_SQUARE to tabSquare,
            BadgeKey.TAB_CHAT to tabChat,
            BadgeKey.TAB_MENU to tabMenu,
            BadgeKey.TAB_LIVE to tabLive,
            BadgeKey.TAB_CHECKIN to tabCheckIn
        )

    }


}
