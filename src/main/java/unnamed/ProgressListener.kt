/*
 * Callback pair announcing that some work has started and finished.
 */
package unnamed

interface ProgressListener {
    fun start()
    fun done()
}
