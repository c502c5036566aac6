package observers

import android.widget.Toast
import com.DorvaLia.api.models.rateuser.RateProgress
import com.DorvaLia.api.models.rateuser.RateStatus
import com.norlanor.dorvalia.data.entity.card.RateUserCards
import com.norlanor.presenter.rateuser.view.RateUserActivity

/** The rate-user screen's observers of its view model: each hands its value to the screen. */
class StatusBinder(private val activity: RateUserActivity) : (RateStatus?) -> Unit {
    override fun invoke(status: RateStatus?) = RateUserActivity.bindStatus(activity, status)
}

class ProgressBinder(private val activity: RateUserActivity) : (RateProgress?) -> Unit {
    override fun invoke(progress: RateProgress?) = RateUserActivity.bindProgress(activity, progress)
}

/** The pager shows one page at a time: the server's list of members left to rate. */
class PagesBinder(private val activity: RateUserActivity) : (RateUserCards) -> Unit {
    override fun invoke(cards: RateUserCards) {
        val adapter = RateUserActivity.adapterOf(activity)
        adapter.items.clear()
        adapter.items.add(cards)
        adapter.notifyDataSetChanged()
    }
}

class MessageBinder(private val activity: RateUserActivity) : (String) -> Unit {
    override fun invoke(message: String) = Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}
