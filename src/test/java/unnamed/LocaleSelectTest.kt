/*
 * Builds the language list adapter over the supported locales, with Korean as the current choice,
 * and places it in a RecyclerView laid out by hand so its rows exist as child views. The first
 * test taps the third row and checks the listener and every row's checked state. The second saves
 * Korean as the app's locale and expects the names in Korean.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The language list: one choice at a time, told to the listener, names in the app's chosen language. */
@RunWith(RobolectricTestRunner::class)
class LocaleSelectTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun list(useAppLocale: Boolean, picked: MutableList<Locale>): RecyclerView {
        val adapter = LocaleSelectAdapter(LocaleSource.supported.locales, Locale.KOREAN, useAppLocale) { picked += it }
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            layOut()
        }
    }

    /**
     * The RecyclerView is never attached to a window, so measure and layout are called directly at
     * 1000 by 3000 pixels. It is laid out again after a tap so the rows show the new checked
     * state.
     */
    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 3000)
    }

    private fun RecyclerView.row(i: Int) = getChildAt(i) as RadioButton

    @Test
    fun tappingALanguageChecksOnlyItAndTellsTheListener() {
        val picked = mutableListOf<Locale>()
        val list = list(false, picked)
        assertEquals(true, list.row(0).isChecked)

        list.row(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.layOut()

        assertEquals(listOf(Locale.JAPANESE), picked)
        // Five rows are expected. Only the tapped one, index 2, is checked, and row 0, checked at
        // the start, is cleared.
        assertEquals(listOf(false, false, true, false, false), (0 until 5).map { list.row(it).isChecked })
        assertEquals("Japanese ", list.row(2).text.toString())
    }

    @Test
    fun namesFollowTheAppsChosenLanguage() {
        LocaleSource(context).saveLocale(Locale.KOREAN)
        assertEquals("일본어 ", list(true, mutableListOf()).row(2).text.toString())
    }
}
