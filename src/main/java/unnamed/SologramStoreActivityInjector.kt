package unnamed

import com.norlanor.presenter.sologram.store.SologramStoreActivity

/** What the activity component does for my sologram storage. */
interface SologramStoreActivityInjector {
    fun injectSologramStoreActivity(sologramStoreActivity: SologramStoreActivity)
}
