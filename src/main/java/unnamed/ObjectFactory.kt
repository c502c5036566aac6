package unnamed

import com.norlanor.presenter.profile.PhotoBookUploadActivity
import com.norlanor.presenter.sologram.search.SologramSearchActivity

/** ActivityComponent's field setters for the photobook upload and sologram search screens. */
object ObjectFactory {
    @JvmStatic
    fun injectVoiceRepository(instance: PhotoBookUploadActivity, voiceRepository: VoiceRoomRepository) { instance.voiceRepository = voiceRepository }

    @JvmStatic
    fun injectBookingRepository(instance: SologramSearchActivity, repository: SologramRepository) { instance.bookingRepository = repository }
}
