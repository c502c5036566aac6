/*
 * Builds a selection row from an inflated layout with left, center and right animation slots, each
 * made of a Lottie view, a card container and a cover image, plus a message text. The views are
 * gathered into one binding at construction. setText writes the message, and setAction stores the
 * selection callback.
 */
package com.norlanor.components.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.DorvaLia.R
import com.airbnb.lottie.LottieAnimationView
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataCandidates
import unnamed.ChatLottieItemBinding
import unnamed.ErrorReporter
import unnamed.ViewLookup

class ChatLottieSelectView(
    context: Context,
    set: AttributeSet?
) : LinearLayout(context, set, 0) {

    @JvmField
    val binding: ChatLottieItemBinding
    @JvmField
    var onSelected: ((ChatMetadataCandidates) -> Unit)? = null
    @JvmField
    var candidates: List<ChatMetadataCandidates> = emptyList()

    init {
        // Passing this view as parent with attachToRoot false gives the root its layout params
        // before addView attaches it.
        val root = LayoutInflater.from(context).inflate(R.layout.view_chat_lottie_item, this, false)
        addView(root)

        val lottieCenter: LottieAnimationView = requireViewById(root, R.id.view_chat_lottie_item_lottie_center)
        val lottieCenterContainer: CardView = requireViewById(root, R.id.view_chat_lottie_item_lottie_center_container)
        val lottieCenterCover: AppCompatImageView = requireViewById(root, R.id.view_chat_lottie_item_lottie_center_cover)

        val lottieLeft: LottieAnimationView = requireViewById(root, R.id.view_chat_lottie_item_lottie_left)
        val lottieLeftContainer: CardView = requireViewById(root, R.id.view_chat_lottie_item_lottie_left_container)
        val lottieLeftCover: AppCompatImageView = requireViewById(root, R.id.view_chat_lottie_item_lottie_left_cover)

        val lottieRight: LottieAnimationView = requireViewById(root, R.id.view_chat_lottie_item_lottie_right)
        val lottieRightContainer: CardView = requireViewById(root, R.id.view_chat_lottie_item_lottie_right_container)
        val lottieRightCover: AppCompatImageView = requireViewById(root, R.id.view_chat_lottie_item_lottie_right_cover)

        val message: TextView = requireViewById(root, R.id.view_chat_lottie_item_message)

        // The arguments are positional and the three slots share types, so swapping two slot
        // groups still compiles but wires the wrong views. The layout root must be a LinearLayout,
        // or the cast throws.
        binding = ChatLottieItemBinding(
            root as LinearLayout,
            lottieCenter,
            lottieCenterContainer,
            lottieCenterCover,
            lottieLeft,
            lottieLeftContainer,
            lottieLeftCover,
            lottieRight,
            lottieRightContainer,
            lottieRightCover,
            message
        )
    }

    /**
     * Replaces any earlier callback. The same value can also be set directly through onSelected.
     */
    fun setAction(callback: (ChatMetadataCandidates) -> Unit) {
        onSelected = callback
    }

    /**
     * Writes straight to the bound message view; nothing else in the row changes.
     */
    fun setText(string: String) {
        binding.message.text = string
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
