package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView
import java.util.concurrent.CountDownLatch

/** The views of layout holder_choice_select that ChoiceSelectViewAdapter looks up and keeps. */
class HolderChoiceSelectBinding(
    val root: ConstraintLayout,
    val back: TextView,
    val countdownTimer: TextView,
    val info: ImageView,
    val cover: CardView,
    val left: ChoiceMainProfileView,
    val pass: TextView,
    val right: ChoiceMainProfileView,
    val tip: TextView,
    val title: TextView,
)

/**
 * The choice tab's selection row: two profiles side by side (left, right), the countdown, the title and tip
 * of the selection, and the pass button. The adapter joins each profile's callbacks; [statusReceiver] takes
 * the status a selection's answer leads to.
 */
class SelectHolder(val binding: HolderChoiceSelectBinding, clickListener: ChoiceSelectListener) :
    RecyclerView.ViewHolder(binding.root) {
    val profileViews = binding.left to binding.right
    var reloadAction: (() -> Unit)? = null
    var statusReceiver: ((ChoiceStatusCode) -> Unit)? = null
    private var shownUsers: List<Choice.User>? = null

    init {
        binding.pass.setOnClickListener(clickListener)
        binding.info.setOnClickListener {
            binding.tip.visibility = if (binding.tip.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    fun setData(item: ChoiceSelectItem) {
        val users = item.data.users
        // A new pair starts on blank cards (the last pick's cover and animation flag cleared).
        if (users != shownUsers) {
            profileViews.first.setLastSet(false)
            profileViews.second.setLastSet(false)
            shownUsers = users
        }
        // Each side loads through load: it sets the photo's tap (the pick), and the pair's latch counts both loads.
        val latch = CountDownLatch(2)
        users.getOrNull(0)?.let { profileViews.first.load(it, latch, item.isFirst) }
        users.getOrNull(1)?.let { profileViews.second.load(it, latch, item.isFirst) }
        binding.title.text = item.description?.description.orEmpty()
        binding.tip.text = item.description?.tip?.texts?.joinToString("") { it.text }.orEmpty()
        binding.countdownTimer.text = item.data.time?.toString().orEmpty()
        binding.countdownTimer.visibility = if (item.doStartTimer) View.VISIBLE else View.INVISIBLE
        profileViews.first.clickable.set(true)
        profileViews.second.clickable.set(true)
    }

    /** A profile was chosen: neither card takes another tap until the next pair is bound. */
    fun dismiss() {
        profileViews.first.clickable.set(false)
        profileViews.second.clickable.set(false)
    }

    /** A profile was passed: both cards play the pass overlay, then the next pair is asked for. */
    fun endSession() {
        profileViews.first.playPassAnimation(true)
        profileViews.second.playPassAnimation(true)
    }

    /** The status the selection's answer leads to (2xx: its status, 409: RELOAD). */
    fun setStatus(status: ChoiceStatusCode) {
        statusReceiver?.invoke(status)
    }
}

/** The pass button: the pair is passed and the next one loads. */
class ChoiceSelectListener(private val adapter: ChoiceSelectViewAdapter) : View.OnClickListener {
    override fun onClick(v: View) = adapter.viewModel.refresh()
}

/** A tap on the right profile selects it, as the left one's does. */
typealias SecondUserChoiceAction = UserChoiceAction

/** The right profile's pass, as the left one's. */
typealias SecondSessionCleanupAction = SessionCleanupAction

/** Either profile's tap stops the selection countdown. */
class StopTimerAction(private val adapter: ChoiceSelectViewAdapter) : () -> Unit {
    override fun invoke() = adapter.viewModel.cancelTimer()
}

typealias SecondStopTimerAction = StopTimerAction

/** A tap on one profile disables the other: kind 1 (the left's) disables the right, kind 0 the left. */
class DisableOtherViewAction(private val holder: SelectHolder, private val kind: Int = 1) : () -> Unit {
    override fun invoke() = (if (kind == 0) holder.profileViews.first else holder.profileViews.second).clickable.set(false)
}

typealias SecondDisableOtherViewAction = DisableOtherViewAction

/** The select row's reload: the choice and its history load again. */
class ReloadStateAction(private val adapter: ChoiceSelectViewAdapter) : () -> Unit {
    override fun invoke() = adapter.viewModel.loadProfileAndHistory()
}
