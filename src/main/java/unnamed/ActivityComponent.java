/*
 * Supplies activity-level dependencies for a Hilt/Dagger graph. The constructor wires nine cached
 * providers that all lead into SwitchingProvider. Each inject method fills fields of one activity
 * type from those providers, from the singleton component, or from objects built on the spot. The
 * wrappers are created per component instance, so objects such as the Toaster or LockManager are
 * shared by everything injected through one ActivityComponent but not across components. The
 * component also passes itself, with the singleton and retained components, to child view,
 * fragment and service components, and exposes the ViewModel key map and builder that Hilt's
 * default factories receive.
 */
package unnamed;

import android.app.Activity;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity;
import com.norlanor.manager.CommonDorvaliaCommandManager;
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import com.norlanor.dorvalia.feature.store.StoreActivity;
import com.norlanor.presenter.blockfriends.BlockFriendsContactActivity;
import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity;
import com.norlanor.presenter.chat.ChatActivity;
import com.norlanor.presenter.chat_list.ChatListActivity;
import com.norlanor.presenter.choice.view.history.ChoiceHistoryActivity;
import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity;
import com.norlanor.presenter.interest.sent.SentInterestMessageActivity;
import com.norlanor.presenter.interest.write.WriteInterestMessageActivity;
import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;
import com.norlanor.presenter.login.EmailVerificationActivity;
import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.loginhome.LoginHomeActivity;
import com.norlanor.presenter.main.MainActivity;
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity;
import com.norlanor.presenter.myprofile.MyProfileActivity;
import com.norlanor.presenter.notification_setting.SettingNotificationActivity;
import com.norlanor.presenter.password.PasswordChangeActivity;
import com.norlanor.presenter.password.PasswordResetActivity;
import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;
import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity;
import com.norlanor.presenter.profile.PhotoBookUploadActivity;
import com.norlanor.presenter.profile.ProfilePreviewActivity;
import com.norlanor.presenter.profileinput.EditBasicInfoActivity;
import com.norlanor.presenter.rateuser.view.RateUserActivity;
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;
import com.norlanor.presenter.setting.SettingAccountActivity;
import com.norlanor.presenter.setting.SettingActivity;
import com.norlanor.presenter.setting.SettingAppFunctionActivity;
import com.norlanor.presenter.signup.email.SignUpEmailActivity;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.terms.SignUpTermsActivity;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.sologram.main.SologramFeedPresenter;
import com.norlanor.presenter.sologram.main.SologramMainActivity;
import com.norlanor.presenter.sologram.main.SologramMainInjector;
import com.norlanor.presenter.sologram.main.feed.reaction.history.notice.ReactionNoticeBoardActivity;
import com.norlanor.presenter.sologram.search.SologramSearchActivity;
import com.norlanor.presenter.sologram.store.SologramStoreActivity;
import com.norlanor.presenter.sologram.upload.SologramUploadActivity;
import com.norlanor.presenter.splash.SplashActivity;
import com.norlanor.presenter.stroy_photo_upload.StoryPhotoUploadActivity;
import com.norlanor.presenter.together.create.TogetherCreateActivity;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;
import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity;
import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity;
import com.norlanor.presenter.web.BaseWebActivity;
import com.norlanor.presenter.web.BaseWebActivityInjector;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class ActivityComponent extends ActivityComponentBase {

  /**
   * Source of application-wide bindings; most inject methods read its appContext for
   * preferenceManager, and every SwitchingProvider gets the same reference as its component.
   */
  public final ProviderComponent singletonComponent;

  /**
   * Holds the ActivityModule given to the constructor; SwitchingProvider ids 1 and 2 pass it to
   * their factory methods along with the activity.
   */
  public final ActivityModule savedStateHandle;

  /**
   * Never read here except to pass it on unchanged to the ViewModel component builder and the
   * view, fragment and service components.
   */
  public final ActivityRetainedComponent activityRetainedComponent;

  /**
   * Reference to this component, handed to the view, fragment and service components created
   * further down.
   */
  public final ActivityComponent self = this;

  /**
   * The activity this graph serves; ids 0, 1, 2, 5, 6 and 7 build their objects around it, so each
   * cached instance keeps a reference to it.
   */
  public final Activity activity;

  /**
   * Id 1; the same Toaster goes to every injection on this component and to getToaster().
   */
  public final Provider<Toaster> toasterProvider;

  /**
   * Id 2; read only by injectProfileActivity, where it becomes the loading-state value.
   */
  public final Provider<ActivityHelper> helperProvider;

  /**
   * Id 4 (StoreBillingManager); MainActivity receives this provider itself, while StoreActivity
   * receives the instance it returns.
   */
  public final Provider<StoreBillingManager> bindingHelperProvider;

  /**
   * Id 5 (StoreBillingHelper); no activity gets it directly, it is pulled in only when id 4 builds
   * the billing manager.
   */
  public final Provider<StoreBillingHelper> activityHelperProvider;

  /**
   * Id 7; only MainActivity receives it.
   */
  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Id 6; shared by the login, sign-up, photo-registration and block-friends injections on this
   * component.
   */
  public final Provider<LoginHomeRepository> loginHomeRepositoryProvider;

  /**
   * Id 0; the first of the three values most inject methods set.
   */
  public final Provider<LockManager> lockManagerProvider;

  /**
   * Id 3; yields a factory, not a store, so callers make their own ScheduleStore instances from
   * it.
   */
  public final Provider<ScheduleStore.Factory> scheduleStoreFactoryProvider;

  /**
   * Id 8; yields a presenter factory, read only by injectSologramMainActivity.
   */
  public final Provider<SologramFeedPresenter.PresenterFactory> chatFactoryProvider;

  public ActivityComponent(ProviderComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent, ActivityModule savedStateHandle,
      Activity activityParam) {
    // These four fields must be set before any provider's get() runs, because SwitchingProvider
    // reads activity and savedStateHandle from this object on every call; the constructor itself
    // never calls get().
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activity = activityParam;
    this.savedStateHandle = savedStateHandle;

    // Each wrapper is created per component, so caching is per instance: two get() calls on this
    // component's lockManagerProvider return one LockManager, while another ActivityComponent
    // builds its own.
    lockManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 0));
    toasterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 1));
    helperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 2));
    // The two factory bindings (ids 3 and 8) go through SingleCheck, while every other id goes
    // through DoubleCheck.
    scheduleStoreFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 3));
    // Id 5 is assigned before id 4 here, but id 4 only reads activityHelperProvider inside get(),
    // so either order works as long as nothing calls get() during construction.
    activityHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 5));
    bindingHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 4));
    loginHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 6));
    analyticsHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 7));
    // SingleCheck caches without locking, so concurrent first calls may each build a factory; the
    // factories keep no state besides the component reference, so any of them behaves the same.
    chatFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 8));
  }

  @Override
  public final void injectMainActivity(MainActivity mainActivity) {
    // The first get() on each DoubleCheck builds the instance; later gets on this component,
    // including getToaster(), return the same objects set here.
    mainActivity.lockManager = lockManagerProvider.get();
    mainActivity.toaster = toasterProvider.get();
    mainActivity.preferenceManager = singletonComponent.appContext.get();
    MainInjectors.injectPaymentStore(mainActivity, singletonComponent.paymentStore.get());
    MainInjectors.injectCryptoHelper(mainActivity, singletonComponent.cryptoHelper.get());
    MainInjectors.injectAnalyticsHelper(mainActivity, analyticsHelperProvider.get());
    // Passes the provider rather than an instance, so the StoreBillingManager, and the
    // StoreBillingHelper it pulls from id 5, is built only when the activity first calls get();
    // DoubleCheck then gives StoreActivity the same manager on this component.
    MainInjectors.injectBillingManagerProvider(mainActivity, bindingHelperProvider);
  }

  @Override
  public final void injectSplashActivity(SplashActivity splashActivity) {
    splashActivity.lockManager = lockManagerProvider.get();
    splashActivity.toaster = toasterProvider.get();
    splashActivity.preferenceManager = singletonComponent.appContext.get();
    // These two fields take the singleton's cryptoHelper and networkConfig bindings; what matches
    // is decided by the types the singleton exposes, not by the field names.
    splashActivity.appEntryEventBus = singletonComponent.cryptoHelper.get();
    splashActivity.airBridgeUtils = singletonComponent.networkConfig.get();
  }

  @Override
  public final void injectLoginHomeActivity(LoginHomeActivity loginHomeActivity) {
    loginHomeActivity.lockManager = lockManagerProvider.get();
    loginHomeActivity.toaster = toasterProvider.get();
    loginHomeActivity.preferenceManager = singletonComponent.appContext.get();
    loginHomeActivity.fcmTokenManager = singletonComponent.gameStore.get();
    loginHomeActivity.localeManager = singletonComponent.sessionStore.get();
    // Gets the id 6 LoginHomeRepository, which is built around this component's activity and
    // cached by it.
    loginHomeActivity.internationalAuthentication = loginHomeRepositoryProvider.get();
  }

  @Override
  public final void injectLoginActivity(LoginActivity loginActivity) {
    loginActivity.lockManager = lockManagerProvider.get();
    loginActivity.toaster = toasterProvider.get();
    loginActivity.preferenceManager = singletonComponent.appContext.get();
    // Unlike the three direct field writes above, these go through VelocityUtils static setters,
    // which take the activity and the value to store.
    VelocityUtils.injectUserRepository(loginActivity, singletonComponent.featureFlagState.get());
    VelocityUtils.injectLoginHomeRepository(loginActivity, loginHomeRepositoryProvider.get());
    VelocityUtils.injectGameStore(loginActivity, singletonComponent.gameStore.get());
    VelocityUtils.injectChatRepository(loginActivity, singletonComponent.chatRepository.get());
  }

  @Override
  public final void injectEmailVerificationActivity(EmailVerificationActivity emailVerificationActivity) {
    // Sets only the crypto helper; lockManager, toaster and preferenceManager are not touched
    // here, unlike in most methods of this component.
    EmailVerificationInjector.injectCryptoHelper(emailVerificationActivity, singletonComponent.cryptoHelper.get());
  }

  @Override
  public final void injectPasswordResetActivity(PasswordResetActivity passwordResetActivity) {
    passwordResetActivity.lockManager = lockManagerProvider.get();
    passwordResetActivity.toaster = toasterProvider.get();
    passwordResetActivity.preferenceManager = singletonComponent.appContext.get();
    // The singleton's routeStore goes in through PasswordResetHelper.setHandler, the only value
    // besides the common three.
    PasswordResetHelper.setHandler(passwordResetActivity, singletonComponent.routeStore.get());
  }

  @Override
  public final void injectSignUpEmailActivity(SignUpEmailActivity signUpEmailActivity) {
    signUpEmailActivity.lockManager = lockManagerProvider.get();
    signUpEmailActivity.toaster = toasterProvider.get();
    signUpEmailActivity.preferenceManager = singletonComponent.appContext.get();
    // Same cached id 6 repository that LoginActivity and LoginHomeActivity receive on this
    // component.
    AppUtils.injectLoginHomeRepository(signUpEmailActivity, loginHomeRepositoryProvider.get());
    AppUtils.injectChatRepository(signUpEmailActivity, singletonComponent.chatRepository.get());
  }

  @Override
  public final void injectSignUpTermsActivity(SignUpTermsActivity signUpTermsActivity) {
    signUpTermsActivity.lockManager = lockManagerProvider.get();
    signUpTermsActivity.toaster = toasterProvider.get();
    signUpTermsActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectSignUpProfileActivity(SignUpProfileActivity signUpProfileActivity) {
    signUpProfileActivity.lockManager = lockManagerProvider.get();
    signUpProfileActivity.toaster = toasterProvider.get();
    signUpProfileActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectNewSignUpProfileActivity(NewSignUpProfileActivity newSignUpProfileActivity) {
    newSignUpProfileActivity.lockManager = lockManagerProvider.get();
    newSignUpProfileActivity.toaster = toasterProvider.get();
    newSignUpProfileActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectProfilePhotoRegistrationActivity(
      ProfilePhotoRegistrationActivity profilePhotoRegistrationActivity) {
    profilePhotoRegistrationActivity.lockManager = lockManagerProvider.get();
    profilePhotoRegistrationActivity.toaster = toasterProvider.get();
    profilePhotoRegistrationActivity.preferenceManager = singletonComponent.appContext.get();
    // Again the cached id 6 repository, so sign-up screens on one component share a single
    // LoginHomeRepository.
    ProfilePhotoInjectors.injectLoginHomeRepository(profilePhotoRegistrationActivity, loginHomeRepositoryProvider.get());
  }

  @Override
  public final void injectSettingActivity(SettingActivity settingActivity) {
    settingActivity.lockManager = lockManagerProvider.get();
    settingActivity.toaster = toasterProvider.get();
    settingActivity.preferenceManager = singletonComponent.appContext.get();
    // Both values come from the singleton, so they are shared beyond this activity if the
    // singleton caches them.
    SettingInjectors.injectSessionStore(settingActivity, singletonComponent.sessionStore.get());
    SettingInjectors.injectSearchRepository(settingActivity, singletonComponent.searchRepository.get());
  }

  @Override
  public final void injectSettingAccountActivity(SettingAccountActivity settingAccountActivity) {
    settingAccountActivity.lockManager = lockManagerProvider.get();
    settingAccountActivity.toaster = toasterProvider.get();
    settingAccountActivity.preferenceManager = singletonComponent.appContext.get();
    // Only the singleton's searchRepository is added, through SettingAccountInjectors.
    SettingAccountInjectors.injectSearchRepository(settingAccountActivity, singletonComponent.searchRepository.get());
  }

  @Override
  public final void injectSettingAppFunctionActivity(SettingAppFunctionActivity settingAppFunctionActivity
      ) {
    settingAppFunctionActivity.lockManager = lockManagerProvider.get();
    settingAppFunctionActivity.toaster = toasterProvider.get();
    settingAppFunctionActivity.preferenceManager = singletonComponent.appContext.get();
    SettingAppFunctionInjectors.injectSearchRepository(settingAppFunctionActivity, singletonComponent.searchRepository.get());
  }

  @Override
  public final void injectSentInterestMessageActivity(
      SentInterestMessageActivity sentInterestMessageActivity) {
    sentInterestMessageActivity.lockManager = lockManagerProvider.get();
    sentInterestMessageActivity.toaster = toasterProvider.get();
    sentInterestMessageActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectWriteInterestMessageActivity(
      WriteInterestMessageActivity writeInterestMessageActivity) {
    writeInterestMessageActivity.lockManager = lockManagerProvider.get();
    writeInterestMessageActivity.toaster = toasterProvider.get();
    writeInterestMessageActivity.preferenceManager = singletonComponent.appContext.get();
    // Hands over the factory, not a store: each create(profileIdx) builds a new ScheduleStore, so
    // create("7") twice gives two separate stores, both built from the current appContext and
    // featureFlagState.
    WriteInterestInjectors.injectScheduleStoreFactory(writeInterestMessageActivity, scheduleStoreFactoryProvider.get());
  }

  @Override
  public final void injectReceiveInterestMessageActivity(
      ReceiveInterestMessageActivity receiveInterestMessageActivity) {
    receiveInterestMessageActivity.lockManager = lockManagerProvider.get();
    receiveInterestMessageActivity.toaster = toasterProvider.get();
    receiveInterestMessageActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectVoiceMessageActivity(VoiceMessageActivity voiceMessageActivity) {
    voiceMessageActivity.lockManager = lockManagerProvider.get();
    voiceMessageActivity.toaster = toasterProvider.get();
    voiceMessageActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectMyVoiceMessageActivity(MyVoiceMessageActivity myVoiceMessageActivity) {
    myVoiceMessageActivity.lockManager = lockManagerProvider.get();
    myVoiceMessageActivity.toaster = toasterProvider.get();
    myVoiceMessageActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectCSCenterActivity(CSCenterActivity csCenterActivity) {
    // Skips the common three fields; the toaster, a command lambda and an event tracker go in
    // through CSCenterInjectors.
    CSCenterInjectors.injectToaster(csCenterActivity, toasterProvider.get());
    // The lambda swaps argument order: calling it with (ctx, uri) runs executeOrOpenUrl(uri, ctx).
    CSCenterInjectors.injectCommander(csCenterActivity, (context, uri) -> CommonDorvaliaCommandManager.Companion.executeOrOpenUrl(uri, context));
    CSCenterInjectors.injectEventTracker(csCenterActivity, singletonComponent.mapsStore.get());
  }

  @Override
  public final void injectBaseWebActivity(BaseWebActivity baseWebActivity) {
    baseWebActivity.lockManager = lockManagerProvider.get();
    baseWebActivity.toaster = toasterProvider.get();
    baseWebActivity.preferenceManager = singletonComponent.appContext.get();
    // userInfoManager gets the singleton's featureFlagState and mobileRepository its
    // reminderScheduler binding.
    BaseWebActivityInjector.injectUserInfoManager(baseWebActivity, singletonComponent.featureFlagState.get());
    BaseWebActivityInjector.injectMobileRepository(baseWebActivity, singletonComponent.reminderScheduler.get());
  }

  @Override
  public final void injectProfileActivity(ProfileActivity profileActivity) {
    // Skips the common field writes and sets eight values through ProfileActivityInjector; the
    // image loader receives the same appContext binding other activities use as preferenceManager.
    ProfileActivityInjector.setImageLoader(profileActivity, singletonComponent.appContext.get());
    ProfileActivityInjector.setRepository(profileActivity, singletonComponent.mapsStore.get());
    ProfileActivityInjector.setDataStore(profileActivity, singletonComponent.featureFlagState.get());
    ProfileActivityInjector.setLoadingState(profileActivity, helperProvider.get());
    ProfileActivityInjector.setTracker(profileActivity, singletonComponent.settingsStore.get());
    ProfileActivityInjector.setNavigator(profileActivity, toasterProvider.get());
    ProfileActivityInjector.setUserSession(profileActivity, singletonComponent.stateStore.get());
    // The popup listener slot receives the id 3 ScheduleStore factory, the same one
    // WriteInterestMessageActivity gets.
    ProfileActivityInjector.setPopupListener(profileActivity, scheduleStoreFactoryProvider.get());
  }

  @Override
  public final void injectStoreActivity(StoreActivity storeActivity) {
    // The store repository slot receives a command lambda that, as in injectCSCenterActivity,
    // calls executeOrOpenUrl with its two arguments swapped.
    StoreActivityInjectors.injectStoreRepository(storeActivity, (context, uri) -> CommonDorvaliaCommandManager.Companion.executeOrOpenUrl(uri, context));
    // Resolved here but never handed to the activity.
    PreferenceManager preferenceManager = singletonComponent.appContext.get();
    // The billing manager comes from id 4 under DoubleCheck, so it is the instance MainActivity's
    // provider returns on this component.
    StoreActivityInjectors.injectBillingManager(storeActivity, bindingHelperProvider.get());
  }

  @Override
  public final void injectPasswordChangeActivity(PasswordChangeActivity passwordChangeActivity) {
    passwordChangeActivity.lockManager = lockManagerProvider.get();
    passwordChangeActivity.toaster = toasterProvider.get();
    passwordChangeActivity.preferenceManager = singletonComponent.appContext.get();
    // routeStore goes in through KeyEventHelper, as PasswordResetActivity gets it through
    // PasswordResetHelper.
    KeyEventHelper.injectRouteStore(passwordChangeActivity, singletonComponent.routeStore.get());
  }

  @Override
  public final void injectSettingNotificationActivity(
      SettingNotificationActivity settingNotificationActivity) {
    settingNotificationActivity.lockManager = lockManagerProvider.get();
    settingNotificationActivity.toaster = toasterProvider.get();
    settingNotificationActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectTogetherCreateActivity(TogetherCreateActivity togetherCreateActivity) {
    // Only the toaster is set; none of the other common fields are written for this activity.
    IntHeapKt.injectToaster(togetherCreateActivity, toasterProvider.get());
  }

  @Override
  public final void injectSologramMainActivity(SologramMainActivity sologramMainActivity) {
    sologramMainActivity.lockManager = lockManagerProvider.get();
    sologramMainActivity.toaster = toasterProvider.get();
    sologramMainActivity.preferenceManager = singletonComponent.appContext.get();
    // The activity receives the id 8 factory and builds presenters itself by passing its view to
    // create.
    SologramMainInjector.injectPresenterFactory(sologramMainActivity, chatFactoryProvider.get());
    // A new SologramMetadataManager is built on every injection around the current bookingRepository, so no
    // two activities share one.
    SologramMainInjector.injectSologramLoader(sologramMainActivity, new SologramMetadataManager(singletonComponent.bookingRepository.get()));
    // The next two values come straight from the singleton's dataSource and voiceRepository
    // providers.
    SologramMainInjector.injectDataSource(sologramMainActivity, singletonComponent.dataSource.get());
    SologramMainInjector.injectVoiceRepository(sologramMainActivity, singletonComponent.voiceRepository.get());
  }

  @Override
  public final void injectRateUserActivity(RateUserActivity rateUserActivity) {
    rateUserActivity.lockManager = lockManagerProvider.get();
    rateUserActivity.toaster = toasterProvider.get();
    rateUserActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectChatActivity(ChatActivity chatActivity) {
    chatActivity.lockManager = lockManagerProvider.get();
    chatActivity.toaster = toasterProvider.get();
    chatActivity.preferenceManager = singletonComponent.appContext.get();
    // Four singleton bindings go in through ChatInjectors; featureFlagState fills the user
    // repository slot, as it does for LoginActivity.
    ChatInjectors.injectProfileStore(chatActivity, singletonComponent.profileStore.get());
    ChatInjectors.injectUserRepository(chatActivity, singletonComponent.featureFlagState.get());
    ChatInjectors.injectCacheManager(chatActivity, singletonComponent.cacheManager.get());
    ChatInjectors.injectDataSource(chatActivity, singletonComponent.dataSource.get());
  }

  @Override
  public final void injectEditBasicInfoActivity(EditBasicInfoActivity editBasicInfoActivity) {
    // Only the toaster, through EditBasicInfoInjectors; the common three field writes are skipped.
    EditBasicInfoInjectors.injectToaster(editBasicInfoActivity, toasterProvider.get());
  }

  @Override
  public final void injectMyProfileActivity(MyProfileActivity myProfileActivity) {
    myProfileActivity.lockManager = lockManagerProvider.get();
    myProfileActivity.toaster = toasterProvider.get();
    myProfileActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectChatListActivity(ChatListActivity chatListActivity) {
    chatListActivity.lockManager = lockManagerProvider.get();
    chatListActivity.toaster = toasterProvider.get();
    chatListActivity.preferenceManager = singletonComponent.appContext.get();
    // The singleton's dataSource fills the chat list state through MediaUtils.
    MediaUtils.setChatListState(chatListActivity, singletonComponent.dataSource.get());
  }

  @Override
  public final void injectPhoneNumberVerificationSendingActivity(
      PhoneNumberVerificationSendingActivity phoneNumberVerificationSendingActivity) {
    phoneNumberVerificationSendingActivity.lockManager = lockManagerProvider.get();
    phoneNumberVerificationSendingActivity.toaster = toasterProvider.get();
    phoneNumberVerificationSendingActivity.preferenceManager = singletonComponent.appContext.get();
    // A new PhoneVerifierSource wrapped in a new PhoneVerifierWrapper is built on each injection
    // from searchStore and chatStore, so this component caches none of it.
    PhoneVerifierBinder.setVerifier(phoneNumberVerificationSendingActivity,
        new PhoneVerifierWrapper(new PhoneVerifierSource(singletonComponent.searchStore.get(), singletonComponent.chatStore.get())));
  }

  @Override
  public final void injectPhoneNumberVerificationReceivingActivity(
      PhoneNumberVerificationReceivingActivity phoneNumberVerificationReceivingActivity) {
    phoneNumberVerificationReceivingActivity.lockManager = lockManagerProvider.get();
    phoneNumberVerificationReceivingActivity.toaster = toasterProvider.get();
    phoneNumberVerificationReceivingActivity.preferenceManager = singletonComponent.appContext.get();
    // Likewise builds a fresh presenter over a fresh gateway around chatStore on each injection.
    PhoneVerificationInjectors.injectPresenter(phoneNumberVerificationReceivingActivity,
        new PhoneVerificationPresenter(new PhoneVerificationGateway(singletonComponent.chatStore.get())));
  }

  @Override
  public final void injectProfilePreviewActivity(ProfilePreviewActivity profilePreviewActivity) {
    profilePreviewActivity.lockManager = lockManagerProvider.get();
    profilePreviewActivity.toaster = toasterProvider.get();
    profilePreviewActivity.preferenceManager = singletonComponent.appContext.get();
    // settingsStore and mapsStore go in through ListUtils2, both from the singleton.
    ListUtils2.injectSettingsStore(profilePreviewActivity, singletonComponent.settingsStore.get());
    ListUtils2.injectMapsStore(profilePreviewActivity, singletonComponent.mapsStore.get());
  }

  @Override
  public final void injectPhotoBookUploadActivity(PhotoBookUploadActivity photoBookUploadActivity) {
    photoBookUploadActivity.lockManager = lockManagerProvider.get();
    photoBookUploadActivity.toaster = toasterProvider.get();
    photoBookUploadActivity.preferenceManager = singletonComponent.appContext.get();
    // Only the singleton's voiceRepository is added, through ObjectFactory.
    ObjectFactory.injectVoiceRepository(photoBookUploadActivity, singletonComponent.voiceRepository.get());
  }

  @Override
  public final void injectBlockFriendsMainActivity(BlockFriendsMainActivity blockFriendsMainActivity) {
    blockFriendsMainActivity.lockManager = lockManagerProvider.get();
    blockFriendsMainActivity.toaster = toasterProvider.get();
    blockFriendsMainActivity.preferenceManager = singletonComponent.appContext.get();
    // Mixes the component-cached id 6 repository with two singleton bindings.
    BlockFriendsInjectors.injectLoginHomeRepository(blockFriendsMainActivity, loginHomeRepositoryProvider.get());
    BlockFriendsInjectors.injectSearchRepository(blockFriendsMainActivity, singletonComponent.searchRepository.get());
    BlockFriendsInjectors.injectChatRepository(blockFriendsMainActivity, singletonComponent.chatRepository.get());
  }

  @Override
  public final void injectBlockFriendsContactActivity(
      BlockFriendsContactActivity blockFriendsContactActivity) {
    blockFriendsContactActivity.lockManager = lockManagerProvider.get();
    blockFriendsContactActivity.toaster = toasterProvider.get();
    blockFriendsContactActivity.preferenceManager = singletonComponent.appContext.get();
    // The singleton's adsLoader binding fills the contacts slot through LineTextHelper.
    LineTextHelper.setContacts(blockFriendsContactActivity, singletonComponent.adsLoader.get());
  }

  @Override
  public final void injectCheckInMessageActivity(CheckInMessageActivity checkInMessageActivity) {
    checkInMessageActivity.lockManager = lockManagerProvider.get();
    checkInMessageActivity.toaster = toasterProvider.get();
    checkInMessageActivity.preferenceManager = singletonComponent.appContext.get();
    // Retrofit's create builds an implementation of CheckInApi from the singleton's Retrofit; the
    // repository around it is new per injection and written straight to the field.
    checkInMessageActivity.checkInRepository = new CheckInRepository(singletonComponent.retrofit.get().create(CheckInApi.class));
  }

  @Override
  public final void injectMyIdealTypeActivity(MyIdealTypeActivity myIdealTypeActivity) {
    // Sets only these two singleton values; the common lockManager, toaster and preferenceManager
    // writes are skipped.
    MyIdealTypeInjectors.injectInboxRepository(myIdealTypeActivity, singletonComponent.inboxRepository.get());
    MyIdealTypeInjectors.injectWalletStore(myIdealTypeActivity, singletonComponent.walletStore.get());
  }

  @Override
  public final void injectSologramFeedActivity(SologramFeedActivity sologramFeedActivity) {
    sologramFeedActivity.lockManager = lockManagerProvider.get();
    sologramFeedActivity.toaster = toasterProvider.get();
    sologramFeedActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectSologramUploadActivity(SologramUploadActivity sologramUploadActivity) {
    sologramUploadActivity.lockManager = lockManagerProvider.get();
    sologramUploadActivity.toaster = toasterProvider.get();
    sologramUploadActivity.preferenceManager = singletonComponent.appContext.get();
    // The singleton's bookingStore goes in through SologramUploadInjectors.
    SologramUploadInjectors.injectBookingStore(sologramUploadActivity, singletonComponent.bookingStore.get());
  }

  @Override
  public final void injectSologramSearchActivity(SologramSearchActivity sologramSearchActivity) {
    sologramSearchActivity.lockManager = lockManagerProvider.get();
    sologramSearchActivity.toaster = toasterProvider.get();
    sologramSearchActivity.preferenceManager = singletonComponent.appContext.get();
    // bookingRepository, the same binding the Sologram main, store and reaction screens use.
    ObjectFactory.injectBookingRepository(sologramSearchActivity, singletonComponent.bookingRepository.get());
  }

  @Override
  public final void injectSologramStoreActivity(SologramStoreActivity sologramStoreActivity) {
    sologramStoreActivity.lockManager = lockManagerProvider.get();
    sologramStoreActivity.toaster = toasterProvider.get();
    sologramStoreActivity.preferenceManager = singletonComponent.appContext.get();
    StoreInjectors.injectBookingRepository(sologramStoreActivity, singletonComponent.bookingRepository.get());
  }

  @Override
  public final void injectStoryPhotoUploadActivity(StoryPhotoUploadActivity storyPhotoUploadActivity) {
    storyPhotoUploadActivity.lockManager = lockManagerProvider.get();
    storyPhotoUploadActivity.toaster = toasterProvider.get();
    storyPhotoUploadActivity.preferenceManager = singletonComponent.appContext.get();
    Compose.injectVoiceRepository(storyPhotoUploadActivity, singletonComponent.voiceRepository.get());
  }

  @Override
  public final void injectSelfieLabProfileActivity(SelfieLabProfileActivity selfieLabProfileActivity) {
    selfieLabProfileActivity.lockManager = lockManagerProvider.get();
    selfieLabProfileActivity.toaster = toasterProvider.get();
    selfieLabProfileActivity.preferenceManager = singletonComponent.appContext.get();
    // preferenceManager reaches this activity twice, once in the field above and once through
    // ViewCompatWriter, each from its own appContext.get() call.
    ViewCompatWriter.injectMediaRepository(selfieLabProfileActivity, singletonComponent.mediaRepository.get());
    ViewCompatWriter.injectPreferenceManager(selfieLabProfileActivity, singletonComponent.appContext.get());
  }

  @Override
  public final void injectReactionNoticeBoardActivity(
      ReactionNoticeBoardActivity reactionNoticeBoardActivity) {
    reactionNoticeBoardActivity.lockManager = lockManagerProvider.get();
    reactionNoticeBoardActivity.toaster = toasterProvider.get();
    reactionNoticeBoardActivity.preferenceManager = singletonComponent.appContext.get();
    // Both repositories come from the singleton; pointRepository is the same binding the id 8
    // presenter factory uses.
    ReactionInjectors.injectBookingRepository(reactionNoticeBoardActivity, singletonComponent.bookingRepository.get());
    ReactionInjectors.injectPointRepository(reactionNoticeBoardActivity, singletonComponent.pointRepository.get());
  }

  @Override
  public final void injectVoiceChatActivity(VoiceChatActivity voiceChatActivity) {
    voiceChatActivity.lockManager = lockManagerProvider.get();
    voiceChatActivity.toaster = toasterProvider.get();
    voiceChatActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectChoiceHistoryActivity(ChoiceHistoryActivity choiceHistoryActivity) {
    choiceHistoryActivity.lockManager = lockManagerProvider.get();
    choiceHistoryActivity.toaster = toasterProvider.get();
    choiceHistoryActivity.preferenceManager = singletonComponent.appContext.get();
  }

  @Override
  public final void injectBaseBottomSheet(BaseComponentActivity baseComponentActivity) {
    // Takes any BaseComponentActivity and sets only the three common fields, so a subclass passed
    // here gets nothing beyond them from this method.
    baseComponentActivity.lockManager = lockManagerProvider.get();
    baseComponentActivity.toaster = toasterProvider.get();
    baseComponentActivity.preferenceManager = singletonComponent.appContext.get();
  }

  /**
   * Builds a new map on every call. Keys are class-name strings, and LazyClassKeyMap lets callers
   * look entries up by Class, matched through the class name, without loading every listed class
   * up front.
   */
  @Override
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // The expected size matches the 53 entries below. It only presizes the builder and does not
    // limit it.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(53);
    // Every entry uses this one value, so a lookup can only tell whether a class is listed or not.
    Boolean value = Boolean.TRUE;
    // Keys are compared exactly as written with runtime class names, so a key that matches no
    // class is simply never hit and a renamed class must have its key changed here.
    builder.put("us0", value);
    builder.put("w51", value);
    builder.put("com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel", value);
    builder.put("j42", value);
    builder.put("nv3", value);
    builder.put("ix3", value);
    builder.put("o36", value);
    builder.put("ub7", value);
    builder.put("fj7", value);
    builder.put("on7", value);
    builder.put("kr7", value);
    builder.put("jg8", value);
    builder.put("uh8", value);
    builder.put("xj8", value);
    builder.put("com.norlanor.presenter.signup.renewal.a", value);
    builder.put("nj9", value);
    builder.put("st9", value);
    builder.put("com.norlanor.presenter.photo.c", value);
    builder.put("raa", value);
    builder.put("ufa", value);
    builder.put("fha", value);
    builder.put("dia", value);
    builder.put("mia", value);
    builder.put("tra", value);
    builder.put("uua", value);
    builder.put("anb", value);
    builder.put("lnb", value);
    builder.put("qtb", value);
    builder.put("swb", value);
    builder.put("t2c", value);
    builder.put("fbc", value);
    builder.put("qbc", value);
    builder.put("com.norlanor.presenter.sologram.feed.SologramFeedViewModel", value);
    builder.put("rtc", value);
    builder.put("cwc", value);
    builder.put("v2d", value);
    builder.put("red", value);
    builder.put("pgd", value);
    builder.put("jhd", value);
    builder.put("v0e", value);
    builder.put("com.norlanor.presenter.together.create.c", value);
    builder.put("com.norlanor.presenter.together.friends.f", value);
    builder.put("com.norlanor.presenter.together.storage.e", value);
    builder.put("q8e", value);
    builder.put("y5f", value);
    builder.put("l6f", value);
    builder.put("n7f", value);
    builder.put("j9f", value);
    builder.put("t9f", value);
    builder.put("acf", value);
    builder.put("cdf", value);
    builder.put("ylf", value);
    builder.put("com.norlanor.presenter.splash.SplashViewModel", value);
    builder.put("unnamed.CSCenterViewModel", value);
    builder.put("unnamed.StateHolderViewModel", value);
    builder.put("com.norlanor.presenter.together.create.TogetherCreateViewModel", value);
    builder.put("unnamed.WriteInterestMessageViewModel", value);
    builder.put("unnamed.SentInterestViewModel", value);
    builder.put("unnamed.ReceiveInterestMessageViewModel", value);
    builder.put("unnamed.ProfileViewModel", value);
    builder.put("unnamed.StateFlowHolder", value);
    builder.put("com.norlanor.presenter.signup.profile.SignUpProfileViewModel", value);
    builder.put("com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel", value);
    builder.put("com.norlanor.presenter.photo.ProfilePhotoRegistrationViewModel", value);
    builder.put("unnamed.VoiceMsgRecordViewModel", value);
    builder.put("unnamed.ChatSession", value);
    builder.put("unnamed.VoiceListenViewModel", value);
    builder.put("unnamed.SettingNotificationViewModel", value);
    builder.put("unnamed.VoiceMessageViewModel", value);
    builder.put("unnamed.VoiceChatIntroViewModel", value);
    builder.put("unnamed.SelfMeetingViewModel", value);
    builder.put("unnamed.LiveSectionsViewModel", value);
    builder.put("unnamed.VoiceChatViewModel2", value);
    builder.put("unnamed.EditBasicInfoViewModel", value);
    builder.put("unnamed.SelfIntroductionInputViewModel", value);
    builder.put("unnamed.SearchViewModel", value);
    builder.put("unnamed.ChipSelectionViewModel", value);
    builder.put("unnamed.VoiceHistoryViewModel", value);
    builder.put("unnamed.TodayCardMainViewModel", value);
    builder.put("unnamed.TabHomeViewModel", value);
    builder.put("unnamed.ReactiveToggleState", value);
    builder.put("unnamed.ProfileStatusViewModel", value);
    builder.put("unnamed.TogetherViewModel", value);
    builder.put("com.norlanor.presenter.together.storage.TogetherStorageViewModel", value);
    builder.put("com.norlanor.presenter.together.friends.TogetherFriendsViewModel", value);
    builder.put("unnamed.ChoiceViewModel", value);
    builder.put("unnamed.AllCardViewModel", value);
    builder.put("unnamed.ProfileSearchViewModel", value);
    builder.put("unnamed.MainViewModel", value);
    builder.put("unnamed.LoginHomeViewModel", value);
    builder.put("unnamed.LiveViewModel", value);
    builder.put("com.norlanor.presenter.login.EmailVerificationViewModel", value);
    builder.put("com.norlanor.presenter.community.CommunityViewModel", value);
    builder.put("unnamed.StoreViewModel", value);
    builder.put("unnamed.PeopleAroundViewModel", value);
    // ImmutableMap's build() throws IllegalArgumentException if any key was put twice, so a
    // repeated entry fails here at lookup-map creation.
    ImmutableMap map = builder.build();
    // The class-keyed view wraps the string-keyed map; callers pass a Class and the lookup uses
    // its name.
    return LazyClassKeyMap.of(map);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Calls getViewModelKeys() and getViewModelComponentBuilder() again, so each returned factory
    // holds its own newly built map and builder.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    // The builder gets only the singleton and retained components, not this one, so nothing built
    // through it can reach the activity-level providers above.
    return new ViewModelComponentImpl.Builder(singletonComponent, activityRetainedComponent);
  }

  @Override
  public final ViewComponent createViewComponent() {
    // Child components get self, so bindings they take from this component come from the same
    // cached providers.
    return new ViewComponent(singletonComponent, activityRetainedComponent, self);
  }

  @Override
  public final FragmentComponent createFragmentComponent(Fragment fragment) {
    // Also passes the fragment, which the view and service components do not receive.
    return new FragmentComponent(singletonComponent, activityRetainedComponent, self, fragment);
  }

  @Override
  public final ServiceComponent createServiceComponent() {
    // Built from this activity component with the same three references as the view component.
    return new ServiceComponent(singletonComponent, activityRetainedComponent, self);
  }

  @Override
  public final Toaster getToaster() {
    // Returns the cached id 1 Toaster, the same instance injected into activities on this
    // component.
    return toasterProvider.get();
  }

  // Builds the binding chosen by providerId on each call.
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Source of the singleton bindings used inside the cases, including the captured reference in
     * the factories of ids 3 and 8.
     */
    public final ProviderComponent component;

    /**
     * The owning ActivityComponent, read at get() time for its module, its activity and, in case
     * 4, its activityHelperProvider.
     */
    public final ActivityComponent activityModule;

    /**
     * Fixed at construction; the switch in get() accepts 0 to 8.
     */
    public final int providerId;

    public SwitchingProvider(ProviderComponent component, ActivityComponent activityModule,
        int providerId) {
      this.component = component;
      this.activityModule = activityModule;
      this.providerId = providerId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Both values are read on every call, even for ids that use neither of them.
      ActivityModule savedStateHandle = activityModule.savedStateHandle;
      Activity activity = activityModule.activity;
      switch (providerId) {
        case 0:
          // appContext is resolved once, when the LockManager is built, and that LockManager keeps
          // the instance returned then.
          return (T) new LockManager(activity, component.appContext.get());

        case 1:
          // The module and the activity go to a static factory; the result becomes the component's
          // single Toaster.
          return (T) ClientFactory.createClient(savedStateHandle, activity);

        case 2:
          return (T) ActivityHelperFactory.createHelper(savedStateHandle, activity);

        case 3:
          // The factory keeps only component; each create looks up appContext and featureFlagState
          // again, so every store is built from what those providers return at that moment.
          return (T) new ScheduleStore.Factory() {
            @Override
            public final ScheduleStore create(String profileIdx) {
              ProviderComponent singleton = component;
              return new ScheduleStore(singleton.appContext.get(), singleton.featureFlagState.get(), profileIdx);
            }
          };

        case 4:
          // Needs four inputs: the application Context from the singleton's context module, the
          // cached id 5 helper, a new StoreProductRepository over a StoreProductApi created from
          // the singleton's Retrofit, and mapsStore.
          return (T) new StoreBillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.component),
              activityModule.activityHelperProvider.get(),
              new StoreProductRepository(RetrofitCreator.create(component.retrofit.get(), StoreProductApi.class)),
              component.mapsStore.get());

        case 5:
          // Built from the activity alone; id 4 reuses this cached instance rather than making its
          // own.
          return (T) new StoreBillingHelper(activity);

        case 6:
          // Combines the activity with two singleton bindings, so the repository is tied to this
          // component's activity.
          return (T) new LoginHomeRepository(activity, component.appContext.get(), component.searchStore.get());

        case 7:
          return (T) new AnalyticsHelper(activity);

        case 8:
          // Like id 3, the anonymous factory keeps no state besides component, and all real work
          // happens in create.
          return (T) new SologramFeedPresenter.PresenterFactory() {
            @Override
            public final SologramFeedPresenter create(SologramFeedView view) {
              ProviderComponent singleton = component;
              PointRepository pointRepository = singleton.pointRepository.get();
              SologramRepository bookingRepository = singleton.bookingRepository.get();
              // Each create builds its own model, so two calls with different views give two
              // presenters, each with a separate SologramFeedModel over whatever pointRepository
              // and bookingRepository return.
              SologramFeedModel useCase = new SologramFeedModel(pointRepository, bookingRepository);
              return new SologramFeedPresenter(view, useCase);
            }
          };

        default:
          // Any id outside 0 to 8 fails here; a new binding needs both a case above and a
          // constructor entry that uses its id.
          throw new AssertionError(providerId);
      }
    }
  }
}
