/*
 * Checks that the experiment resolver returns the variant the stub server has assigned to the
 * signed-in user. The test signs a user up through the user API and stores the returned token in
 * preferences. It then assigns a variant on the server and resolves through a link API client
 * built on the same Retrofit instance, so the resolver reads the server state set just before.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.experiment.Experiments
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The store's discount experiment: the variant is the one the server gives the user. */
@RunWith(RobolectricTestRunner::class)
class ExperimentTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theVariantIsTheServersAssignment() = runBlocking {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        val token = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "x@a.example").add("password", "pw").build()).blockingGet().token
        preferences.putString("facebook_token", token)
        // The assignment is made before the resolver is built or asked, so the expected variant
        // comes only from it.
        server.experiments.assign("exp_2608_store_dc", "exp_2608_store_dc_b")

        val resolver = ExperimentVariantResolver(SafeDataFetcher(RetrofitCreator.create(retrofit, LinkApi::class.java)))

        assertEquals(Experiments.StoreDiscount.Variant.NATIVE_B, resolver.resolveVariant(Experiments.StoreDiscount))
    }
}
