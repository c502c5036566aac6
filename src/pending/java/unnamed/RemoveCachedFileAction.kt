/*
 * A no-argument function that removes the file's absolute path from FileDataStore.activeFiles
 * while holding FileDataStore.lock.
 */
package unnamed

import java.io.File

class RemoveCachedFileAction(val file : File) : kotlin.jvm.internal.Lambda<Unit>(0), () -> Unit {
    public override operator fun invoke() {
        synchronized(FileDataStore.lock) {
            FileDataStore.activeFiles.remove(file.absolutePath)
        }
    }
}
