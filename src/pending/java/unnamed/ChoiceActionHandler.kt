/*
 * Provides one callback whose behaviour is chosen by kind, with target and owner cast to different
 * types per branch. Kind 0 handles a tap on a choice user. Kind 1 marks a live user card as
 * selected and rebinds it. Any other kind applies a removal response to the view model's history
 * list. The casts are preconditions: passing objects that don't match the kind throws
 * ClassCastException.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.dorvalia.data.entity.home.MainLiveUser
import com.norlanor.dorvalia.data.entity.home.MainLiveViewType
import com.norlanor.dorvalia.data.entity.marker.CardStatusEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChoiceActionHandler(
    val kind: Int,
    val target: Any,
    val owner: Any,
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // Kind 0 needs a Choice.User target, a ChoiceDetailHost owner and a View argument.
                // The View is only cast, never read.
                val user = target as Choice.User
                val host = owner as ChoiceDetailHost
                p1 as View
                // An opened user goes straight to the profile screen; an unopened one gets the
                // candy price shown and the candy block loaded.
                if (user.isOpened) {
                    val context: Context = host.itemView.context
                    val profileArgs =
                        ProfileArgs(null, user.idx, null, false, false, 62)
                    val intent = ProfileActivityContract.createIntent(context, profileArgs)
                    host.hostActivity.startActivity(intent)
                } else {
                    host.binding.candyText.text = user.profileCandy.toString()
                    // Without a lifecycle owner the candy text is still updated, but the candy
                    // block is never loaded.
                    val lifecycleOwner: LifecycleOwner? = host.lifecycleOwner
                    if (lifecycleOwner != null) {
                        val scope: CoroutineScope = lifecycleOwner.lifecycle.coroutineScope
                        // The lifecycle coroutine scope cancels this load when the lifecycle is
                        // destroyed.
                        scope.launch {
                            loadCandyBlock(host)
                        }
                    }
                }
            }
            1 -> {
                // Kind 1 needs a MainLiveUser target, a LiveUserViewHolder owner and a BaseModelV2
                // argument. The argument is only cast.
                val user = target as MainLiveUser
                val holder = owner as LiveUserViewHolder
                p1 as BaseModelV2
                // The status must be set before bind, or the rebound view would still show the old
                // status.
                user.matchingStatus = CardStatusEnum.STATUS_SELECT.status
                holder.bind(user)
                val itemView = holder.itemView
                // Only today cards are logged, and each one logs both events.
                if (user.liveType == MainLiveViewType.TODAY_CARD) {
                    FirebaseAnalytics.getInstance(itemView.context)
                        .logEvent("bottom_paid_card_open", Bundle())
                    FirebaseAnalytics.getInstance(itemView.context)
                        .logEvent("top_section_live_card_open", Bundle())
                }
            }
            else -> {
                // Every kind other than 0 and 1 takes this branch and needs a ChoiceViewModel
                // target and a ChoiceSelection owner.
                val viewModel = target as ChoiceViewModel
                val historyState = viewModel.historyState
                val selection = owner as ChoiceSelection
                p1 as BaseModelV2
                // A response with no removal data leaves the history and token unchanged.
                val removeResult = p1.data as Choice.ChoiceRemove?
                if (removeResult == null) {
                    return
                }
                val updated = historyState.value
                val choiceHistory = (updated as Choice.ChoiceHistory?)
                val users = choiceHistory?.users ?: emptyList()
                // Works on a copy so the current state is not changed in place; a missing history
                // starts from an empty list.
                val filtered = ArrayList(users)
                // Every user for which this filter returns true is dropped from the copy.
                val cfPredicate = ChoiceFilter(selection, 3)
                filtered.removeIf { user: Choice.User ->
                    cfPredicate.invoke(
                        user
                    )
                }
                // The response's user, if any, is appended at the end, after the filtered users.
                removeResult.user?.let { filtered.add(it) }
                // The next token is stored even when the history is empty.
                viewModel.nextToken = removeResult.nextToken
                // When the history is null, null is written back and the filtered list is
                // discarded.
                val prevUp = historyState.value as Choice.ChoiceHistory?
                historyState.update(
                    if (prevUp != null) prevUp.copy(users = filtered) else null
                )
            }
        }
    }
}
