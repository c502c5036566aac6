/*
 * Starts profile photo uploads in parallel. run launches one async coroutine per file in the given
 * scope, and each coroutine builds an UploadPhotoContinuation that calls uploadProfilePhoto on the
 * repository with the user id and that file. The returned deferreds are in the same order as
 * photoFiles, so the caller awaits them to collect each result or failure. An empty file list
 * gives an empty result and starts no work.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class UploadProfilePhotosContinuation(
    val scope: CoroutineScope,
    val photoFiles: List<File>,
    val repository: UserRepositoryImpl,
    val userId: String,
) {
    /**
     * Starts one upload per photo in [scope] and returns the pending results.
     */
    fun run(): List<Deferred<Any?>> {
        val photoFiles = this.photoFiles
        // The list is sized to the file count, so it never grows while the loop adds to it.
        val arrayList = ArrayList<Deferred<Any?>>(photoFiles.size)
        for (photo in photoFiles) {
            // With the default start mode, async schedules each upload at once, so uploads run
            // concurrently before any result is awaited.
            arrayList.add(scope.async { UploadPhotoContinuation(repository, userId, photo).upload() })
        }
        return arrayList
    }

    class UploadPhotoContinuation(
        val repository: UserRepositoryImpl,
        val userId: String,
        val file: File,
    ) {
        /**
         * Uploads a single photo through the repository.
         */
        suspend fun upload(): Any? {
            return repository.uploadProfilePhoto(this.userId, this.file)
        }
    }
}
