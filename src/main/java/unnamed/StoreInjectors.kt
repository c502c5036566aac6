package unnamed

import com.norlanor.presenter.sologram.store.SologramStoreActivity

/** Fills the sologram store's injected field (ActivityComponent calls this). */
object StoreInjectors {
    @JvmStatic
    fun injectBookingRepository(activity: SologramStoreActivity, bookingRepository: SologramRepository) {
        activity.bookingRepository = bookingRepository
    }
}
