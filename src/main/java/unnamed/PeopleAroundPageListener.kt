/*
 * Shows the address of the person on the selected pager page, written into addressText 100 ms
 * after the page is selected.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity
import java.util.Objects
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PeopleAroundPageListener(
    val _fragment: PeopleAroundBaseFragment
) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val fragment: PeopleAroundBaseFragment = _fragment
        val adapter = fragment.binding.viewPager.adapter
        val peopleAroundAdapter = adapter as? PeopleAroundAdapter
        // getOrNull gives null for a position outside the list, and an adapter that is not a
        // PeopleAroundAdapter also gives null; both end with empty text.
        val peopleAround = peopleAroundAdapter?.items?.getOrNull(position) as PeopleAroundEntity.PeopleAroundResult?
        Objects.toString(peopleAround)
        // Runs in the view's lifecycle scope, so the delayed write is dropped if the view is
        // destroyed first.
        fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
            delay(100)
            fragment.binding.addressText.text = peopleAround?.address ?: ""
        }
    }
}
