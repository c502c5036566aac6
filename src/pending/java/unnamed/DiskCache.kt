/*
 * Defines a key-based disk cache contract. A key opens either an editor or a snapshot; an editor
 * either commits and returns a snapshot or aborts, and a snapshot can open an editor again.
 * DiskCacheConfig holds fixed default settings.
 */
package unnamed

import java.io.IOException
import okio.FileSystem
import kotlin.coroutines.EmptyCoroutineContext

interface DiskCache {
    val fileSystem: FileSystem

    /**
     * Both openers may return null for a key, and both may throw IOException.
     */
    @Throws(IOException::class)
    fun openEditor(key: String): DiskCacheImpl.EditorImpl?

    @Throws(IOException::class)
    fun openSnapshot(key: String): DiskCacheImpl.SnapshotImpl?

    interface DiskCacheEditor {
        @Throws(IOException::class)
        fun commitAndOpenSnapshot(): DiskCacheImpl.SnapshotImpl?

        @Throws(IOException::class)
        fun abort()
    }

    /**
     * Snapshots are AutoCloseable; close each one, for example with use, when finished.
     */
    interface DiskCacheSnapshot : AutoCloseable {
        val metadata: ItemSettings

        val data: ItemSettings

        @Throws(IOException::class)
        fun edit(): DiskCacheImpl.EditorImpl?
    }

    class DiskCacheConfig {
        val fileSystem: FileSystem = FileSystem.SYSTEM
        /**
         * This is a fraction, so 0.02 means two percent.
         */
        val minimumFreeSpaceRatio=0.02
        // 10 MB
        val initialSize = (1024 * 1024 * 10).toLong()
        // 250 MB
        val maxSize = (1024 * 1024 * 250).toLong()
        val cleanupDispatcher: EmptyCoroutineContext = EmptyCoroutineContext
    }
}
