/*
 * Handles the upload response for the screen. A refused or empty reply shows the server's message,
 * or a default text when there is none. A successful reply records the photo's URL, marks the
 * upload as done and replaces the placeholder with the loaded image.
 */
package handlers

import android.view.View
import api.UploadedPhoto
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.presenter.sologram.upload.SologramUploadActivity
import io.reactivex.functions.Consumer

/** The server kept the upload screen's picture: the screen remembers where and shows it; a refusal is told. */
class UploadSuccessHandler(private val activity: SologramUploadActivity) : Consumer<BaseModelV2<UploadedPhoto>> {
    override fun accept(response: BaseModelV2<UploadedPhoto>) {
        val photo = response.data
        // Both checks guard everything below, so a success flag that arrives without data is
        // treated as a refusal.
        if (!response.isResponseSuccessful() || photo == null) {
            activity.toast(response.message ?: activity.getString(R.string.sologram_upload_failed))
            return
        }
        activity.savedImagePath = photo.photoUrl
        SologramUploadActivity.isUploadDone.set(true)
        activity.binding.sologramUploadImagePlaceholder.visibility = View.GONE
        // Glide is bound to the activity here, so the load is cancelled if the screen is destroyed
        // first.
        Glide.with(activity).load(photo.photoUrl).into(activity.binding.sologramUploadImage)
    }
}
