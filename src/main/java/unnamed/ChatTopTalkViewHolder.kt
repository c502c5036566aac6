/*
 * Binds a chat header row with two avatars, a title and an optional subtitle. The avatar URL
 * fields must be set before the row is attached, since onAttach reads them to start loading, and
 * onDetach cancels those loads through Glide. setData fills only the text views, and bindViews
 * resolves every required child once, at construction.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.DorvaLia.R
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class ChatTopTalkViewHolder(view: View) : BaseViewHolder<Any?>(view) {

    private val binding = bindViews(view)

    var meAvatarUrl: String? = null
    var otherAvatarUrl: String? = null

    override fun onAttach() {
        AvatarLoader.loadAvatar(context, meAvatarUrl, binding.me, null)
        AvatarLoader.loadAvatar(context, otherAvatarUrl, binding.other, null)
    }

    /**
     * Clearing each target cancels pending loads and releases the image, so a recycled row does
     * not show a stale avatar.
     */
    override fun onDetach() {
        val me: View = binding.me
        if (me.context != null) {
            Glide.with(me).clear(me)
        }
        val other: View = binding.other
        if (other.context == null) return
        Glide.with(other).clear(other)
    }

    override fun setData(data: Any?) {
        // A null item leaves the title empty and hides the subtitle, because both safe-call chains
        // evaluate to null.
        val chatItem = data as ChatItem?
        with(binding) {
            tvMessageTitle.text = chatItem?.chatTopMessage?.topTitle
            // An empty or missing subtitle is set to GONE, so the title stands alone without
            // reserved space.
            if (chatItem?.chatTopMessage?.topContent.isNullOrEmpty()) {
                tvMessageSubTitle.visibility = View.GONE
            } else {
                tvMessageSubTitle.text = chatItem?.chatTopMessage?.topContent
                tvMessageSubTitle.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        // Fails with the name of the first required view that is missing.
        private fun bindViews(view: View): HolderChatTopTalkBinding {
            // id always holds the lookup about to be tried, so a failed lookup is reported by its
            // own name; for example, a missing other view reports the resource name of
            // holder_chat_top_talk_other.
            var id = R.id.holder_chat_top_talk_me
            val me = ViewFinder.findChildViewById(R.id.holder_chat_top_talk_me, view) as CircleImageView?
            if (me != null) {
                id = R.id.holder_chat_top_talk_message
                val tvMessageTitle = ViewFinder.findChildViewById(R.id.holder_chat_top_talk_message, view) as TextView?
                if (tvMessageTitle != null) {
                    id = R.id.holder_chat_top_talk_other
                    val other = ViewFinder.findChildViewById(R.id.holder_chat_top_talk_other, view) as CircleImageView?
                    if (other != null) {
                        id = R.id.holder_chat_top_talk_sub_message
                        val tvMessageSubTitle = ViewFinder.findChildViewById(R.id.holder_chat_top_talk_sub_message, view) as TextView?
                        if (tvMessageSubTitle != null) {
                            return HolderChatTopTalkBinding(
                                root = view as LinearLayout,
                                me = me,
                                tvMessageTitle = tvMessageTitle,
                                other = other,
                                tvMessageSubTitle = tvMessageSubTitle
                            )
                        }
                    }
                }
            }
            ErrorReporter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            throw NullPointerException()
        }
    }

}
