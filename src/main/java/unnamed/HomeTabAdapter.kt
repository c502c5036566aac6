/*
 * Shows HomeTab items in a RecyclerView, diffing updates by identifier and by full equality, and
 * styles each row by its new, badge and selected state. A click on a row passes that row's tab to
 * the function given to the constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.home.HomeTab

class HomeTabAdapter(
    private val onTabClick: (HomeTab) -> Unit
) : ListAdapter<HomeTab, HomeTabViewHolder>(DIFF_CALLBACK) {
    /**
     * Rows are the same item when identifiers match; contents count as unchanged only when the two
     * HomeTab objects are equal (==), and any other difference rebinds the row.
     */
    object DIFF_CALLBACK : DiffUtil.ItemCallback<HomeTab>() {
        override fun areItemsTheSame(oldItem: HomeTab, newItem: HomeTab): Boolean {
            return oldItem.identifier == newItem.identifier
        }

        override fun areContentsTheSame(oldItem: HomeTab, newItem: HomeTab): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTabViewHolder {
        return HomeTabViewHolder(
            FragmentHomeTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onTabClick
        )
    }

    override fun onBindViewHolder(holder: HomeTabViewHolder, position: Int) {
        val homeTab = getItem(position)
        holder.binding.run {
            nameText.text = homeTab.name
            // A new tab shows only the new mark and hides the badge. Otherwise the badge shows
            // whenever its value is nonzero, e.g. badge 3 shows and badge 0 hides.
            badge.isVisible = if (homeTab.isNew) {
                newMark.isVisible = true
                false
            } else {
                newMark.isVisible = false
                homeTab.badge != 0
            }
            root.setOnClickListener {
                holder.onTabClick(homeTab)
            }
            if (homeTab.isSelected) {
                nameText.setTextAppearance(R.style.Pretendard_Main_S_Bold)
                nameText.setTextColor(root.resources.getColor(R.color.gray_100, null))
            } else {
                nameText.setTextAppearance(R.style.Pretendard_Main_S_Medium)
                nameText.setTextColor(root.resources.getColor(R.color.gray_30, null))
            }
        }
    }
}
