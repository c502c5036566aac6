/*
 * Creates and hands out the app's shared objects, such as Retrofit service interfaces, the
 * repositories built over them, location and analytics clients and the preference store, each
 * through a Provider field set once in the constructor. A getter or inject method calls get on one
 * field. For fields backed by ProviderFactory, that runs the case for the field's id, and the case
 * calls get on the fields it needs, so one request walks down a chain of ids until it reaches a
 * leaf such as the Context from the Hilt module. Fields wrapped in DoubleCheck keep their first
 * result and give one instance per component, while id 103 uses SingleCheck. Case 6 builds the
 * OkHttp client and the main Retrofit that most service cases start from.
 */
package unnamed;

import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norlanor.Global;
import com.norlanor.firebase.push.ActionReceiver;
import com.norlanor.receiver.LinkShareReceiver;
import com.norlanor.receiver.RemindAlarmReceiver;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide component. Every binding is a Provider field wired in the constructor
 * to a numeric id, and ProviderFactory.get builds the object for that id. The getters and inject
 * methods below only read those fields. Look a binding up by its type parameter and id, not by its
 * field name.
 */
public final class ProviderComponent
extends CompositeListenerBase implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Set to this in the constructor; retainedComponentBuilder and serviceComponentBuilder pass it
     * to each new builder.
     */
    public final ProviderComponent self;
    /**
     * The AppModule given to the constructor; case 48 hands it to FeatureFlagProviderFactory.
     */
    public final AppModule module;
    /**
     * Hilt module that yields both the Application and a Context: cases 3, 57 and 93 ask it for
     * the Application, and cases 1, 14, 15, 16, 46, 58, 61, 68 and 90 ask it for a Context.
     */
    public final ApplicationContextModule component;
    /**
     * Id 1, the PreferenceManager. Cases 0, 2, 6, 7, 9, 20, 38, 40, 43, 58, 60, 61, 65, 66, 69,
     * 71, 79, 102 and 108 read it, as do accept and injectRemindAlarmReceiver, and case 6 hands it
     * to the HeaderInterceptor.
     */
    public final Provider<PreferenceManager> appContext;
    public final Provider<LocaleSource> sessionStore;
    public final Provider<AppStateStore> stateStore;
    public final Provider<AirbridgeTracker> networkConfig;
    /**
     * Id 6, the main Retrofit, which each case that creates a service passes to its factory,
     * except case 73, which takes mediaRetrofit instead.
     */
    public final Provider<Retrofit> retrofit;
    public final Provider<CandyApi> apiClient;
    public final Provider<CandySource> repository;
    public final Provider<CardRemoteApi> eventTracker;
    public final Provider<CardApi> dataSource;
    public final Provider<ChatApi> syncScheduler;
    public final Provider<ChatActionHandler> cacheManager;
    public final Provider<BannerApi> downloader;
    public final Provider<BannerLoader> bannerLoader;
    public final Provider<FusedLocationProviderClient> fusedLocationClient;
    public final Provider<SettingsClient> settingsClient;
    public final Provider<Geocoder> geocoder;
    public final Provider<ConfigProvider> locationTracker;
    public final Provider<LinkApi> linkResolver;
    public final Provider<LinkRepository> linkParser;
    public final Provider<ExperimentVariantResolver> pushHandler;
    public final Provider<VerificationService> notificationFactory;
    public final Provider<VerificationApi> reminderScheduler;
    public final Provider<ModelApi> productStore;
    public final Provider<ModelRepository> productRepository;
    public final Provider<OrderApi> orderStore;
    public final Provider<OrderRepository> orderRepository;
    public final Provider<PeopleAroundApi> couponStore;
    public final Provider<PeopleAroundDataSource> couponRepository;
    public final Provider<PointApi> pointStore;
    public final Provider<PointRepository> pointRepository;
    public final Provider<ProfileApi> cartStore;
    public final Provider<RemoteApi> cartRepository;
    public final Provider<ProfileSearchApi> wishStore;
    public final Provider<ProfileSearchRepository> wishRepository;
    public final Provider<SettingApi> searchStore;
    public final Provider<SettingRepository> searchRepository;
    public final Provider<SologramApi> bookingStore;
    public final Provider<SologramRepository> bookingRepository;
    public final Provider<UserApi2> chatStore;
    public final Provider<UserApi> chatRepository;
    public final Provider<FeatureFlagState> featureFlagState;
    public final Provider<RelationApi> inboxStore;
    public final Provider<ActionRepository> inboxRepository;
    public final Provider<MyInfoApi> cacheStore;
    public final Provider<MyInfoSource> cacheRepository;
    public final Provider<EventLogApi> trackingStore;
    public final Provider<AdvertisingApi> analyticsTracker;
    public final Provider<AdvertisingSource> analyticsService;
    public final Provider<FeatureFlagProvider> featureFlags;
    public final Provider<ProfileInput> settingsStore;
    public final Provider<ActionLogApi> logStore;
    public final Provider<ActionLogRepository> imageLoader;
    public final Provider<AnalyticsEventLogger> mapsStore;
    public final Provider<MapsApi> mapsRepository;
    public final Provider<MapsSource> sessionRepository;
    public final Provider<ContactApi> feedStore;
    public final Provider<ContactQueryHelper> feedRepository;
    public final Provider<ContactsDataSource> adsLoader;
    public final Provider<ProfileStore> profileStore;
    public final Provider<EventChannels> cryptoHelper;
    public final Provider<PushTokenRegistrar> gameStore;
    public final Provider<RegionApi> gameRepository;
    public final Provider<AddressFinder> paymentStore;
    public final Provider<PaymentApi> paymentRepository;
    public final Provider<PaymentRepository> walletStore;
    public final Provider<DeviceIdProvider> timerStore;
    public final Provider<UserApi3> clockSource;
    public final Provider<AppInfoProvider> navigationStore;
    public final Provider<FindIdRepository> routeStore;
    public final Provider<VoiceRoomApi> voiceStore;
    public final Provider<VoiceRoomRepository> voiceRepository;
    public final Provider<SelfieLabApi> mediaStore;
    /**
     * Id 74, a second Retrofit; case 73 is the only reader, for SelfieLabUploadApi.
     */
    public final Provider<Retrofit> mediaRetrofit;
    public final Provider<SelfieLabUploadApi> mediaCache;
    public final Provider<SelfieLabDataSource> mediaRepository;
    public final Provider<VideoApi> videoStore;
    public final Provider<VideoRepository> videoRepository;
    public final Provider<SectionApi> audioStore;
    public final Provider<SectionSource> audioRepository;
    public final Provider<ProfileService> reviewStore;
    public final Provider<MyProfileRepository> reviewRepository;
    public final Provider<AppEventBus> ratingStore;
    public final Provider<CsService> faqStore;
    public final Provider<CsDataSource> faqRepository;
    public final Provider<ChoiceApi> helpStore;
    public final Provider<ChoiceService> helpRepository;
    public final Provider<CommunityApi> stickerStore;
    public final Provider<CommunityPostRepository> stickerRepository;
    public final Provider<EmojiApi> emojiStore;
    public final Provider<EmojiRepository> emojiRepository;
    public final Provider<FirebaseAnalytics> firebaseAnalytics;
    public final Provider<OnboardingApi> themeStore;
    public final Provider<Repository> themeRepository;
    public final Provider<LocaleProvider> localeProvider;
    public final Provider<VoiceApi> storageStore;
    public final Provider<VoiceMessageRepository> storageRepository;
    public final Provider<FontApi> fontStore;
    public final Provider<FontRepository> fontRepository;
    public final Provider<ProfileVoiceApi> syncStore;
    public final Provider<IndexedLoader> syncRepository;
    public final Provider<InterestApi> imageStore;
    public final Provider<ApiInterface> imageRepository;
    /**
     * Id 103, wrapped by SingleCheck.provider rather than DoubleCheck.provider. Id 102 takes
     * it.
     */
    public final Provider<ScheduleStore.Factory> adsConfigFactory;
    public final Provider<MessageReadSource> adsRepository;
    public final Provider<KeywordService> permissionStore;
    public final Provider<KeywordAPI> permissionRepository;
    public final Provider<TermsApi> batteryStore;
    public final Provider<LiveRepository> batteryRepository;
    public final Provider<WidgetRepository> widgetStore;
    public final Provider<CardServiceApi> sharingStore;
    public final Provider<CardService> sharingRepository;
    public final Provider<HomeTabsApi> networkStore;
    public final Provider<HomeTabsRepository> networkRepository;
    public final Provider<TogetherRemoteService> telemetryStore;
    public final Provider<TogetherDataSource> telemetryRepository;
    public final Provider<VoiceChatService> tagStore;
    public final Provider<VoiceChatApi> tagRepository;
    public final Provider<ShareApi> shareStore;
    public final Provider<ShareRepository> shareRepository;
    /** The one bus the profile edit screens and my profile share (EventBus). */
    public final Provider<EventBus> eventBus;

    /**
     * Only stores providers: DoubleCheck.provider and SingleCheck.provider keep the factory and
     * run it on the first get, and each case reads the owner's fields when it runs, not now. A
     * case run before this constructor finished could meet a field that is still null, so nothing
     * inside the constructor may call get on these fields.
     */
    public ProviderComponent(AppModule appModule, ApplicationContextModule appContextModule) {
        this.self = this;
        this.component = appContextModule;
        this.module = appModule;
        this.appContext = FlowHelpers.toFlow(this, 1);
        this.sessionStore = FlowHelpers.toFlow(this, 0);
        this.stateStore = FlowHelpers.toFlow(this, 2);
        this.networkConfig = FlowHelpers.toFlow(this, 3);
        this.retrofit = FlowHelpers.toFlow(this, 6);
        this.apiClient = FlowHelpers.toFlow(this, 5);
        // Repository-level bindings go through DoubleCheck.provider(new ProviderFactory(...)). API
        // and leaf bindings come from FlowHelpers.toFlow with the same id numbering. A new binding
        // needs a field, a line here and a case in ProviderFactory.get.
        this.repository = DoubleCheck.provider(new ProviderFactory(this, 4));
        this.eventTracker = FlowHelpers.toFlow(this, 8);
        this.dataSource = DoubleCheck.provider(new ProviderFactory(this, 7));
        this.syncScheduler = FlowHelpers.toFlow(this, 10);
        this.cacheManager = DoubleCheck.provider(new ProviderFactory(this, 9));
        this.downloader = FlowHelpers.toFlow(this, 12);
        this.bannerLoader = DoubleCheck.provider(new ProviderFactory(this, 11));
        this.fusedLocationClient = FlowHelpers.toFlow(this, 14);
        this.settingsClient = FlowHelpers.toFlow(this, 15);
        this.geocoder = FlowHelpers.toFlow(this, 16);
        this.locationTracker = DoubleCheck.provider(new ProviderFactory(this, 13));
        this.linkResolver = FlowHelpers.toFlow(this, 19);
        this.linkParser = DoubleCheck.provider(new ProviderFactory(this, 18));
        // pushHandler (id 17) comes from toFlow, yet case 17 pulls linkParser (id 18), a
        // DoubleCheck binding, which in turn pulls linkResolver (id 19), so every
        // ExperimentVariantResolver built here wraps the same cached SafeDataFetcher.
        this.pushHandler = FlowHelpers.toFlow(this, 17);
        this.notificationFactory = FlowHelpers.toFlow(this, 21);
        this.reminderScheduler = DoubleCheck.provider(new ProviderFactory(this, 20));
        this.productStore = FlowHelpers.toFlow(this, 23);
        this.productRepository = DoubleCheck.provider(new ProviderFactory(this, 22));
        this.orderStore = FlowHelpers.toFlow(this, 25);
        this.orderRepository = DoubleCheck.provider(new ProviderFactory(this, 24));
        this.couponStore = FlowHelpers.toFlow(this, 27);
        this.couponRepository = DoubleCheck.provider(new ProviderFactory(this, 26));
        this.pointStore = FlowHelpers.toFlow(this, 29);
        this.pointRepository = DoubleCheck.provider(new ProviderFactory(this, 28));
        this.cartStore = FlowHelpers.toFlow(this, 31);
        this.cartRepository = DoubleCheck.provider(new ProviderFactory(this, 30));
        this.wishStore = FlowHelpers.toFlow(this, 33);
        this.wishRepository = DoubleCheck.provider(new ProviderFactory(this, 32));
        this.searchStore = FlowHelpers.toFlow(this, 35);
        this.searchRepository = DoubleCheck.provider(new ProviderFactory(this, 34));
        this.bookingStore = FlowHelpers.toFlow(this, 37);
        this.bookingRepository = DoubleCheck.provider(new ProviderFactory(this, 36));
        this.chatStore = FlowHelpers.toFlow(this, 39);
        this.chatRepository = DoubleCheck.provider(new ProviderFactory(this, 38));
        this.featureFlagState = FlowHelpers.toFlow(this, 40);
        this.inboxStore = FlowHelpers.toFlow(this, 42);
        this.inboxRepository = DoubleCheck.provider(new ProviderFactory(this, 41));
        this.cacheStore = FlowHelpers.toFlow(this, 44);
        this.cacheRepository = DoubleCheck.provider(new ProviderFactory(this, 43));
        this.trackingStore = FlowHelpers.toFlow(this, 45);
        this.analyticsTracker = FlowHelpers.toFlow(this, 47);
        this.analyticsService = DoubleCheck.provider(new ProviderFactory(this, 46));
        this.featureFlags = FlowHelpers.toFlow(this, 48);
        this.settingsStore = FlowHelpers.toFlow(this, 49);
        this.logStore = FlowHelpers.toFlow(this, 51);
        this.imageLoader = DoubleCheck.provider(new ProviderFactory(this, 50));
        this.mapsStore = FlowHelpers.toFlow(this, 52);
        this.mapsRepository = FlowHelpers.toFlow(this, 54);
        this.sessionRepository = DoubleCheck.provider(new ProviderFactory(this, 53));
        this.feedStore = FlowHelpers.toFlow(this, 56);
        this.feedRepository = FlowHelpers.toFlow(this, 57);
        this.adsLoader = DoubleCheck.provider(new ProviderFactory(this, 55));
        this.profileStore = FlowHelpers.toFlow(this, 58);
        this.cryptoHelper = FlowHelpers.toFlow(this, 59);
        this.gameStore = FlowHelpers.toFlow(this, 60);
        this.gameRepository = FlowHelpers.toFlow(this, 62);
        // Field names and types diverge here: paymentStore holds the AddressFinder of case 61,
        // paymentRepository the PaymentApi of case 64, and walletStore the PaymentRepository of
        // case 63.
        this.paymentStore = DoubleCheck.provider(new ProviderFactory(this, 61));
        this.paymentRepository = FlowHelpers.toFlow(this, 64);
        this.walletStore = DoubleCheck.provider(new ProviderFactory(this, 63));
        this.timerStore = FlowHelpers.toFlow(this, 66);
        this.clockSource = FlowHelpers.toFlow(this, 67);
        this.navigationStore = FlowHelpers.toFlow(this, 68);
        this.routeStore = DoubleCheck.provider(new ProviderFactory(this, 65));
        this.voiceStore = FlowHelpers.toFlow(this, 70);
        this.voiceRepository = DoubleCheck.provider(new ProviderFactory(this, 69));
        this.mediaStore = FlowHelpers.toFlow(this, 72);
        this.mediaRetrofit = FlowHelpers.toFlow(this, 74);
        this.mediaCache = FlowHelpers.toFlow(this, 73);
        this.mediaRepository = DoubleCheck.provider(new ProviderFactory(this, 71));
        this.videoStore = FlowHelpers.toFlow(this, 76);
        this.videoRepository = DoubleCheck.provider(new ProviderFactory(this, 75));
        this.audioStore = FlowHelpers.toFlow(this, 78);
        this.audioRepository = DoubleCheck.provider(new ProviderFactory(this, 77));
        this.reviewStore = FlowHelpers.toFlow(this, 80);
        this.reviewRepository = DoubleCheck.provider(new ProviderFactory(this, 79));
        this.ratingStore = FlowHelpers.toFlow(this, 81);
        this.faqStore = FlowHelpers.toFlow(this, 83);
        this.faqRepository = DoubleCheck.provider(new ProviderFactory(this, 82));
        this.helpStore = FlowHelpers.toFlow(this, 85);
        this.helpRepository = DoubleCheck.provider(new ProviderFactory(this, 84));
        this.stickerStore = FlowHelpers.toFlow(this, 87);
        this.stickerRepository = DoubleCheck.provider(new ProviderFactory(this, 86));
        this.emojiStore = FlowHelpers.toFlow(this, 89);
        this.emojiRepository = DoubleCheck.provider(new ProviderFactory(this, 88));
        this.firebaseAnalytics = FlowHelpers.toFlow(this, 90);
        this.themeStore = FlowHelpers.toFlow(this, 92);
        this.themeRepository = DoubleCheck.provider(new ProviderFactory(this, 91));
        // Id 93 has no matching API field; case 93 builds a LocaleProviderImpl straight from the
        // Application, kept once per component by DoubleCheck.
        this.localeProvider = DoubleCheck.provider(new ProviderFactory(this, 93));
        this.storageStore = FlowHelpers.toFlow(this, 95);
        this.storageRepository = DoubleCheck.provider(new ProviderFactory(this, 94));
        this.fontStore = FlowHelpers.toFlow(this, 97);
        this.fontRepository = DoubleCheck.provider(new ProviderFactory(this, 96));
        this.syncStore = FlowHelpers.toFlow(this, 99);
        this.syncRepository = DoubleCheck.provider(new ProviderFactory(this, 98));
        this.imageStore = FlowHelpers.toFlow(this, 101);
        this.imageRepository = DoubleCheck.provider(new ProviderFactory(this, 100));
        // Dagger's SingleCheck caches without locking, so two threads calling get for the first
        // time at the same moment may each build a ScheduleStoreFactoryImpl; after that one result
        // is kept.
        this.adsConfigFactory = SingleCheck.provider(new ProviderFactory(this, 103));
        // Case 102 reads adsConfigFactory when it is first built, so the MessageReadUpdater holds
        // whatever factory SingleCheck has cached at that moment.
        this.adsRepository = DoubleCheck.provider(new ProviderFactory(this, 102));
        this.permissionStore = FlowHelpers.toFlow(this, 105);
        this.permissionRepository = DoubleCheck.provider(new ProviderFactory(this, 104));
        this.batteryStore = FlowHelpers.toFlow(this, 107);
        this.batteryRepository = DoubleCheck.provider(new ProviderFactory(this, 106));
        // Id 108 has no API of its own; WidgetRepositoryImpl combines the APIs of ids 37, 29 and 8
        // with the PreferenceManager.
        this.widgetStore = DoubleCheck.provider(new ProviderFactory(this, 108));
        this.sharingStore = FlowHelpers.toFlow(this, 110);
        this.sharingRepository = DoubleCheck.provider(new ProviderFactory(this, 109));
        this.networkStore = FlowHelpers.toFlow(this, 112);
        this.networkRepository = DoubleCheck.provider(new ProviderFactory(this, 111));
        this.telemetryStore = FlowHelpers.toFlow(this, 114);
        this.telemetryRepository = DoubleCheck.provider(new ProviderFactory(this, 113));
        this.tagStore = FlowHelpers.toFlow(this, 116);
        this.tagRepository = DoubleCheck.provider(new ProviderFactory(this, 115));
        this.shareStore = FlowHelpers.toFlow(this, 118);
        // The highest id in use is 118. Ids 119 to 199 would still be routed by n / 100 into block
        // 1 and need only a new inner case, while 200 and above would need a new outer case as
        // well.
        this.shareRepository = DoubleCheck.provider(new ProviderFactory(this, 117));
        // Outside the numbered scheme: the method reference itself is the provider, so EventBus
        // has no case in ProviderFactory.get, and DoubleCheck makes one EventBus per component.
        this.eventBus = DoubleCheck.provider((Provider<EventBus>) EventBus::new);
    }

    @Override
    public final void injectLinkShareReceiver(LinkShareReceiver linkShareReceiver) {
        // Hands the receiver the ActionLogRepositoryImpl of id 50 (field imageLoader), built once
        // per component by DoubleCheck over ActionLogApi (id 51).
        TimerUtil.setCallback(linkShareReceiver, this.imageLoader.get());
    }

    @Override
    public final void onActionReceived(ActionReceiver actionReceiver) {
        // Gives the receiver the RelationCompletableAdapter of id 41; injectRemindAlarmReceiver
        // passes the same cached instance.
        ActionReceiverInjector.inject(actionReceiver, this.inboxRepository.get());
    }

    @Override
    public final SologramRepository getTextStyle() {
        // Returns id 36, the SologramApiWrapper around SologramApi (id 37); DoubleCheck makes
        // every call yield the same object.
        return this.bookingRepository.get();
    }

    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        // Makes a fresh builder on each call; only the component reference is shared between them.
        return new RetainedComponentBuilder(this.self);
    }

    @Override
    public final BannerLoader provideBannerLoader() {
        return this.bannerLoader.get();
    }

    @Override
    public final SettingRepository provide() {
        return this.searchRepository.get();
    }

    @Override
    public final ChatActionHandler getConfig() {
        // cacheManager is id 9, a ChatRepositoryImpl over ChatApi (id 10) and the
        // PreferenceManager.
        return this.cacheManager.get();
    }

    @Override
    public final ModelRepository provideProductRepository() {
        return this.productRepository.get();
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Like retainedComponentBuilder, this returns a new builder per call over the same
        // component.
        return new ServiceComponentBuilder(this.self);
    }

    @Override
    public final OrderRepository provideOrderRepository() {
        return this.orderRepository.get();
    }

    @Override
    public final FeatureFlagState getSnapshot() {
        // Id 40, with no DoubleCheck around it; case 40 constructs a new FeatureFlagState from the
        // PreferenceManager each time it runs.
        return this.featureFlagState.get();
    }

    @Override
    public final ProfileSearchRepository provideWishRepository() {
        return this.wishRepository.get();
    }

    @Override
    public final ProfileInput getViewState() {
        // Id 49 returns DefaultProfileInput.INSTANCE, so every call yields that one object
        // whatever provider toFlow returned.
        return this.settingsStore.get();
    }

    @Override
    public final MyInfoSource getSettings() {
        return this.cacheRepository.get();
    }

    @Override
    public final CardApi provideDataSource() {
        // dataSource is id 7, a CardRepositoryImpl; ProfileStore (id 58) is built on this same
        // cached instance.
        return this.dataSource.get();
    }

    @Override
    public final void injectEventObserver(EventObserver eventObserver) {
        // Passes the AdvertisingTracker of id 46, built from the Context and AdvertisingApi (id
        // 47) and kept by DoubleCheck.
        EventObserverInjector.inject(eventObserver, this.analyticsService.get());
    }

    @Override
    public final UserApi provideChatRepository() {
        return this.chatRepository.get();
    }

    @Override
    public final ExperimentVariantResolver getLayoutState() {
        // Id 17: resolving it first resolves id 18, and only on that binding's first request id
        // 19, since DoubleCheck keeps the result of 18.
        return this.pushHandler.get();
    }

    @Override
    public final CandySource getNode() {
        // Worked path for a first call: repository (id 4) runs CandySourceImpl with apiClient (id
        // 5), whose case calls retrofit (id 6), which reads appContext (id 1) and networkConfig
        // (id 3) before building the client. A second call stops at id 4, because DoubleCheck
        // returns the kept CandySourceImpl.
        return this.repository.get();
    }

    @Override
    public final PeopleAroundDataSource provideCouponRepository() {
        return this.couponRepository.get();
    }

    @Override
    public final ConfigProvider getScope() {
        // locationTracker is id 13, the LocationInfoProvider over the fused location client,
        // settings client and Geocoder of ids 14 to 16.
        return this.locationTracker.get();
    }

    @Override
    public final void accept(Global global) {
        // Sets both Global fields, from ids 0 and 1. The locale value comes from TeFactory,
        // reached through the empty case 0 label that falls to the line after the inner switch.
        global.localeManager = this.sessionStore.get();
        global.preferenceManager = this.appContext.get();
        AppStateStore appStateStore = this.stateStore.get();
    }

    @Override
    public final ImmutableSet<Boolean> getDisableFragmentGetContextFix() {
        // Contributes no Boolean: an empty immutable set is returned on every call.
        return ImmutableSet.of();
    }

    @Override
    public final void injectRemindAlarmReceiver(RemindAlarmReceiver remindAlarmReceiver) {
        // Two separate injections: the PreferenceManager of id 1, then the
        // RelationCompletableAdapter of id 41, the same instance that onActionReceived passes.
        RemindAlarmReceiverInjector.injectPreferenceManager(remindAlarmReceiver, this.appContext.get());
        RemindAlarmReceiverInjector.injectInboxRepository(remindAlarmReceiver, this.inboxRepository.get());
    }

    @Override
    public final AirbridgeTracker provideNetworkConfig() {
        // Id 3, an AirbridgeTracker made from the Application; case 6 reads it too, for the
        // TrackerInterceptor.
        return this.networkConfig.get();
    }

    @Override
    public final EventLogApi getEventClient() {
        // Id 45, created through RetrofitCreator with a class token, the same route as ids 35, 39,
        // 42, 47, 67 and 92.
        return this.trackingStore.get();
    }

    @Override
    public final PointRepository providePointRepository() {
        return this.pointRepository.get();
    }

    @Override
    public final FeatureFlagProvider provideFeatureFlags() {
        // Id 48 is the one case that passes the AppModule to a factory.
        return this.featureFlags.get();
    }

    @Override
    public final LocaleSource provideSessionStore() {
        // Id 0: the outer switch sends n / 100 == 0 to the inner switch, where the empty case 0
        // label ends that switch, so control reaches the TeFactory line.
        return this.sessionStore.get();
    }

    @Override
    public final VerificationApi provideReminderScheduler() {
        // reminderScheduler is id 20, a VerificationRepository over VerificationService (id 21)
        // and the PreferenceManager.
        return this.reminderScheduler.get();
    }

    @Override
    public final PreferenceManager provideAppContext() {
        return this.appContext.get();
    }

    /**
     * Provider for one binding id. It keeps no result, so each get() runs its case again.
     * Any reuse comes from the wrapper the constructor puts around it or from the factory the case
     * calls. A case must not reach its own field, directly or through other bindings, or get()
     * would be called again before this call returns.
     */
    public static final class ProviderFactory<T>
    implements Provider<T> {
        /**
         * The component whose fields each case reads at call time; case 103 also hands this
         * factory itself onward.
         */
        public final ProviderComponent owner;
        /**
         * Valid ids run from 0 to 118, as assigned in the constructor; any other value ends in an
         * AssertionError in get.
         */
        public final int providerId;

        public ProviderFactory(ProviderComponent providerComponent, int providerId) {
            this.owner = providerComponent;
            this.providerId = providerId;
        }

        // Creates the binding selected by providerId.
        @Override
        public final T get() {
            ProviderComponent providerComponent = this.owner;
            int n = this.providerId;
            // Two-level dispatch: n / 100 picks a block, then n picks the case. For n = 117, 117 /
            // 100 is 1, so block 1 runs and returns a ShareRepositoryImpl. For n = 42 the result
            // is 0, and that label falls through to the second switch.
            switch (n / 100) {
                default: {
                    // Reached when n / 100 is neither 0 nor 1. For example, n = 250 gives 2 and n
                    // = -150 gives -1. The int id becomes the error message.
                    throw new AssertionError(this.providerId);
                }
                case 1: {
                    switch (n) {
                        default: {
                            // Every id from 100 to 118 has a case, so only ids 119 to 199 land
                            // here.
                            throw new AssertionError(this.providerId);
                        }
                        case 118: {
                            return (T)ShareApiFactory.create((Retrofit)providerComponent.retrofit.get());
                        }
                        case 117: {
                            return (T)new ShareRepositoryImpl((ShareApi)providerComponent.shareStore.get());
                        }
                        case 116: {
                            return (T)VoiceChatApiFactory.create((Retrofit)providerComponent.retrofit.get());
                        }
                        case 115: {
                            return (T)new VoiceChatRepository((VoiceChatService)providerComponent.tagStore.get());
                        }
                        case 114: {
                            return (T)ApiServiceFactory.createService((Retrofit)providerComponent.retrofit.get());
                        }
                        case 113: {
                            return (T)new TogetherDataSourceImpl((TogetherRemoteService)providerComponent.telemetryStore.get());
                        }
                        case 112: {
                            return (T)HomeTabsApiFactory.create((Retrofit)providerComponent.retrofit.get());
                        }
                        case 111: {
                            return (T)new HomeTabsRepositoryImpl((HomeTabsApi)providerComponent.networkStore.get());
                        }
                        case 110: {
                            return (T)CardServiceApiFactory.create((Retrofit)providerComponent.retrofit.get());
                        }
                        case 109: {
                            return (T)new CardServiceImpl((CardServiceApi)providerComponent.sharingStore.get());
                        }
                        case 108: {
                            return (T)new WidgetRepositoryImpl((SologramApi)providerComponent.bookingStore.get(), (PointApi)providerComponent.pointStore.get(), (CardRemoteApi)providerComponent.eventTracker.get(), (PreferenceManager)providerComponent.appContext.get());
                        }
                        case 107: {
                            return (T)TermsApiFactory.create((Retrofit)providerComponent.retrofit.get());
                        }
                        case 106: {
                            return (T)new SuspendListFetcher((TermsApi)providerComponent.batteryStore.get());
                        }
                        case 105: {
                            return (T)KeywordServiceFactory.create((Retrofit)providerComponent.retrofit.get());
                        }
                        case 104: {
                            return (T)new KeywordApiImpl((KeywordService)providerComponent.permissionStore.get());
                        }
                        case 103: {
                            // Passes this ProviderFactory (id 103), not the component, to the new
                            // ScheduleStoreFactoryImpl; the factory's owner field links back to
                            // the component.
                            return (T)new ScheduleStoreFactoryImpl(this);
                        }
                        case 102: {
                            // Needs the PreferenceManager and the ScheduleStore.Factory of id 103,
                            // so the first MessageReadUpdater build also triggers SingleCheck's
                            // first build of 103.
                            return (T)new MessageReadUpdater((PreferenceManager)providerComponent.appContext.get(), (ScheduleStore.Factory)providerComponent.adsConfigFactory.get());
                        }
                        case 101: {
                            return (T)InterestApiFactory.create((Retrofit)providerComponent.retrofit.get());
                        }
                        // Case 100 has no body, so control leaves the inner switch and reaches the
                        // return below: n = 100 yields an ApiDelegate over InterestApi (id 101).
                        case 100: 
                    }
                    return (T)new ApiDelegate((InterestApi)providerComponent.imageStore.get());
                }
                // Block 0 also takes negative ids down to -99, since Java's integer division
                // truncates toward zero, so -5 / 100 is 0.
                case 0: 
            }
            switch (n) {
                default: {
                    // Every id from 0 to 99 has a case, so only the negative ids -1 to -99 that
                    // block 0 lets in reach this default.
                    throw new AssertionError(this.providerId);
                }
                case 99: {
                    return (T)ProfileVoiceApiFactory.createService((Retrofit)providerComponent.retrofit.get());
                }
                case 98: {
                    return (T)new SafeRequestWrapper((ProfileVoiceApi)providerComponent.syncStore.get());
                }
                case 97: {
                    return (T)FontApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 96: {
                    return (T)new FontRepositoryImpl((FontApi)providerComponent.fontStore.get());
                }
                case 95: {
                    return (T)VoiceApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 94: {
                    return (T)new VoiceServiceDelegate((VoiceApi)providerComponent.storageStore.get());
                }
                case 93: {
                    // Id 93 takes the Application rather than the Context from the same Hilt
                    // module.
                    return (T)new LocaleProviderImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(providerComponent.component));
                }
                case 92: {
                    return (T)RetrofitCreator.create((Retrofit)providerComponent.retrofit.get(), OnboardingApi.class);
                }
                case 91: {
                    return (T)new DelegatingRepository((OnboardingApi)providerComponent.themeStore.get());
                }
                case 90: {
                    // Id 90 uses FirebaseAnalytics.getInstance, which returns the library's shared
                    // instance, so repeated runs hand back the same object.
                    return (T)FirebaseAnalytics.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(providerComponent.component));
                }
                case 89: {
                    return (T)RetrofitServiceFactory.createService((Retrofit)providerComponent.retrofit.get());
                }
                case 88: {
                    return (T)new EmojiRepositoryImpl((EmojiApi)providerComponent.emojiStore.get());
                }
                case 87: {
                    return (T)CommunityApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 86: {
                    return (T)new CommunityRepositoryImpl((CommunityApi)providerComponent.stickerStore.get());
                }
                case 85: {
                    return (T)ChoiceApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 84: {
                    return (T)new ChoiceServiceImpl((ChoiceApi)providerComponent.helpStore.get());
                }
                case 83: {
                    return (T)CsServiceFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 82: {
                    return (T)new RemoteDataSource((CsService)providerComponent.faqStore.get());
                }
                case 81: {
                    return (T)new AppEventBus();
                }
                case 80: {
                    return (T)ProfileServiceFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 79: {
                    return (T)new MyProfileRepositoryImpl((ProfileService)providerComponent.reviewStore.get(), (PreferenceManager)providerComponent.appContext.get());
                }
                case 78: {
                    return (T)SectionApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 77: {
                    return (T)new SectionSourceImpl((SectionApi)providerComponent.audioStore.get());
                }
                case 76: {
                    return (T)VideoApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 75: {
                    return (T)new VideoRepositoryImpl((VideoApi)providerComponent.videoStore.get());
                }
                case 74: {
                    // Takes no arguments, so nothing configured in case 6, neither its
                    // interceptors nor its timeouts, reaches this Retrofit.
                    return (T)UploadRetrofitFactory.create();
                }
                case 73: {
                    return (T)SelfieLabUploadApiFactory.create((Retrofit)providerComponent.mediaRetrofit.get());
                }
                case 72: {
                    return (T)SelfieLabApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 71: {
                    // Id 71 draws on four bindings: the DeviceIdProvider of 66, both SelfieLab
                    // APIs (72 on the main Retrofit, 73 on the upload one) and the
                    // PreferenceManager.
                    return (T)new SelfieLabRepository((DeviceIdProvider)providerComponent.timerStore.get(), (SelfieLabApi)providerComponent.mediaStore.get(), (SelfieLabUploadApi)providerComponent.mediaCache.get(), (PreferenceManager)providerComponent.appContext.get());
                }
                case 70: {
                    return (T)VoiceRoomApiFactory.createService((Retrofit)providerComponent.retrofit.get());
                }
                case 69: {
                    return (T)new VoiceRoomRepositoryImpl((VoiceRoomApi)providerComponent.voiceStore.get(), (PreferenceManager)providerComponent.appContext.get());
                }
                case 68: {
                    AppModule module = providerComponent.module;
                    return (T)new AppInfoProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(providerComponent.component));
                }
                case 67: {
                    return (T)RetrofitCreator.create((Retrofit)providerComponent.retrofit.get(), UserApi3.class);
                }
                case 66: {
                    AppModule module = providerComponent.module;
                    return (T)new DeviceIdProvider((PreferenceManager)providerComponent.appContext.get());
                }
                case 65: {
                    // Id 65 needs ids 66, 67 and 68 plus the PreferenceManager. Since 66 itself
                    // reads the PreferenceManager, a first build asks for id 1 twice.
                    return (T)new UserRepositoryImpl((DeviceIdProvider)providerComponent.timerStore.get(), (UserApi3)providerComponent.clockSource.get(), (PreferenceManager)providerComponent.appContext.get(), (AppInfoProvider)providerComponent.navigationStore.get());
                }
                case 64: {
                    return (T)PaymentApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 63: {
                    return (T)new PaymentRepositoryImpl((PaymentApi)providerComponent.paymentRepository.get());
                }
                case 62: {
                    return (T)RegionApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 61: {
                    // Id 61 combines the Context with RegionApi (62), the PreferenceManager (1)
                    // and the locale source of id 0, which TeFactory creates.
                    return (T)new RegionRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(providerComponent.component), (RegionApi)providerComponent.gameRepository.get(), (PreferenceManager)providerComponent.appContext.get(), (LocaleSource)providerComponent.sessionStore.get());
                }
                case 60: {
                    // Id 60 reads chatRepository (id 38), so the registrar shares the cached
                    // UserRepository that provideChatRepository returns.
                    return (T)new PushTokenRegistrar((UserApi)providerComponent.chatRepository.get(), (PreferenceManager)providerComponent.appContext.get());
                }
                case 59: {
                    return (T)new EventChannels();
                }
                case 58: {
                    return (T)new ProfileStore(ApplicationContextModule_ProvideContextFactory.provideContext(providerComponent.component), (CardApi)providerComponent.dataSource.get(), (PreferenceManager)providerComponent.appContext.get());
                }
                case 57: {
                    return (T)new ContactQueryHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(providerComponent.component));
                }
                case 56: {
                    return (T)ContactApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 55: {
                    // Id 55 combines the network ContactApi of 56 with the ContactQueryHelper of
                    // 57, which is built on the Application.
                    return (T)new ContactsRepository((ContactApi)providerComponent.feedStore.get(), (ContactQueryHelper)providerComponent.feedRepository.get());
                }
                case 54: {
                    return (T)MapsApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 53: {
                    return (T)new RetryingDataSource((MapsApi)providerComponent.mapsRepository.get());
                }
                case 52: {
                    AppModule module = providerComponent.module;
                    // Returns FirebaseEventLogger.INSTANCE, so id 52 gives that one logger however
                    // often it runs.
                    return (T)FirebaseEventLogger.INSTANCE;
                }
                case 51: {
                    return (T)ActionLogApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 50: {
                    return (T)new ActionLogRepositoryImpl((ActionLogApi)providerComponent.logStore.get());
                }
                case 49: {
                    AppModule module = providerComponent.module;
                    return (T)DefaultProfileInput.INSTANCE;
                }
                case 48: {
                    // The AppModule handed over is the one the constructor received.
                    return (T)FeatureFlagProviderFactory.create((AppModule)providerComponent.module);
                }
                case 47: {
                    return (T)RetrofitCreator.create((Retrofit)providerComponent.retrofit.get(), AdvertisingApi.class);
                }
                case 46: {
                    return (T)new AdvertisingTracker(ApplicationContextModule_ProvideContextFactory.provideContext(providerComponent.component), (AdvertisingApi)providerComponent.analyticsTracker.get());
                }
                case 45: {
                    return (T)RetrofitCreator.create((Retrofit)providerComponent.retrofit.get(), EventLogApi.class);
                }
                case 44: {
                    return (T)MyInfoApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 43: {
                    return (T)new MyInfoRepository((MyInfoApi)providerComponent.cacheStore.get(), (PreferenceManager)providerComponent.appContext.get());
                }
                case 42: {
                    return (T)RetrofitCreator.create((Retrofit)providerComponent.retrofit.get(), RelationApi.class);
                }
                case 41: {
                    return (T)new RelationCompletableAdapter((RelationApi)providerComponent.inboxStore.get());
                }
                case 40: {
                    return (T)new FeatureFlagState((PreferenceManager)providerComponent.appContext.get());
                }
                case 39: {
                    return (T)RetrofitCreator.create((Retrofit)providerComponent.retrofit.get(), UserApi2.class);
                }
                case 38: {
                    return (T)new UserRepository((UserApi2)providerComponent.chatStore.get(), (PreferenceManager)providerComponent.appContext.get());
                }
                case 37: {
                    return (T)SologramApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 36: {
                    return (T)new SologramApiWrapper((SologramApi)providerComponent.bookingStore.get());
                }
                case 35: {
                    return (T)RetrofitCreator.create((Retrofit)providerComponent.retrofit.get(), SettingApi.class);
                }
                case 34: {
                    return (T)new SettingRepositoryImpl((SettingApi)providerComponent.searchStore.get());
                }
                case 33: {
                    return (T)RetrofitServiceFactory2.createService((Retrofit)providerComponent.retrofit.get());
                }
                case 32: {
                    return (T)new ProfileSearchRepositoryImpl((ProfileSearchApi)providerComponent.wishStore.get());
                }
                case 31: {
                    return (T)ProfileApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 30: {
                    return (T)new RemoteApiWrapper((ProfileApi)providerComponent.cartStore.get());
                }
                case 29: {
                    return (T)PointApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 28: {
                    return (T)new PointRepositoryImpl((PointApi)providerComponent.pointStore.get());
                }
                case 27: {
                    return (T)PeopleAroundApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 26: {
                    return (T)new PeopleAroundRepository((PeopleAroundApi)providerComponent.couponStore.get());
                }
                case 25: {
                    return (T)OrderApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 24: {
                    return (T)new OrderRepositoryImpl((OrderApi)providerComponent.orderStore.get());
                }
                case 23: {
                    return (T)ModelApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 22: {
                    return (T)new ModelRepositoryImpl((ModelApi)providerComponent.productStore.get());
                }
                case 21: {
                    return (T)VerificationServiceFactory.createApi((Retrofit)providerComponent.retrofit.get());
                }
                case 20: {
                    return (T)new VerificationRepository((VerificationService)providerComponent.notificationFactory.get(), (PreferenceManager)providerComponent.appContext.get());
                }
                case 19: {
                    return (T)LinkApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 18: {
                    return (T)new SafeDataFetcher((LinkApi)providerComponent.linkResolver.get());
                }
                case 17: {
                    // ExperimentVariantResolver takes the LinkRepository of id 18; this case does
                    // not touch id 19 directly.
                    return (T)new ExperimentVariantResolver((LinkRepository)providerComponent.linkParser.get());
                }
                case 16: {
                    return (T)GeocoderProvider.provideGeocoder(ApplicationContextModule_ProvideContextFactory.provideContext(providerComponent.component));
                }
                case 15: {
                    return (T)LocationServices.getSettingsClient(ApplicationContextModule_ProvideContextFactory.provideContext(providerComponent.component));
                }
                case 14: {
                    return (T)LocationClientProvider.getFusedLocationProviderClient(ApplicationContextModule_ProvideContextFactory.provideContext(providerComponent.component));
                }
                case 13: {
                    // Id 13 needs the three location objects of 14, 15 and 16, each made from the
                    // Context.
                    return (T)new LocationInfoProvider((FusedLocationProviderClient)providerComponent.fusedLocationClient.get(), (SettingsClient)providerComponent.settingsClient.get(), (Geocoder)providerComponent.geocoder.get());
                }
                case 12: {
                    return (T)BannerApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 11: {
                    return (T)new BannerLoaderImpl((BannerApi)providerComponent.downloader.get());
                }
                case 10: {
                    return (T)RetrofitServiceProvider.createApi((Retrofit)providerComponent.retrofit.get());
                }
                case 9: {
                    return (T)new ChatRepositoryImpl((ChatApi)providerComponent.syncScheduler.get(), (PreferenceManager)providerComponent.appContext.get());
                }
                case 8: {
                    return (T)CardRemoteApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 7: {
                    return (T)new CardRepositoryImpl((CardRemoteApi)providerComponent.eventTracker.get(), (PreferenceManager)providerComponent.appContext.get());
                }
                case 6: {
                    // Resolves ids 1 and 3 before building anything, so the header and tracker
                    // interceptors below receive those objects.
                    PreferenceManager preferenceManager = (PreferenceManager)providerComponent.appContext.get();
                    AirbridgeTracker airbridgeTracker = (AirbridgeTracker)providerComponent.networkConfig.get();
                    // The base URL comes from ApiConfig.baseUrl, which Retrofit rejects unless its
                    // path ends in a slash. Bodies are converted with GsonProvider.gson, and
                    // RxJava 2 calls are subscribed on Schedulers.io(), so results arrive on an io
                    // thread unless the caller switches.
                    Retrofit.Builder builder = new Retrofit.Builder().baseUrl(ApiConfig.baseUrl)
                            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Connects and writes time out after 10 seconds, reads after 30.
                    // HeaderInterceptor is a network interceptor, so OkHttp runs it for each
                    // network request, including redirects, after the application interceptors.
                    // Those run in the order added: ApiInterceptor, TrackerInterceptor,
                    // LogInterceptor, ClientInterceptor.
                    Retrofit retrofit = builder.client(clientBuilder.connectTimeout(10L, unit).writeTimeout(10L, unit)
                            .readTimeout(30L, unit).addNetworkInterceptor(new HeaderInterceptor(preferenceManager)).addInterceptor(new ApiInterceptor())
                            .addInterceptor(new TrackerInterceptor(airbridgeTracker)).addInterceptor(LogInterceptor.INSTANCE).addInterceptor(new ClientInterceptor()).build())
                            .build();
                    return (T)retrofit;
                }
                case 5: {
                    return (T)CandyApiFactory.create((Retrofit)providerComponent.retrofit.get());
                }
                case 4: {
                    return (T)new CandySourceImpl((CandyApi)providerComponent.apiClient.get());
                }
                case 3: {
                    // Id 3 uses the Application, not the Context; both case 6 and
                    // provideNetworkConfig read it.
                    return (T)new AirbridgeTracker(ApplicationContextModule_ProvideApplicationFactory.provideApplication(providerComponent.component));
                }
                case 2: {
                    return (T)new AppStateStore((PreferenceManager)providerComponent.appContext.get());
                }
                case 1: {
                    // Id 1 depends on no other binding, only on the Context from the Hilt module,
                    // and most other cases lean on it.
                    return (T)new PreferenceManager(ApplicationContextModule_ProvideContextFactory.provideContext(providerComponent.component));
                }
                // Empty case 0 label: n = 0 ends the inner switch here and continues to the
                // TeFactory line below.
                case 0: 
            }
            // Reached only for n = 0; builds the LocaleSource held in sessionStore from the
            // PreferenceManager of id 1.
            return (T)TeFactory.create((PreferenceManager)providerComponent.appContext.get());
        }
    }

}
