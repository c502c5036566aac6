/*
 * Points the live sections view model at a host under the reserved .invalid domain, which never
 * resolves, so every request fails without any server. It then checks that fetching sections emits
 * exactly the offline effect. Events are gathered by a collector on the immediate main dispatcher,
 * started before fetchSections is called.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The live tab without a reachable server: its view model hands the screen the offline event. */
@RunWith(RobolectricTestRunner::class)
class LiveOfflineTest {
    @Test
    fun anUnreachableServerBecomesTheOfflineEvent() {
        val retrofit = Retrofit.Builder().baseUrl("http://live.invalid/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson)).build()
        val settings = SettingRepositoryImpl(RetrofitCreator.create(retrofit, SettingApi::class.java))
        val model = LiveSectionsViewModel(SectionSourceImpl(RetrofitCreator.create(retrofit, SectionApi::class.java)), settings)
        val events = mutableListOf<ScreenEvent>()
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { model.eventFlow.collect { events += it } }

        model.fetchSections()
        // Up to 100 rounds of idling the looper plus a 50 ms sleep. Once an event has arrived, the
        // remaining rounds do nothing.
        for (i in 0 until 100) if (events.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        collector.cancel()

        assertEquals(listOf<ScreenEvent>(LiveSectionsViewModel.Effect.ShowOfflineFragment), events)
    }
}
