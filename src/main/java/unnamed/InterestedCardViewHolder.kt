/*
 * Shows a set of interested-user profiles as a horizontal pager inside a list item, with reject
 * and heart buttons acting on the page currently shown. setData sets the pager up once, loads the
 * profiles into the lazily created inner adapter, jumps to page 0 and reports the first profile's
 * userIdx, the current page and the profile count to the listener. Exceptions thrown inside
 * setData's try block or inside setDataList are recorded to Crashlytics instead of propagating.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.dorvalia.data.entity.profile.Profile

class InterestedCardViewHolder(val binding: InterestedCardViewHolderBinding, val listener: InterestActionListener, val onClose: () -> Unit) : BaseViewHolder<Any>(binding.root) {

    /**
     * Created on the first getAdapter call and then shared by the pager, both click handlers and
     * setData, so they all read the same profiles list.
     */
    val adapterHolder = lazy {
        InterestedCardAdapter()
    }

    init {
        binding.rejectButton.setOnClickListener {
            onClose()
        }
        binding.heartButton.setOnClickListener {
            getAdapter().run {
                // With no profiles, indexing by currentItem would throw, so the heart click does
                // nothing.
                if (profiles.isEmpty()) return@run
                listener.onHeartClick(profiles[binding.viewPager.currentItem])
            }
        }
    }

    fun getAdapter(): InterestedCardAdapter {
        return adapterHolder.value
    }

    fun setupViewPager(profiles: ArrayList<Profile>) {
        // On first bind the adapter is still empty because setData calls this before setDataList.
        // Later binds return here, so the page callback and the click listener are not registered
        // a second time.
        if (getAdapter().profiles.isNotEmpty()) return
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping is turned off, so pages change only through code such as setCurrentItem.
            isUserInputEnabled = false
            // Keeps every page alive. For example, 5 profiles give a limit of 5.
            offscreenPageLimit = profiles.size

            registerOnPageChangeCallback(NoOpPageChangeCallback())
            adapter = this@InterestedCardViewHolder.getAdapter()
            setOnSingleClickListener(700) {
                listener.onItemClick(
                    this@InterestedCardViewHolder.getAdapter().profiles[binding.viewPager.currentItem],
                    binding.viewPager.currentItem
                )
            }
        }
    }

    override fun setData(data: Any?) {
        // A null item returns without touching the pager.
        val item = data as AllCardItem?
        item ?: return
        try {
            if (item is AllCardItem.Interested) {
                setupViewPager(item.profileList)
                getAdapter().setDataList(item.profileList)
                binding.viewPager.setCurrentItem(0, false)
                // An empty profileList makes profileList[0] throw IndexOutOfBoundsException. The
                // catch below records it, after the adapter has already been cleared.
                listener.onItemsRangeChanged(
                    item.profileList[0].userIdx,
                    binding.viewPager.currentItem,
                    getAdapter().profiles.size
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Owns a mutable list that setDataList changes in place, so the outer holder's reads of
     * profiles always see the current data.
     */
    class InterestedCardAdapter(val profiles: ArrayList<Profile> = arrayListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        init {
            setHasStableIds(false)
        }

        override fun getItemCount(): Int = profiles.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BaseViewHolder<Any>).setData(profiles[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ProfileViewHolder(
                ProfileItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * An empty input clears the list. A list that differs by ArrayList equality replaces the
         * contents. An equal list leaves everything as is and skips the refresh.
         */
        fun setDataList(profiles: List<Profile>) {
            try {
                if (profiles.isEmpty()) {
                    this.profiles.clear()
                    notifyDataSetChanged()
                } else if (this.profiles != profiles){
                    this.profiles.clear()
                    this.profiles.addAll(profiles)
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
