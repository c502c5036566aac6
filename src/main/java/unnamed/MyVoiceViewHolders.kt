package unnamed

import android.view.View
import android.widget.TextView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceDivider
import com.norlanor.dorvalia.data.entity.voicemessage.Reaction
import com.norlanor.dorvalia.data.entity.voicemessage.ReactionEmpty
import com.norlanor.dorvalia.data.entity.voicemessage.ReactionHeader

// The plain rows of MyVoiceAdapter and its click handlers.

class ReactionHeaderViewHolder(view: View) : BaseViewHolder<ReactionHeader?>(view) {
    val titleView: TextView = view.findViewById(R.id.tv_voice_msg_my_reaction_header_title)!!

    override fun setData(data: ReactionHeader?) {
        data?.let { titleView.text = it.title }
    }
}

class ReactionEmptyViewHolder(view: View) : BaseViewHolder<ReactionEmpty?>(view) {
    val textView: TextView = view.findViewById(R.id.tv_voice_msg_my_empty_text)!!

    override fun setData(data: ReactionEmpty?) {
        data?.let { textView.applyText(it.text) }
    }
}

class DividerViewHolder(view: View) : BaseViewHolder<MyVoiceDivider?>(view) {
    override fun setData(data: MyVoiceDivider?) {}
}

/** The voice row's play button: pauses while playing, plays otherwise. */
class PlayClickHandler(private val holder: MyVoiceDetailViewHolder, private val arity: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        (holder.presenter as? ChatSession)?.togglePlay()
    }
}

/** A reaction row's profile button opens the reacting user's profile. */
class ProfileClickHandler(private val holder: VoiceReactionViewHolder, private val adapter: MyVoiceAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        val reaction = adapter.getMessage(holder.bindingAdapterPosition) as? Reaction ?: return
        adapter.session.openReactionProfile(reaction)
    }
}

/** Shows [text], or hides the view when there is none. */
fun TextView.applyText(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun View.setClickListener(onClick: (View) -> Any?) {
    setOnClickListener { onClick(it) }
}

/** Clicks closer than [intervalMillis] to the last one taken are dropped. */
fun View.setDebouncedClickListener(intervalMillis: Long, onClick: (View) -> Any?) {
    setOnSingleClickListener(intervalMillis, onClick)
}
