/*
 * A live user section holder that fills its list from a ServiceButtonItem and opens the live
 * schedule screen when the section is tapped.
 */
package unnamed

import android.content.Intent

import androidx.constraintlayout.widget.ConstraintLayout

import com.norlanor.dorvalia.data.entity.home.MainLiveViewType

class MainLiveViewHolder(binding: LiveUserSectionBinding) : LiveUserSectionHolder(binding) {

    override fun setData(data: Any?) {
        val item = data as HomeItem.ServiceButtonItem?
        if (item != null) {
            // An empty user list leaves the previous title and list in place.
            if (item.users.isNotEmpty()) {
                binding.titleView.text = item.title
                adapter.submitList(item.users.map {
                    // apply changes each user object in place, so the item's own users also carry
                    // TODAY_CARD afterwards.
                    it.apply {
                        liveType = MainLiveViewType.TODAY_CARD
                    }
                })
            }
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        val sectionLayout = this.binding.sectionLayout as ConstraintLayout
        sectionLayout.setOnClickListener {
            itemView.context.startActivity(
                LiveScheduleActivity.startIntent(itemView.context)
                    .apply {
                        // CLEAR_TOP together with SINGLE_TOP reuses an existing
                        // LiveScheduleActivity in the task and removes the activities above it,
                        // instead of stacking a new one.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
            )
        }
    }

}
