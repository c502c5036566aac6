/*
 * Cancels an AsyncTask2's worker without executing the task, idles the main looper and expects
 * onCancelled alone, with a null result. onPostExecute must not run, and doInBackground's value
 * never arrives.
 */
package unnamed

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A task whose worker is cancelled before it runs reports onCancelled, not onPostExecute. */
@RunWith(RobolectricTestRunner::class)
class AsyncTask2Test {
    @Test
    fun aTaskCancelledBeforeItRunsIsReportedCancelled() {
        val calls = mutableListOf<String>()
        val task = object : AsyncTask2<String>() {
            override fun doInBackground() = "done"
            override fun onPostExecute(result: String?) { calls += "post:$result" }
            override fun onCancelled(result: String?) { calls += "cancelled:$result" }
        }
        // Passing false asks for cancellation without interrupting a running worker.
        task.worker.cancel(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancelled:null"), calls)
    }
}
