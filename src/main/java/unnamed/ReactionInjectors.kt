/*
 * Two static setters, each writing one field of the notice board activity with the instance it is
 * handed; they touch separate fields, so their order does not matter.
 */
package unnamed

import com.norlanor.presenter.sologram.main.feed.reaction.history.notice.ReactionNoticeBoardActivity

/** Fills the reaction notice board's own fields (ActivityComponent calls this). */
object ReactionInjectors {
    @JvmStatic
    fun injectBookingRepository(activity: ReactionNoticeBoardActivity, bookingRepository: SologramRepository) {
        activity.bookingRepository = bookingRepository
    }

    @JvmStatic
    fun injectPointRepository(activity: ReactionNoticeBoardActivity, pointRepository: PointRepository) {
        activity.pointRepository = pointRepository
    }
}
