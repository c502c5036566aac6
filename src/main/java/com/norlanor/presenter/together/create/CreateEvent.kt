/*
 * User and lifecycle actions sent to the view model's handleEvent, each of which updates form
 * state or starts a background load or upload.
 */
package com.norlanor.presenter.together.create

import android.net.Uri
import java.io.File

sealed class CreateEvent {

    data object Initialize : CreateEvent()

    data class WriteMessage(val message: String) : CreateEvent()

    data class SelectCategory(val category: String) : CreateEvent()

    data class SelectPhoto(val uri: Uri) : CreateEvent()

    data object DeletePhoto : CreateEvent()

    /**
     * The file may be null and is passed unchanged into the write request.
     */
    data class RequestUpload(val file: File?) : CreateEvent()
}
