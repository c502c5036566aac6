/*
 * Reacts to an error from observed data on the fragment: it toggles the loading layout, then
 * either starts a Play services resolution or shows a check-in error message.
 */
package unnamed

import android.view.View

import com.google.android.gms.common.api.ResolvableApiException
import com.DorvaLia.R

import java.io.IOException

class ObserveDataErrorHandler(private val fragment: PeopleAroundBaseFragment) {
    fun handle(error: Throwable?) {
        // Only an IOException keeps the loading layout visible; it still falls through to the
        // generic network error message, and so does a null error.
        fragment.binding.layoutLoading.visibility = if (error is IOException) View.VISIBLE else View.GONE
        if (error is ResolvableApiException) {
            error.status.startResolutionForResult(
                fragment.intentSenderLauncher,
            )
        } else if (error is ApiErrorException) {
            fragment.onCheckinError("", error.errorMessage)
        } else {
            fragment.onCheckinError("", fragment.getString(R.string.network_error))
        }
    }
}
