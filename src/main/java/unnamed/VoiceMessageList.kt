/*
 * Keeps the rows of a voice message detail list and rebuilds them in a fixed order: detail, a
 * divider, the header, then either the reactions or an empty placeholder. publishMessages builds
 * the list on the caller's thread, copies it on an io thread, and then on the main thread replaces
 * messages and tells the adapter to redraw. Each subscription is added to the shared
 * CompositeDisposable, so disposing it drops pending updates.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceDetail
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceDivider
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceMessageData
import com.norlanor.dorvalia.data.entity.voicemessage.Reaction
import com.norlanor.dorvalia.data.entity.voicemessage.ReactionEmpty
import com.norlanor.dorvalia.data.entity.voicemessage.ReactionHeader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class VoiceMessageList(private val repository: MyVoiceAdapter, private val disposables: CompositeDisposable) {

    var header: ReactionHeader? = null

    var detail: MyVoiceDetail? = null

    val reactions = ArrayList<Reaction>()

    private var emptyPlaceholder: ReactionEmpty? = null

    /**
     * getOrNull returns null for any position out of range, including before the first publish.
     */
    fun getMessage(position: Int): MyVoiceMessageData? = messages.getOrNull(position)

    val messages = ArrayList<MyVoiceMessageData>()

    /**
     * Each default reads the current field. Passing an argument does not store it back, so a later
     * call without it uses the old field value.
     */
    fun publishMessages(
        detail: MyVoiceDetail? = this.detail,
        header: ReactionHeader? = this.header,
        reactions: List<Reaction>? = this.reactions,
        emptyPlaceholder: ReactionEmpty? = this.emptyPlaceholder
    ) {
        val message = mutableListOf<MyVoiceMessageData>().apply {
            if (detail != null) {
                add(detail)
            }
            // The divider is always added, so the list is never empty.
            add(MyVoiceDivider)
            if (header != null) {
                add(header)
            }
            // Non-empty reactions take precedence over the placeholder. For example, reactions =
            // emptyList() with no placeholder yields only detail, divider and header.
            if (reactions.isNullOrEmpty().not()) {
                addAll(reactions!!)
            } else if (emptyPlaceholder != null) {
                add(emptyPlaceholder)
            }
        }

        Single.fromCallable { message.toList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                messages.clear()
                // messages is changed only here, on the main thread.
                messages.addAll(result)
                repository.notifyDataSetChanged()
            }, { error -> error.printStackTrace() })
            .addTo(disposables)
    }
}
