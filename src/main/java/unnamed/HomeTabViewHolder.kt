/*
 * Row holder that keeps a tab item's binding and a callback taking a HomeTab.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.norlanor.dorvalia.data.entity.home.HomeTab

class HomeTabViewHolder(
        val binding: FragmentHomeTabItemBinding,
        val onTabClick: (HomeTab) -> Unit
) : RecyclerView.ViewHolder(binding.root)
