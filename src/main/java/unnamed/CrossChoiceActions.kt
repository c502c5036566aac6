package unnamed

import android.content.Intent
import android.view.View
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.presenter.choice.view.history.ChoiceHistoryActivity

/** A tap on a cross-choice user opens that user's profile. */
class CrossChoiceItemAction : (View, Choice.User) -> Unit {
    override fun invoke(view: View, user: Choice.User) {
        val context = view.context
        context.startActivity(ProfileActivityContract.createIntent(context, ProfileArgs(null, user.idx)))
    }
}

/** The more row opens the whole choice history. */
class CrossChoiceMoreAction : (View) -> Unit {
    override fun invoke(view: View) {
        val context = view.context
        context.startActivity(Intent(context, ChoiceHistoryActivity::class.java))
    }
}

typealias ChoiceHistoryListener = CrossChoiceMoreAction
