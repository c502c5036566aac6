/*
 * Shows a list screen: onCreateView inflates the layout binding and keeps it in the field, then
 * onViewCreated hands its recycler view and sticky header container to the inherited setup and
 * scrolls to the top.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class AllCardToYouFragment:ProfileListFragment() {
    lateinit var binding: AllCardToYouFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AllCardToYouFragmentBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView(binding.recyclerView, binding.stickyHeaderContainer)
        binding.recyclerView.scrollToPosition(0)
    }
}
