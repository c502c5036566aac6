/*
 * Models each kind of row a card list can show as one subclass of a sealed type, and gives each
 * kind an integer id in the companion object. The ids do not follow declaration order, because
 * More is 3 and Interested is 4.
 */
package com.norlanor.data.card.entity.allcard

import com.DorvaLia.api.models.profile.Profile

sealed class AllCardItem {

    data class ToolTip(var count: Int = 0,
                       val filter: AllCardFilter? = null,
                       val isOpenAllCardToMe: Boolean = false,
                       var isEnableOpenAllCardToMe: Boolean = false,
                       var lastUpdateTime: String = "",
                       val toolTip: String,
                       val toolTipList: List<AllCardToolTip> = emptyList(),
                       val title: Int,
                       val description: String = "",
                       val icon: Int) : AllCardItem() {
        /**
         * Copied once from isEnableOpenAllCardToMe at construction, so later changes to that var
         * do not reach it. Being declared in the body, it is left out of equals, hashCode and
         * copy.
         */
        var isAllCardOpenIsEnable = isEnableOpenAllCardToMe

        /**
         * Overridden so the output also shows the body property, which the generated toString
         * omits.
         */
        override fun toString(): String {
            return "ToolTip(count=$count, filter=$filter, isOpenAllCardToMe=$isOpenAllCardToMe, " +
                    "isEnableOpenAllCardToMe=$isEnableOpenAllCardToMe, lastUpdateTime='$lastUpdateTime', " +
                    "toolTip='$toolTip', toolTipList=$toolTipList, title=$title, description='$description', " +
                    "icon=$icon, isAllCardOpenIsEnable=$isAllCardOpenIsEnable)"
        }
    }

    data class ToolTipToYou(val toolTip: String,
                            val toolTipList: List<AllCardToolTip> = emptyList(),
                            val description: String)  : AllCardItem()

    data class Interested(var isNavigate: Boolean = false,
                          var position: Int = 0,
                          var profileList: ArrayList<Profile> = ArrayList())  : AllCardItem()
    data class More(var type: String) : AllCardItem()
    /**
     * ToMeCard and ToYouCard carry identical fields, so only the subclass type distinguishes them.
     */
    data class ToMeCard(val candy: Int, val card: AllCardToMeToYou)  : AllCardItem()
    data class ToYouCard(val candy: Int, val card: AllCardToMeToYou)  : AllCardItem()
    data class Empty(val message: Int) : AllCardItem()
    data class Divider(val size: Int, val color: String = "#F6F9FB") : AllCardItem()

    // Item type ids
    companion object {
        /**
         * None has no matching subclass.
         */
        const val None = 0
        const val ToolTip = 1
        const val ToolTipToYou = 2
        const val Interested = 4
        const val More = 3
        const val ToMeCard = 5
        const val ToYouCard = 6
        const val Empty = 7
        const val Divider = 8
    }
}
