/*
 * Gson model of per-tab badge counts, where each Int field is read from its own JSON key and
 * getAppIconBadgeCount folds them into one number.
 */
package com.norlanor.dorvalia.data.entity.badge

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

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
	 * Adds seven of the nine tab counts and leaves out tabLive and tabCheckIn, so nine counts of 1
	 * give 7; the Int sum wraps silently on overflow.
	 */
	fun getAppIconBadgeCount(): Int {
		return tabNewCard + tabChoice + tabCommunity + tabAllCard + tabSquare + tabChat + tabMenu
	}
}
