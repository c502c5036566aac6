/*
 * Shows a card list in a RecyclerView and reacts to list states and events pushed in from outside.
 * onCreateView inflates the layout, checks that seven required child views exist and stores the
 * recycler and the sticky header container in binding. onViewCreated then sets the list up from
 * binding and scrolls it to the top. The handle methods either pass new list contents to
 * adapter.submitCardList or open a profile for a user index through permissionLauncher.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.interest.SnackBar

class AllCardToMeFragment : ProfileListFragment() {
    /**
     * Assigned only after all seven lookups succeed, so anything that reads it must run after a
     * successful onCreateView.
     */
    private lateinit var binding: ListBindingHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false, so the returned view is not attached
        // here; the fragment's container receives it later.
        val rootView = inflater.inflate(R.layout.all_card_to_me_fragment, null, false)

        // Every lookup below follows the same pattern: a missing ID is reported with its resource
        // name, and the method returns null so the fragment gets no view.
        val id_button_close = ViewFinder.findChildViewById(R.id.button_close, rootView) as AppCompatButton?
        if (id_button_close == null) {
            ErrorReporter.fail(missingId(rootView, R.id.button_close))
            return null
        }

        val id_button_talk = ViewFinder.findChildViewById(R.id.button_talk, rootView) as AppCompatButton?
        if (id_button_talk == null) {
            ErrorReporter.fail(missingId(rootView, R.id.button_talk))
            return null
        }

        val id_image_chat = ViewFinder.findChildViewById(R.id.image_chat, rootView) as ImageView?
        if (id_image_chat == null) {
            ErrorReporter.fail(missingId(rootView, R.id.image_chat))
            return null
        }

        val id_layout_chat_alert = ViewFinder.findChildViewById(R.id.layout_chat_alert, rootView) as ConstraintLayout?
        if (id_layout_chat_alert == null) {
            ErrorReporter.fail(missingId(rootView, R.id.layout_chat_alert))
            return null
        }

        val id_recycler_view = ViewFinder.findChildViewById(R.id.recycler_view, rootView) as RecyclerView?
        if (id_recycler_view == null) {
            ErrorReporter.fail(missingId(rootView, R.id.recycler_view))
            return null
        }

        val id_sticky_header_container = ViewFinder.findChildViewById(R.id.sticky_header_container, rootView) as LinearLayout?
        if (id_sticky_header_container == null) {
            ErrorReporter.fail(missingId(rootView, R.id.sticky_header_container))
            return null
        }

        val id_text_description = ViewFinder.findChildViewById(R.id.text_description, rootView) as TextView?
        if (id_text_description == null) {
            ErrorReporter.fail(missingId(rootView, R.id.text_description))
            return null
        }

        // Only the recycler and the header container are kept; the other five views are looked up
        // just to prove they exist. The layout's root must be a ConstraintLayout, or this cast
        // throws.
        binding = ListBindingHolder(rootView as ConstraintLayout, id_recycler_view, id_sticky_header_container)

        return rootView
    }

    /**
     * getResourceName yields the full package:type/entry name and throws
     * Resources.NotFoundException for an ID it does not know.
     */
    private fun missingId(rootView: View, id: Int) = "Missing required view with ID: ${rootView.resources.getResourceName(id)}"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listView = binding.recyclerView
        setupRecyclerView(listView, binding.footer)

        // Runs after setupRecyclerView, so each newly created view starts at the first item.
        binding.recyclerView.scrollToPosition(0)
    }

    /** A turned-down interested profile left the list: the list without it, and the server's snack bar when it has one to show. */
    fun handleEventForCardNearby(event: Pair<List<AllCardItem>, SnackBar>) {
        // The empty callback leaves pagingListener.isLoading untouched, unlike handleState.
        adapter.submitCardList(event.first) {}
        val snackBar = event.second
        if (snackBar.visible) Toaster(requireContext()).show(snackBar.message, snackBar.type)
    }

    /** The to-me list: shown, and the next page may be asked for once it is in. */
    fun handleState(list: ArrayList<AllCardItem>) {
        // isLoading is cleared inside the callback rather than before the call, so it stays set
        // until submitCardList invokes that callback.
        adapter.submitCardList(list) { pagingListener.isLoading = false }
    }

    /** A card was opened (its read state sent): its sender's profile. */
    fun handleFetchProfileState(userIdx: Int) {
        // The "all_card_to_me" tag without the interest flag marks a profile opened from a card.
        permissionLauncher.launch(ProfileArgs("all_card_to_me", userIdx))
    }

    /** An interested profile was chosen in the letters row. */
    fun handleFetchEvent(userIdx: Int) {
        // Differs from handleFetchProfileState only in the "interest_to_me" tag and isFromInterest
        // = true.
        permissionLauncher.launch(ProfileArgs("interest_to_me", userIdx, isFromInterest = true))
    }
}
