package unnamed

import com.norlanor.presenter.sologram.main.feed.reaction.history.notice.ReactionNoticeBoardActivity

/** What the activity component does for the reaction notice board. */
interface ReactionNoticeBoardActivityInjector {
    fun injectReactionNoticeBoardActivity(reactionNoticeBoardActivity: ReactionNoticeBoardActivity)
}
