package unnamed

import com.norlanor.presenter.sologram.upload.SologramUploadActivity

/** The upload screen's own injected field, as ActivityComponent.injectSologramUploadActivity fills it. */
object SologramUploadInjectors {
    @JvmStatic
    fun injectBookingStore(activity: SologramUploadActivity, bookingStore: SologramApi) {
        activity.bookingStore = bookingStore
    }
}
