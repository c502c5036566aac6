package unnamed

import com.norlanor.presenter.sologram.main.SologramMainActivity

/** The activity component as SologramMainActivity casts it to be injected (ActivityComponent fills its fields). */
interface SologramMainActivityInjector {
    fun injectSologramMainActivity(sologramMainActivity: SologramMainActivity)
}
