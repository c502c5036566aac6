/*
 * Builds the view models of one view-model scope for Hilt. getHiltViewModelMap returns, for each
 * supported class name, a provider that constructs that view model from the singleton component's
 * bindings and this component's saved-state handle. The Builder collects the two parent components
 * and the handle, and build wraps them in a new component. Providers are made fresh on each map
 * call, and each get() builds a new view model, reading every dependency from the singleton
 * providers at that moment. The assisted map is empty.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel;
import com.norlanor.presenter.sologram.feed.SologramFeedViewModel;
import com.norlanor.presenter.signup.profile.SignUpProfileViewModel;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;
import com.norlanor.presenter.photo.ProfilePhotoRegistrationViewModel;
import com.norlanor.dorvalia.data.repository.SignUpApi;
import com.norlanor.dorvalia.data.repository.SignUpRepositoryImpl;
import com.norlanor.presenter.splash.SplashViewModel;
import com.norlanor.presenter.together.create.TogetherCreateViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

import vg.SplashRepositoryImpl;

/**
 * The component of one view model. Hilt's factory looks the requested class up in
 * getHiltViewModelMap, by class name, and builds it from the singleton bindings.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, dagger.hilt.internal.GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Source of every repository, store and context the providers below read through get().
     */
    public final ProviderComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    /**
     * Passed to each view model that takes saved state, so all view models built from one
     * component share this handle. It is null when the Builder was given none.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Keeps the references only. No view model is built until a provider's get() runs.
     */
    public ViewModelComponentImpl(ProviderComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new SplashRepositoryImpl is made for each view model, wrapping the singleton
        // searchStore.
        Provider<ViewModel> splash = () -> new SplashViewModel(new SplashRepositoryImpl(singletonComponent.searchStore.get()));
        Provider<ViewModel> csCenter = () -> new CSCenterViewModel(singletonComponent.faqRepository.get(), singletonComponent.appContext.get(), singletonComponent.cacheManager.get());
        // core.Analytics.getInstance() is read when the view model is built, not taken from the
        // singleton component.
        Provider<ViewModel> peopleAround = () -> new PeopleAroundViewModel(singletonComponent.couponRepository.get(), core.Analytics.getInstance(),
                singletonComponent.chatRepository.get(), singletonComponent.appContext.get(), singletonComponent.locationTracker.get());
        Provider<ViewModel> todayCardMain = () -> new TodayCardMainViewModel(singletonComponent.dataSource.get(), singletonComponent.searchRepository.get(),
                singletonComponent.imageRepository.get(), singletonComponent.cartRepository.get());
        // Registered below under unnamed.StateHolderViewModel. Local names such as profilePreview
        // need not match the class they build.
        Provider<ViewModel> profilePreview = () -> new StateHolderViewModel(singletonComponent.reviewRepository.get(), singletonComponent.syncStore.get(), singletonComponent.featureFlagState.get());
        Provider<ViewModel> togetherCreate = () -> new TogetherCreateViewModel(savedStateHandle, singletonComponent.telemetryRepository.get(), singletonComponent.locationTracker.get());
        Provider<ViewModel> writeInterest = () -> new WriteInterestMessageViewModel(savedStateHandle, singletonComponent.imageRepository.get());
        Provider<ViewModel> choiceHistory = () -> new ChoiceHistoryViewModel(singletonComponent.helpRepository.get(), singletonComponent.dataSource.get());
        Provider<ViewModel> sentInterest = () -> new SentInterestViewModel(savedStateHandle, singletonComponent.imageRepository.get());
        Provider<ViewModel> receiveInterest = () -> new ReceiveInterestMessageViewModel(savedStateHandle, singletonComponent.imageRepository.get(),
                singletonComponent.syncRepository.get(), singletonComponent.cartRepository.get());
        Provider<ViewModel> sologramFeed = () -> new SologramFeedViewModel(singletonComponent.bookingRepository.get());
        // Takes the handle plus seven singletons, each read from its provider when this lambda
        // runs.
        Provider<ViewModel> profile = () -> new ProfileViewModel(savedStateHandle, singletonComponent.cartStore.get(), singletonComponent.imageStore.get(),
                singletonComponent.syncRepository.get(), singletonComponent.inboxRepository.get(), singletonComponent.appContext.get(),
                singletonComponent.featureFlagState.get(), singletonComponent.mapsStore.get());
        Provider<ViewModel> myProfile = () -> new StateFlowHolder(singletonComponent.reviewRepository.get(), singletonComponent.appContext.get(),
                singletonComponent.eventBus.get());
        // Both casts narrow the bound types to the concrete classes the constructor takes. A
        // different binding makes get() here throw ClassCastException.
        Provider<ViewModel> signUpProfile = () -> new SignUpProfileViewModel((UserRepositoryImpl) singletonComponent.routeStore.get(), (KeywordApiImpl) singletonComponent.permissionRepository.get());
        // provideContext reads the application context from the singleton component's context
        // module, apart from the appContext binding.
        Provider<ViewModel> voiceMsgRecord = () -> new VoiceMsgRecordViewModel(singletonComponent.storageRepository.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.component));
        // The provider named myVoice builds ChatSession and is keyed as unnamed.ChatSession below.
        Provider<ViewModel> myVoice = () -> new ChatSession(singletonComponent.storageRepository.get());
        Provider<ViewModel> voiceListen = () -> new VoiceListenViewModel(singletonComponent.storageRepository.get());
        Provider<ViewModel> voiceMessage = () -> new VoiceMessageViewModel(singletonComponent.storageRepository.get(), singletonComponent.appContext.get());
        Provider<ViewModel> voiceChatIntro = () -> new VoiceChatIntroViewModel(singletonComponent.tagRepository.get(), singletonComponent.appContext.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.component));
        // A new SignUpRepositoryImpl over a freshly created SignUpApi is built for every view
        // model, so no API object is shared between them.
        Provider<ViewModel> newSignUpProfile = () -> new NewSignUpProfileViewModel(
                new SignUpRepositoryImpl(RetrofitCreator.create(singletonComponent.retrofit.get(), SignUpApi.class)),
                singletonComponent.appContext.get(), singletonComponent.paymentStore.get(), singletonComponent.locationTracker.get(),
                singletonComponent.searchRepository.get());
        Provider<ViewModel> profilePhotoRegistration = () -> new ProfilePhotoRegistrationViewModel(savedStateHandle,
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.component), singletonComponent.routeStore.get(),
                singletonComponent.chatRepository.get(), singletonComponent.reviewRepository.get(), new ImageCompressor(),
                singletonComponent.featureFlagState.get(), singletonComponent.appContext.get(), singletonComponent.gameStore.get(),
                singletonComponent.sessionStore.get(), singletonComponent.eventBus.get(), singletonComponent.networkConfig.get());
        // Retrofit.create builds the SelfMeetingApi proxy directly here, where other providers go
        // through RetrofitCreator.create.
        Provider<ViewModel> selfMeeting = () -> new SelfMeetingViewModel(new SelfMeetingRepository(singletonComponent.stickerStore.get(), singletonComponent.retrofit.get().create(SelfMeetingApi.class)));
        Provider<ViewModel> live = () -> new LiveSectionsViewModel(singletonComponent.audioRepository.get(), singletonComponent.searchRepository.get());
        // The together storage and friends view models are named by full package, both here and in
        // the keys.
        Provider<ViewModel> togetherStorage = () -> new com.norlanor.presenter.together.storage.TogetherStorageViewModel(singletonComponent.telemetryRepository.get());
        // NavArgs.from reads the navigation arguments out of the saved-state handle when the view
        // model is built.
        Provider<ViewModel> togetherFriends = () -> new com.norlanor.presenter.together.friends.TogetherFriendsViewModel(NavArgs.from(savedStateHandle), singletonComponent.telemetryRepository.get());
        Provider<ViewModel> together = () -> new TogetherViewModel(singletonComponent.routeStore.get(), singletonComponent.telemetryRepository.get(), singletonComponent.locationTracker.get(), singletonComponent.appContext.get());
        // The handle comes first. The remaining seven arguments are singletons read when the view
        // model is built.
        Provider<ViewModel> editBasicInfo = () -> new EditBasicInfoViewModel(savedStateHandle, singletonComponent.reviewRepository.get(), singletonComponent.paymentStore.get(),
                singletonComponent.locationTracker.get(), singletonComponent.paymentStore.get(), singletonComponent.searchRepository.get(), singletonComponent.appContext.get(), singletonComponent.eventBus.get());
        Provider<ViewModel> selectInterest = () -> new SearchViewModel(singletonComponent.reviewRepository.get(), singletonComponent.eventBus.get());
        Provider<ViewModel> selectDetailInfo = () -> new ChipSelectionViewModel(NavArgs.from(savedStateHandle), singletonComponent.reviewRepository.get(), singletonComponent.eventBus.get());
        Provider<ViewModel> selfIntroductionInput = () -> new SelfIntroductionInputViewModel(singletonComponent.reviewRepository.get(), singletonComponent.eventBus.get());
        // The app binds no AllCardRepository; the history never calls it.
        Provider<ViewModel> voiceHistory = () -> new VoiceHistoryViewModel(null, (VoiceChatRepository) singletonComponent.tagRepository.get());
        // Keyed as unnamed.VoiceChatViewModel2, over the same tagRepository binding that the
        // voice-history provider casts to VoiceChatRepository.
        Provider<ViewModel> voiceChat = () -> new VoiceChatViewModel2(singletonComponent.tagRepository.get(), singletonComponent.dataSource.get(), singletonComponent.appContext.get());
        // Computed once per map call, outside any provider, and captured by the main and
        // login-home providers. The cast requires the provided context to be the Application.
        android.app.Application application = (android.app.Application) ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.component);
        Provider<ViewModel> tabHome = () -> new TabHomeViewModel(singletonComponent.networkRepository.get());
        // The provider named playGround is keyed as unnamed.ReactiveToggleState and gets a
        // ToggleRepository made by RetrofitCreator from the singleton Retrofit.
        Provider<ViewModel> playGround = () -> new ReactiveToggleState(RetrofitCreator.create(singletonComponent.retrofit.get(), ToggleRepository.class));
        Provider<ViewModel> choice = () -> new ChoiceViewModel(singletonComponent.helpRepository.get(), singletonComponent.searchRepository.get(),
                singletonComponent.cartRepository.get(), singletonComponent.appContext.get());
        Provider<ViewModel> allCard = () -> new AllCardViewModel(singletonComponent.dataSource.get(), singletonComponent.sharingRepository.get(),
                singletonComponent.appContext.get(), singletonComponent.featureFlagState.get());
        Provider<ViewModel> profileSearch = () -> new ProfileSearchViewModel(singletonComponent.wishRepository.get());
        Provider<ViewModel> main = () -> new MainViewModel(application, singletonComponent.searchRepository.get(), singletonComponent.routeStore.get(),
                singletonComponent.chatRepository.get(), singletonComponent.searchRepository.get(), singletonComponent.appContext.get(),
                singletonComponent.gameStore.get(), singletonComponent.reviewRepository.get(), singletonComponent.appContext.get());
        // Takes the application computed above, shared with the main provider, and clockSource,
        // which the email-verification repository also uses.
        Provider<ViewModel> loginHome = () -> new LoginHomeViewModel(application, singletonComponent.themeStore.get(), singletonComponent.searchStore.get(), singletonComponent.clockSource.get(), singletonComponent.appContext.get());
        Provider<ViewModel> terms = () -> new LiveViewModel(singletonComponent.batteryRepository.get());
        Provider<ViewModel> emailVerification = () -> new com.norlanor.presenter.login.EmailVerificationViewModel(savedStateHandle,
                new com.norlanor.presenter.login.EmailVerificationRepository(singletonComponent.clockSource.get()), singletonComponent.appContext.get(),
                singletonComponent.featureFlagState.get());
        // The cast requires the stickerRepository binding to be a CommunityRepositoryImpl, or
        // get() throws ClassCastException.
        Provider<ViewModel> community = () -> new com.norlanor.presenter.community.CommunityViewModel(
                (CommunityRepositoryImpl) singletonComponent.stickerRepository.get());
        // Builds a new StoreProductRepository and RemoteConfigHolder for each view model. The
        // holder and the view model each take featureFlagState, and NavArgs reads the store's
        // arguments from the handle.
        Provider<ViewModel> store = () -> new StoreViewModel(new StoreProductRepository(RetrofitCreator.create(singletonComponent.retrofit.get(), StoreProductApi.class)),
                singletonComponent.appContext.get(), singletonComponent.featureFlagState.get(),
                new RemoteConfigHolder(singletonComponent.featureFlagState.get(), singletonComponent.sessionStore.get()), NavArgs.from(savedStateHandle));
        // Nothing in the app listens to a push group's change beyond the server's own record of it.
        Provider<ViewModel> settingNotification = () -> new SettingNotificationViewModel(singletonComponent.searchRepository.get(),
                (group, on) -> { }, singletonComponent.appContext.get());
        // Keys are fully qualified class names, and LazyClassKeyMap matches a requested Class by
        // its name. A key must therefore equal the class's getName() exactly, for example
        // unnamed.LiveViewModel for the provider named terms. ImmutableMap's builder throws
        // IllegalArgumentException on a repeated key, so each class may appear only once.
        return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>builder()
                .put("unnamed.VoiceMsgRecordViewModel", voiceMsgRecord)
                .put("unnamed.ChatSession", myVoice)
                .put("unnamed.VoiceListenViewModel", voiceListen)
                .put("unnamed.VoiceMessageViewModel", voiceMessage)
                .put("unnamed.VoiceChatIntroViewModel", voiceChatIntro)
                .put("com.norlanor.presenter.splash.SplashViewModel", splash)
                .put("unnamed.CSCenterViewModel", csCenter)
                .put("unnamed.PeopleAroundViewModel", peopleAround)
                .put("unnamed.TodayCardMainViewModel", todayCardMain)
                .put("unnamed.StateHolderViewModel", profilePreview)
                .put("com.norlanor.presenter.together.create.TogetherCreateViewModel", togetherCreate)
                .put("unnamed.WriteInterestMessageViewModel", writeInterest)
                .put("com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel", choiceHistory)
                .put("unnamed.SentInterestViewModel", sentInterest)
                .put("unnamed.ReceiveInterestMessageViewModel", receiveInterest)
                .put("com.norlanor.presenter.sologram.feed.SologramFeedViewModel", sologramFeed)
                .put("unnamed.ProfileViewModel", profile)
                .put("unnamed.StateFlowHolder", myProfile)
                .put("unnamed.SelfIntroductionInputViewModel", selfIntroductionInput)
                .put("unnamed.SearchViewModel", selectInterest)
                .put("unnamed.ChipSelectionViewModel", selectDetailInfo)
                .put("com.norlanor.presenter.signup.profile.SignUpProfileViewModel", signUpProfile)
                .put("com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel", newSignUpProfile)
                .put("com.norlanor.presenter.photo.ProfilePhotoRegistrationViewModel", profilePhotoRegistration)
                .put("unnamed.SelfMeetingViewModel", selfMeeting)
                .put("unnamed.LiveSectionsViewModel", live)
                .put("unnamed.TogetherViewModel", together)
                .put("com.norlanor.presenter.together.storage.TogetherStorageViewModel", togetherStorage)
                .put("com.norlanor.presenter.together.friends.TogetherFriendsViewModel", togetherFriends)
                .put("unnamed.VoiceChatViewModel2", voiceChat)
                .put("unnamed.EditBasicInfoViewModel", editBasicInfo)
                .put("unnamed.VoiceHistoryViewModel", voiceHistory)
                .put("unnamed.TabHomeViewModel", tabHome)
                .put("unnamed.ReactiveToggleState", playGround)
                .put("unnamed.ProfileStatusViewModel", () -> new ProfileStatusViewModel(singletonComponent.reviewRepository.get()))
                .put("unnamed.ChoiceViewModel", choice)
                .put("unnamed.AllCardViewModel", allCard)
                .put("unnamed.ProfileSearchViewModel", profileSearch)
                .put("unnamed.MainViewModel", main)
                .put("unnamed.LoginHomeViewModel", loginHome)
                .put("unnamed.LiveViewModel", terms)
                .put("com.norlanor.presenter.login.EmailVerificationViewModel", emailVerification)
                .put("com.norlanor.presenter.community.CommunityViewModel", community)
                .put("unnamed.StoreViewModel", store)
                .put("unnamed.SettingNotificationViewModel", settingNotification)
                .build());
    }

    /**
     * Returns an empty map, so this component builds no class through assisted injection.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /** Hilt's factory hands in the view model's saved state and lifecycle, then builds. */
    public static final class Builder implements ViewModelComponentBuilder {
        public final ProviderComponent singletonComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        /**
         * Not final, because savedStateHandle() sets it after construction. It stays null if build
         * runs first.
         */
        public SavedStateHandle savedStateHandle;

        /**
         * Starts without a handle, which is supplied separately.
         */
        public Builder(ProviderComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public Builder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public Builder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
        }
    }
}
