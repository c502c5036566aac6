/*
 * Loads the home sub tabs from the stub server through the view model, its repository and the API
 * factory, and checks their identifiers and order. For each test, setUp starts a fresh server,
 * signs a user up and stores the token, so a user exists before the load runs. tearDown stops the
 * server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norlanor.dorvalia.data.entity.home.HomeTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

import stubserver.StubServer;

/** The home screen's sub tabs: the view model loads them from the server through its repository. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private StubServer server;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        retrofit = StubRetrofitKt.stubRetrofit(server, preferences);
        String token = RetrofitCreator.create(retrofit, UserApi2.class)
                .normalSignUp(new FormBody.Builder().add("id", "h@a.example").add("password", "pw").build()).blockingGet().getToken();
        preferences.putString("facebook_token", token);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadShowsTheServersTabsInOrder() throws Exception {
        TabHomeViewModel viewModel = new TabHomeViewModel(new HomeTabsRepositoryImpl(HomeTabsApiFactory.create(retrofit)));

        viewModel.load();
        // Waits at most 100 rounds of 50 ms, and each round idles the main looper so queued work
        // can update tabsState. If tabs never come, the list stays empty and the assertion below
        // fails instead of the test hanging.
        for (int i = 0; i < 100 && viewModel.tabsState.getValue().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<String> ids = new ArrayList<>();
        for (HomeTab tab : viewModel.tabsState.getValue()) ids.add(tab.getIdentifier());
        assertEquals(Arrays.asList("home", "marker", "live", "checkin", "together"), ids);
    }
}
