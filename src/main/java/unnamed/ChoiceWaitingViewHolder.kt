package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.choice.Choice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** The waiting card at the top of the waiting list. */
data class ChoiceWaitingListItem(val waiting: Choice.Waiting) : ChoiceListItem()

/** The views of layout holder_choice_waiting. */
class HolderChoiceWaitingBinding(val root: View, val waitingText: TextView, val remainTime: TextView, val moreButton: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): HolderChoiceWaitingBinding {
            val view = inflater.inflate(R.layout.holder_choice_waiting, parent, attachToParent)
            return HolderChoiceWaitingBinding(view, view.requireViewById(R.id.holder_choice_waiting_text),
                view.requireViewById(R.id.holder_choice_waiting_remain_time), view.requireViewById(R.id.holder_choice_more_button_view))
        }
    }
}

/**
 * The waiting card: the waiting text, the time left counted down (hours and minutes), and the more button
 * while the server offers more choices. When the time is up [onTimeUp] asks for the status again; the
 * button calls [onMore].
 */
class ChoiceWaitingViewHolder(
    private val binding: HolderChoiceWaitingBinding,
    private val onTimeUp: () -> Unit,
    private val onMore: () -> Unit,
) : BaseViewHolder<ChoiceWaitingListItem>(binding.root) {
    private var timer: Disposable? = null

    init {
        binding.moreButton.setOnClickListener { onMore() }
    }

    override fun setData(data: ChoiceWaitingListItem?) {
        val waiting = data?.waiting ?: return
        binding.waitingText.text = waiting.waitingText
        val more = waiting.choiceMoreItem
        binding.moreButton.visibility = if (more != null) View.VISIBLE else View.GONE
        binding.moreButton.text = more?.buttonText
        binding.moreButton.isEnabled = more?.enabled == true
        timer?.dispose()
        val format = context.getString(R.string.choice_waiting_list_remain_time)
        timer = TimerUtil.countdownTimer(waiting.remainTime.coerceAtLeast(0))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding.remainTime.text = format.format(it / 3600, it % 3600 / 60) }, {}, onTimeUp)
        disposables.add(timer!!)
    }
}
