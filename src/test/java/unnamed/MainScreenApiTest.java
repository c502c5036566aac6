/*
 * Calls the user API directly against a fresh stub server for each test, with one user signed up
 * and its token stored in setUp. The first test reads the drawer summary and checks the user
 * index, the approved flag and the menu URLs in order. The second registers a push token and
 * expects an empty one to be refused with HTTP 400.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlanor.dorvalia.data.entity.user.DrawerMenu;
import com.norlanor.dorvalia.data.entity.user.UserInfoExtended;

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

import retrofit2.HttpException;
import retrofit2.Retrofit;

import stubserver.StubServer;

/** The main screen's calls (drawer summary, push token) through the app's API, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenApiTest {
    private StubServer server;
    private PreferenceManager preferences;
    private UserApi2 users;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        Retrofit retrofit = StubRetrofitKt.stubRetrofit(server, preferences);
        users = RetrofitCreator.create(retrofit, UserApi2.class);
        String token = users.normalSignUp(new FormBody.Builder().add("id", "m@a.example").add("password", "pw").build())
                .blockingGet().getToken();
        preferences.putString("facebook_token", token);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void drawerSummaryIsTheSignedInUsersWithItsMenu() {
        UserInfoExtended summary = users.getUserSummaryExtended(0).blockingGet().getData();

        // The only user on a fresh server has index 1.
        assertEquals(1, summary.getUserIdx());
        assertTrue(summary.isApproved());
        List<String> urls = new ArrayList<>();
        for (DrawerMenu m : summary.getDrawerMenus()) urls.add(m.getUrl());
        // The third menu entry carries no URL, so null holds its place in the expected list.
        assertEquals(Arrays.asList("mpage/notice/", "mpage/faq", null, "dorvalia://setting"), urls);
    }

    @Test
    public void pushTokenIsRegisteredAndAnEmptyOneRefused() {
        // blockingAwait throws if registration fails, so reaching the next line means the token
        // was accepted.
        users.setDeviceToken("fcm-token-1", "fcm", preferences.getUserToken()).blockingAwait();

        // On an RxJava Completable, blockingGet returns the error instead of throwing it, so the
        // HTTP status can be read from the cast result.
        Throwable refused = users.setDeviceToken("", "fcm", preferences.getUserToken()).blockingGet();
        assertEquals(400, ((HttpException) refused).code());
    }
}
