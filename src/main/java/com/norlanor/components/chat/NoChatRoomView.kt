/*
 * Shows the empty chat room screen, an inflated layout with a main button and a bottom row of
 * three text links. The constructor collects the views, sets the bottom row's visibility from
 * FeatureFlagState and attaches the link click listeners. The main button gets its listener only
 * when setButtonLending is called with a landing value.
 */
package com.norlanor.components.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.DorvaLia.R
import com.dorvalia.designsystem.component.DorvaLiaButton
import unnamed.ClickDispatcher4
import unnamed.ErrorReporter
import unnamed.FamousProfileClickListener
import unnamed.LandingClickListener
import unnamed.MyProfileClickListener
import unnamed.NoChatRoomBinding
import unnamed.ViewLookup
import unnamed.FeatureFlagState

class NoChatRoomView(
    context: Context, set: AttributeSet?
) : LinearLayout(context, set, 0) {

    private val binding: NoChatRoomBinding

    init {
        // Using attachToRoot false with this view as parent lets the root take its layout params
        // from this view before addView.
        val root = LayoutInflater.from(context).inflate(R.layout.view_no_chat_room, this, false)
        addView(root)

        val button: DorvaLiaButton = requireViewById(root, R.id.button_view_no_chat)
        val maleBottomLayout: LinearLayout = requireViewById(root, R.id.view_no_chat_room_bottom_male)
        val famousProfile: AppCompatTextView = requireViewById(root, R.id.view_no_chat_room_bottom_male_famous_profile)
        val myProfile: AppCompatTextView = requireViewById(root, R.id.view_no_chat_room_bottom_male_my_profile)
        val snipeWoman: AppCompatTextView = requireViewById(root, R.id.view_no_chat_room_bottom_male_snipe_woman)

        // The layout root must be a RelativeLayout for this cast, even though this view is a
        // LinearLayout.
        binding = NoChatRoomBinding(
            root as RelativeLayout,
            button,
            maleBottomLayout,
            famousProfile,
            myProfile,
            snipeWoman,
        )

        maleBottomLayout.run {
            // The bottom row is hidden for a woman (stored gender 1). The check runs once, at construction.
            visibility = when (!FeatureFlagState(context).isFemale()) {
                true -> VISIBLE
                false -> GONE
            }
        }

        myProfile.setOnClickListener(MyProfileClickListener(context))

        famousProfile.setOnClickListener(FamousProfileClickListener(this, 2))

        snipeWoman.setOnClickListener(ClickDispatcher4(this, 0))
    }

    /**
     * Until this is called, the main button has no listener from this class. A later call replaces
     * the earlier listener, since a view holds only one click listener.
     */
    fun setButtonLending(landing: String) {
        binding.button.setOnClickListener(LandingClickListener(landing, this))
    }
}

// Finds a child of the inflated layout; a missing one is reported with its resource name.
@Suppress("UNCHECKED_CAST")
private fun <T : View> requireViewById(root: View, id: Int): T {
    val view = ViewLookup.findChildViewById(id, root)
    if (view == null) {
        ErrorReporter.raise("Missing required view with ID: " + root.resources.getResourceName(id))
    }
    return view as T
}
