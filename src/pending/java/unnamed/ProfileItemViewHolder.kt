/*
 * Holds a profile item binding whose root view backs this recycler view holder.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ProfileItemViewHolder constructor(val binding: ItemProfileBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
}
