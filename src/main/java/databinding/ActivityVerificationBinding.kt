/*
 * Carries the upload screen's root ConstraintLayout and nine child views as constructor arguments.
 * It has no inflate or bind of its own, so whoever builds it must find every view and pass it in.
 * getRoot hands back the root, which the screen sets as its content.
 */
package databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.norlanor.presenter.sologram.upload.HashTagUploadFlexView

/** Binding of layout activity_sologram_upload (the sologram upload screen), built by hand by the screen. */
class ActivityVerificationBinding(
    private val rootView: ConstraintLayout,
    val backToolbar: Toolbar,
    val sologramFeedAppbar: AppBarLayout,
    val sologramUploadConfirm: TextView,
    val sologramUploadEdittext: EditText,
    val sologramUploadFlexBox: HashTagUploadFlexView,
    val sologramUploadImage: AppCompatImageView,
    val sologramUploadImagePlaceholder: AppCompatImageView,
    val sologramUploadImageProgressbar: FrameLayout,
    val sologramUploadScroll: ScrollView
) : ViewBinding {
    /**
     * Returns the root as a plain View, the type ViewBinding declares, so a caller that needs
     * ConstraintLayout methods must cast it.
     */
    override fun getRoot(): View = rootView
}
