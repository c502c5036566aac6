package unnamed

import com.norlanor.presenter.sologram.upload.SologramUploadActivity

/** What SologramUploadActivityBase needs of the activity component (ActivityComponent implements it). */
interface SologramUploadActivityInjector {
    fun injectSologramUploadActivity(sologramUploadActivity: SologramUploadActivity)
}
