/*
 * Defines the row models of a card list screen as one closed hierarchy, plus a single DiffUtil
 * item callback that compares them. The callback first decides identity: two rows are the same
 * item only when they are the same variant and share that variant's key field. For rows already
 * judged the same, it then decides whether a rebind is needed, by comparing chosen fields for
 * three variants and using whole data-class equality for the rest.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardFilter
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToMeToYou
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToolTip
import com.norlanor.dorvalia.data.entity.profile.Profile

sealed class AllCardItem {

    data class ToolTip(
        var count: Int = 0,
        val filter: AllCardFilter? = null,
        val isOpenAllCardToMe: Boolean = false,
        val isEnableOpenAllCardToMe: Boolean = false,
        val lastUpdateTime: String = "",
        val toolTip: String,
        val toolTipList: List<AllCardToolTip>,
        val title: Int,
        val description: String = "",
        val icon: Int
    ) : AllCardItem() {
        /**
         * Unlike the generated data-class form, this puts the string fields in single quotes.
         */
        override fun toString(): String {
            return "ToolTip(count=$count, filter=$filter, isOpenAllCardToMe=$isOpenAllCardToMe, " +
                "isEnableOpenAllCardToMe=$isEnableOpenAllCardToMe, lastUpdateTime='$lastUpdateTime', " +
                "toolTip='$toolTip', toolTipList=$toolTipList, title=$title, description='$description', icon=$icon)"
        }
    }

    data class ToolTipToYou(
        val toolTip: String,
        val toolTipList: List<AllCardToolTip>,
        val description: String
    ) : AllCardItem()

    /**
     * With no arguments this gives an 8-size divider in the "#F6F9FB" color.
     */
    data class Divider(
        val size: Int = 8,
        val color: String = "#F6F9FB"
    ) : AllCardItem()

    data class More(val type: String) : AllCardItem()

    data class Empty(val message: Int) : AllCardItem()

    data class ToMeCard(val candy: Int, val card: AllCardToMeToYou) : AllCardItem()

    data class ToYouCard(val candy: Int, val card: AllCardToMeToYou) : AllCardItem()

    /**
     * profileList is a mutable ArrayList, and the diff compares it by list equality.
     */
    data class Interested(
        val isNavigate: Boolean = false,
        val position: Int = 0,
        val profileList: ArrayList<Profile> = arrayListOf()
    ) : AllCardItem()

    companion object {

        /**
         * Each matching branch returns false when its key differs and otherwise falls through to
         * the final true. Two rows of different variants reach the else branch and are never the
         * same item.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AllCardItem>() {
            override fun areItemsTheSame(oldItem: AllCardItem, newItem: AllCardItem): Boolean {
                when {
                    oldItem is ToolTip && newItem is ToolTip -> {
                        // For a ToolTip, identity is the title resource alone, so every other
                        // field change becomes a content change.
                        if (oldItem.title != newItem.title) {
                            return false
                        }
                    }
                    oldItem is ToolTipToYou && newItem is ToolTipToYou -> {
                        if (oldItem.description != newItem.description) {
                            return false
                        }
                    }
                    oldItem is More && newItem is More -> {
                        if (oldItem.type != newItem.type) {
                            return false
                        }
                    }
                    // Only one Interested row is expected to exist, so an update to it is treated
                    // as an in-place change rather than a remove and insert.
                    oldItem is Interested && newItem is Interested -> {
                        // any two Interested items count as the same item
                    }
                    oldItem is ToMeCard && newItem is ToMeCard -> {
                        if (oldItem.card.idx != newItem.card.idx) {
                            return false
                        }
                    }
                    oldItem is ToYouCard && newItem is ToYouCard -> {
                        if (oldItem.card.idx != newItem.card.idx) {
                            return false
                        }
                    }
                    oldItem is Empty && newItem is Empty -> {
                        if (oldItem.message != newItem.message) {
                            return false
                        }
                    }
                    // Identity uses only the size. Two size-8 dividers with different colors count
                    // as the same item, and the color difference is then caught by data-class
                    // equality in areContentsTheSame, which rebinds the row.
                    oldItem is Divider && newItem is Divider -> {
                        if (oldItem.size != newItem.size) {
                            return false
                        }
                    }
                    else -> {
                        return false
                    }
                }
                return true
            }

            // DiffUtil calls this only after areItemsTheSame has returned true, so both arguments
            // are always the same variant here.
            override fun areContentsTheSame(oldItem: AllCardItem, newItem: AllCardItem): Boolean {
                when {
                    oldItem is ToolTip && newItem is ToolTip -> {
                        // title is left out because it is already the identity key. The lists are
                        // compared with haveSameElements rather than with ==.
                        if (oldItem.count != newItem.count || oldItem.filter != newItem.filter ||
                            oldItem.isOpenAllCardToMe != newItem.isOpenAllCardToMe || oldItem.isEnableOpenAllCardToMe != newItem.isEnableOpenAllCardToMe ||
                            oldItem.lastUpdateTime != newItem.lastUpdateTime || oldItem.toolTip != newItem.toolTip ||
                            !oldItem.toolTipList.haveSameElements(newItem.toolTipList) || oldItem.description != newItem.description ||
                            oldItem.icon != newItem.icon
                        ) {
                            return false
                        }
                    }
                    oldItem is ToolTipToYou && newItem is ToolTipToYou -> {
                        if (oldItem.toolTip != newItem.toolTip || !oldItem.toolTipList.haveSameElements(newItem.toolTipList)) {
                            return false
                        }
                    }
                    oldItem is Interested && newItem is Interested -> {
                        // position is not compared. For example, Interested(position = 0) and
                        // Interested(position = 3) with the same flag and profiles count as
                        // unchanged, so the row is not rebound.
                        if (oldItem.isNavigate != newItem.isNavigate || oldItem.profileList != newItem.profileList) {
                            return false
                        }
                    }
                    else -> {
                        // All other variants compare every constructor property. For example, a
                        // ToMeCard with the same card idx but a different candy value is the same
                        // item with changed contents, so it is rebound.
                        return oldItem == newItem
                    }
                }
                return true
            }
        }
    }
}
