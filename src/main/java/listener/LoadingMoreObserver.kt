package listener

import androidx.lifecycle.Observer
import com.norlanor.presenter.profile.search.ProfileSearchPhotoBookActivity

/** The loading dialog of a result page request ([kind] 0 photo books, 1 user search, 2 voice search) while it runs. */
class LoadingMoreObserver(private val activity: ProfileSearchPhotoBookActivity, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.showLoadingDialog() else activity.hideLoadingDialog()
    }
}
