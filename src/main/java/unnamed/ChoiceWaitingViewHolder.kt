package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.presenter.choice.view.waiting.ChoiceWaitingRemainTimeView

/** The waiting card at the top of the waiting list. */
data class ChoiceWaitingListItem(val waiting: Choice.Waiting) : ChoiceListItem()

/** Inflates layout holder_choice_waiting into its binding (ChoiceWaitingBinding), as ChoiceAdapter calls it. */
object HolderChoiceWaitingBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ChoiceWaitingBinding {
        val view = inflater.inflate(R.layout.holder_choice_waiting, parent, attachToParent) as ConstraintLayout
        return ChoiceWaitingBinding(view, view.requireViewById(R.id.holder_choice_waiting_text),
            view.requireViewById(R.id.holder_choice_waiting_time_view))
    }
}

/**
 * The waiting card: the waiting text and the remain-time card (the time left counted down, and the more
 * button while the server offers more choices). When the time is up [onTimeUp] asks for the status again;
 * the button calls [onMore].
 */
class ChoiceWaitingViewHolder(
    private val binding: ChoiceWaitingBinding,
    private val onTimeUp: () -> Unit,
    private val onMore: () -> Unit,
) : BaseViewHolder<ChoiceWaitingListItem>(binding.root) {
    override fun setData(data: ChoiceWaitingListItem?) {
        val waiting = data?.waiting ?: return
        binding.remainingText.text = waiting.waitingText
        binding.timeView.setData(ChoiceWaitingRemainTimeView.RemainTime(waiting.remainTime.coerceAtLeast(0),
            waiting.choiceMoreItem, refresh = onTimeUp, onTick = {}, onClickListener = { _, _ -> onMore() }))
    }
}
