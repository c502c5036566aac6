/*
 * closeQuietly closes a non-null closeable through RetrofitCreator.close and hands any exception
 * to ExceptionUtil.rethrow; a null argument does nothing.
 */
package unnamed

class CloseableCloser {

    @Volatile var disposed: Boolean = false

    private val lock = SinkFactory()
    private val closeables = LinkedHashMap<String, AutoCloseable>()
    private val closeableSet = LinkedHashSet<AutoCloseable>()

    companion object {
        fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    RetrofitCreator.close(closeable)
                } catch (e2: Exception) {
                    ExceptionUtil.rethrow(e2)
                }
            }
            return
        }
    }
}
