/*
 * Responds to registrability changes on the photo registration screen. It enables the next button
 * to match and chooses the description text by how many photo slots hold a URI.
 */
package unnamed

import android.text.SpannableString
import com.DorvaLia.R
import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity

class ObserveDataCollector(
    private val activity: ProfilePhotoRegistrationActivity
) {

    suspend fun collect(isRegistrable: Boolean) {
        activity.binding.nextButton.isEnabled = isRegistrable
        val countUploadedPhoto =
            activity.viewModel.selectPhotoUiStates.value.count { selectPhotoUiState -> selectPhotoUiState.uri != null }
        // With zero or one uploaded photo, the first description is shown with a highlighted
        // substring; with two or more, the second description is shown as plain text.
        if (countUploadedPhoto < 2) {
            val title = activity.getString(R.string.sign_up_album_photo_description_1)
            val highlightText = activity.getString(R.string.sign_up_album_photo_description_highlight)
            // indexOf returns -1 when the highlight is absent, and that value is passed on
            // unchanged.
            val boldStartIndex = title.indexOf(highlightText)
            val text = SpannableString(title)
            // Colors highlightText.length characters, starting at boldStartIndex, with a fixed hex
            // color.
            SpanUtils.applyForegroundColor(
                text,
                boldStartIndex,
                highlightText.length,
                "#38C6FF"
            )
            activity.binding.descriptionText.text = text
        } else {
            val title = activity.getString(R.string.sign_up_album_photo_description_2)
            activity.binding.descriptionText.text = title
        }
    }

}
