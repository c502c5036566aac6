package unnamed

import java.io.IOException

class DirectoryCreatingFileSystem(delegate: FileStore) : ForwardingFileStore(delegate) {

    /**
     * Calls [createDirectories] on the parent of [file] and calls the super method.
     */
    @Throws(IOException::class)
    override fun sink(file: ItemSettings, mustCreate: Boolean): ByteSink {
        // A file with no parent gets no directories created.
        file.parent()?.let { createDirectories(it) }
        return super.sink(file, mustCreate)
    }

}
