/*
 * Checks the app's API interfaces through a Retrofit built like the app's shared one and pointed
 * at a stub server: the server url is stored as host_url and ApiConfig is loaded from the
 * preferences. setUp keeps an order: the user agent and host_url are set before ApiConfig.load,
 * and ApiConfig.baseUrl is read only after it. The tests store a signed-up token under
 * facebook_token and expect the server's request log to show it arriving. Suspend API methods are
 * called from Java through BuildersKt.runBlocking.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.chat.ChatAuthData;
import com.norlanor.dorvalia.data.entity.home.HomeTabs;
import com.norlanor.dorvalia.data.entity.onboarding.OnBoardingEntity;
import com.norlanor.dorvalia.data.entity.profile.Profile;
import com.norlanor.dorvalia.data.entity.setting.AppFunctionSetting;
import com.norlanor.dorvalia.data.entity.setting.AppSettings;
import com.norlanor.dorvalia.data.entity.terms.TermsInfo;
import com.norlanor.dorvalia.data.entity.user.NormalLogin;
import com.norlanor.dorvalia.data.entity.user.NormalSignUp;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubserver.StubServer;

/** The app's API interfaces through the shared Retrofit stack, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ApiStackTest {
    private StubServer server;
    private PreferenceManager preferences;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        server = ChatUsersKt.ownChatUsers(StubServer.start(0));
        preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        UserAgentConfig.INSTANCE.updateUserAgent();
        // The developer server switch stores the chosen server as host_url.
        preferences.putString("host_url", server.url());
        ApiConfig.load(preferences);
        // As ProviderComponent builds the shared Retrofit; callbacks run in place, as the test
        // thread is the main thread that suspend calls would post them to.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS)
                .addNetworkInterceptor(new HeaderInterceptor(preferences)).addInterceptor(LogInterceptor.INSTANCE).build();
        retrofit = new Retrofit.Builder().baseUrl(ApiConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .callbackExecutor(Runnable::run).client(client).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String signUp(String email, String password) {
        UserApi2 users = RetrofitCreator.create(retrofit, UserApi2.class);
        NormalSignUp reply = users.normalSignUp(new FormBody.Builder().add("id", email).add("password", password).build())
                .blockingGet();
        // The test fails unless the sign-up reply code is 200, before the token is used anywhere.
        assertEquals(200, reply.getCode());
        return reply.getToken();
    }

    @Test
    public void signedUpTokenAndUserAgentReachTheServer() {
        String token = signUp("a@b.example", "secret");
        preferences.putString("facebook_token", token);

        BaseModelV2<HomeTabs> tabs = HomeTabsApiFactory.create(retrofit).getHomeTabs().blockingGet();

        assertTrue(tabs.isResponseSuccessful());
        assertEquals("home", tabs.getData().getHomeTabs().get(0).getIdentifier());
        List<StubServer.Request> seen = server.requests();
        // The last request recorded is the home-tabs call, whose token and user agent must match
        // the stored ones.
        StubServer.Request last = seen.get(seen.size() - 1);
        assertEquals(token, last.token);
        assertEquals(UserAgentConfig.INSTANCE.getUserAgent(), last.userAgent);
    }

    @Test
    public void theRetrofitScreensCreateOnTheirOwnFollowsTheServerSettingWithTheToken() {
        String token = signUp("e@f.example", "secret");
        preferences.putString("facebook_token", token);

        // GsonProvider.retrofit is built outside this test; it must still reach the stub server
        // and send the stored token.
        assertTrue(HomeTabsApiFactory.create(GsonProvider.retrofit).getHomeTabs().blockingGet().isResponseSuccessful());
        List<StubServer.Request> seen = server.requests();
        assertEquals(token, seen.get(seen.size() - 1).token);
    }

    @Test
    public void unknownTokenIsRefusedAsTheAppsErrorModel() {
        preferences.putString("facebook_token", "not-a-token");
        // ignoreElement makes a Completable, whose blockingGet returns the error instead of
        // throwing; here it is an HttpException with status 401.
        Throwable error = HomeTabsApiFactory.create(retrofit).getHomeTabs().ignoreElement().blockingGet();
        assertEquals(401, ((HttpException) error).code());

        // errorToSingle parses the error into a BaseModelV2, so the 401 and its message come
        // through in the app's reply model.
        BaseModelV2 model = ResponseUtils.INSTANCE.errorToSingle(error, BaseModelV2.class).blockingGet();

        assertEquals(401, model.getCode());
        assertEquals("Please log in again.", model.getMessage());
    }

    @Test
    public void oneCallPerInterfaceFamily() throws Exception {
        // runBlocking hands each lambda a continuation, which the suspend method takes as its last
        // parameter when called from Java.
        BaseModelV2<AppSettings> settings = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> RetrofitCreator.create(retrofit, SettingApi.class).getAppSettings(cont));
        // The delta of 0.0 requires the stable version to be exactly 1.0.
        assertEquals(1.0, settings.getData().getAppVersion().getStableVersion(), 0.0);
        BaseModelV2<OnBoardingEntity.OnBoarding> onboarding = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> RetrofitCreator.create(retrofit, OnboardingApi.class).getOnboarding(cont));
        assertTrue(onboarding.getData().isShowTerms());
        BaseModelV2<List<TermsInfo>> terms = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> TermsApiFactory.create(retrofit).fetchTermsInfo(cont));
        assertTrue(terms.getData().get(0).isNeed());

        signUp("c@d.example", "pw1");
        UserApi3 users = RetrofitCreator.create(retrofit, UserApi3.class);
        BaseModelV2<NormalLogin> wrong = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> users.normalLogin("", "", "c@d.example", "bad", cont));
        // A wrong password comes back as 402 in the reply body, not as an exception.
        assertEquals(402, wrong.getCode());
        BaseModelV2<NormalLogin> login = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> users.normalLogin("", "", "c@d.example", "pw1", cont));
        preferences.putString("facebook_token", login.getData().getToken());

        // The login reply carries the user idx as a string, while the profile holds it as an int,
        // hence parseInt.
        int me = Integer.parseInt(login.getData().getUserIdx());
        BaseModelV2<Profile> profile = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ProfileApiFactory.create(retrofit).getProfile(me, null, cont));
        assertEquals(me, profile.getData().getUserIdx());

        SettingRepository settingRepository = new SettingRepositoryImpl(RetrofitCreator.create(retrofit, SettingApi.class));
        // getBaseModel runs first and its result is not checked; getAppFunctionSetting is read
        // after it.
        settingRepository.getBaseModel(false).blockingGet();
        AppFunctionSetting functions = settingRepository.getAppFunctionSetting().blockingGet();
        assertEquals(false, functions.getLive());
        assertEquals("c@d.example", functions.getUserEmail());

        // The token is passed as an argument here, and the chat id must be the user idx as a
        // string.
        ChatAuthData chat = RetrofitServiceProvider.createApi(retrofit).getChatAuthData(login.getData().getToken()).blockingGet();
        assertEquals(String.valueOf(me), chat.getId());
    }
}
