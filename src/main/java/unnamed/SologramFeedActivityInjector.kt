package unnamed

import com.norlanor.presenter.sologram.feed.SologramFeedActivity

/** What SologramFeedBaseActivity needs of the activity component (ActivityComponent implements it). */
interface SologramFeedActivityInjector {
    fun injectSologramFeedActivity(sologramFeedActivity: SologramFeedActivity)
}
