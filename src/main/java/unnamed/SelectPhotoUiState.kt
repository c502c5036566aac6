/*
 * Holds an optional photo Uri and a name; withUri copies, keeping the name.
 */
package unnamed

import android.net.Uri

data class SelectPhotoUiState(val uri: Uri? = null, val name: String = "") {
    fun withUri(uri: Uri?): SelectPhotoUiState = copy(uri = uri)
}
