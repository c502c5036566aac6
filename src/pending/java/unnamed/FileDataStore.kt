/*
 * Stores a serializer, a corruption handler and a file producer, and every instance shares the
 * companion's set and lock.
 */
package unnamed

import java.io.File

internal class FileDataStore<T>(
    private val serializer: DataSerializer<T>,
    private val corruptionHandler: (File) -> FileCorruptionResult,
    private val fileProducer: () -> File
) {
    companion object {
        private val activeFiles =
            mutableSetOf<Any>()

        private val lock = Any()
    }


}
