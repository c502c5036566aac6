/*
 * Per-tab badge counts from the server, exposed as an app-icon total and as two maps keyed by
 * different tab enums. Each map holds all nine counts.
 */
package com.DorvaLia.api.models.badge

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

import app.ui.main.badge.BadgeTab
import app.ui.main.badge.TabType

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
     * Sums seven tab counts and leaves out tabLive and tabCheckIn; with every count at 1 the
     * result is 7.
     */
    fun getAppIconBadgeCount(): Int = tabNewCard + tabChoice + tabCommunity + tabAllCard + tabSquare + tabChat + tabMenu

    /**
     * Builds a new HashMap on each call, so changes to it do not reach this model; tabNewCard is
     * keyed as TODAY here.
     */
    fun getExternalBadges(): Map<BadgeTab, Int> = hashMapOf(
        Pair(BadgeTab.TODAY, tabNewCard),
        Pair(BadgeTab.CHOICE, tabChoice),
        Pair(BadgeTab.COMMUNITY, tabCommunity),
        Pair(BadgeTab.ALL_CARD, tabAllCard),
        Pair(BadgeTab.SQUARE, tabSquare),
        Pair(BadgeTab.CHAT, tabChat),
        Pair(BadgeTab.MENU, tabMenu),
        Pair(BadgeTab.LIVE, tabLive),
        Pair(BadgeTab.CHECKIN, tabCheckIn)
    )

    /**
     * Holds the same counts as getExternalBadges, keyed by TabType instead.
     */
    fun getMainActivityTabBadges(): Map<TabType, Int> = hashMapOf(
        Pair(TabType.TAB_NEW_CARD, tabNewCard),
        Pair(TabType.TAB_CHOICE, tabChoice),
        Pair(TabType.TAB_COMMUNITY, tabCommunity),
        Pair(TabType.TAB_ALL_CARD, tabAllCard),
        Pair(TabType.TAB_SQUARE, tabSquare),
        Pair(TabType.TAB_CHAT, tabChat),
        Pair(TabType.TAB_MENU, tabMenu),
        Pair(TabType.TAB_LIVE, tabLive),
        Pair(TabType.TAB_CHECKIN, tabCheckIn)
    )
}
