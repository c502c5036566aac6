package unnamed

import com.norlanor.presenter.sologram.search.SologramSearchActivity

/** What the activity component does for the sologram tag search. */
interface SologramSearchActivityInjector {
    fun injectSologramSearchActivity(sologramSearchActivity: SologramSearchActivity)
}
